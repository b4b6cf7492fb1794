/*
 * Defines a firearm item whose per-stack state (ammo count, ammo type index, fire mode,
 * attachments, mud, blood, skin) lives in the stack's NBT tag. Each tick, func_77663_a creates or
 * clamps that tag and, for the player's held stack, dispatches to onUpdateClient or
 * onUpdateServer. On the client, mouse edges and fire modes drive fireClient, which plays sounds,
 * effects and animation and sends Message_Gun_Fire. On the server, onUpdateServer calls fireServer
 * while the player's DeciPlayerData says firing and the delay has run out; fireServer spends ammo,
 * attacks, spawns projectiles, broadcasts sound and trail messages and draws nearby
 * EntityInfected. Both sides share recoil, delay and firing state through DeciPlayerData, and
 * handleRecoil runs on both.
 */
package net.belbemex.mod.common.item.weapon.firearm;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.handlers.Handler_ClientEvents;
import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.belbemex.mod.client.particle.ParticleEffects;
import net.belbemex.mod.client.render.animation.Animation;
import net.belbemex.mod.client.render.item.ModelReader;
import net.belbemex.mod.client.render.item.RenderGun;
import net.belbemex.mod.client.sound.DeciSoundManager;
import net.belbemex.mod.client.sound.Sound;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.entity.living.hostile.EntityInfected;
import net.belbemex.mod.common.entity.projectile.EntityBolt;
import net.belbemex.mod.common.entity.projectile.EntityRocket;
import net.belbemex.mod.common.item.itemTemplates.AmmoType;
import net.belbemex.mod.common.item.itemTemplates.ItemAmmo;
import net.belbemex.mod.common.managers.Manager_Items;
import net.belbemex.mod.common.managers.Manager_Tabs;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Gun_Fire;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Gun_Sound_Player;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Gun_Trail;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_HolsterTimer;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.lwjgl.input.Mouse;

public class ItemGun extends Item {

    /**
     * Registry of every constructed gun; each constructor call appends itself, so building the
     * same gun twice lists it twice.
     */
    public static ArrayList<ItemGun> guns = new ArrayList<ItemGun>();
    /**
     * Recoil-recovery accumulator shared by all guns; onUpdateClient adds to it from recoil and
     * decays it by 0.8 each tick, so it slowly pulls the camera pitch back.
     */
    public static float antiRecoil;

    /**
     * Previous-tick mouse button states, static and shared by every gun; onUpdateClient compares
     * them with the current state to find press edges, so it must run once per tick.
     */
    private static boolean mouseDown, mouseRDown;
    public GunStats stats;
    public String resourceName;

    public EnumGunType gType;

    public ItemAmmo[] ammo;

    private int delay;

    /**
     * For bullet and sclip ammo, and when no ammo type is set, getMaxAmmo uses this instead of the
     * ammo's own maxAmmo.
     */
    private int capacity = 6; //the number of rounds over 1 that the gun can hold

    private ModelBeardieBase gunModel; //Model for the gun

    /**
     * Set only by cancelBassBoost(); read by onFireGun on the client and passed to
     * Message_Gun_Sound_Player on the server.
     */
    private boolean cancelBassBoost=false;

    /**
     * Makes the empty-click sound play once per mouse press; onUpdateClient resets it when the
     * button is released or a GUI is open.
     */
    private boolean playedEmptyOnce=false;

    /**
     * Draws EntityInfected within a cube reaching givenRangeInBlocks on every axis from the
     * player, so a range of 30 searches a 60-block cube. Nothing happens when the player's
     * field_75098_d capability flag is set.
     */
    public static void attractEnemies(EntityPlayer p, int givenRangeInBlocks) {
        List list = p.field_70170_p.func_72872_a(EntityInfected.class,
                AxisAlignedBB.func_72330_a(p.field_70165_t - givenRangeInBlocks,
                        p.field_70163_u - givenRangeInBlocks, p.field_70161_v - givenRangeInBlocks,
                        p.field_70165_t + givenRangeInBlocks, p.field_70163_u + givenRangeInBlocks,
                        p.field_70161_v + givenRangeInBlocks));
        if (!list.isEmpty() && !p.field_71075_bZ.field_75098_d) {
            for (int i = 0; i < list.size(); ++i) {
                EntityInfected zombie = (EntityInfected) list.get(i);
                // An infected with no current target always takes the player; one already chasing
                // someone else switches with a one-in-ten chance per call, and its path is cleared
                // so it re-plans toward the player.
                if ((zombie).func_70638_az()==null || ((p.func_70681_au().nextInt(10)==0) && zombie.func_70638_az()!=p)) {
                    zombie.func_70624_b(p);
                    zombie.func_70661_as().func_75499_g();
                }
            }
        }
    }

    /**
     * Every element of ammos must be an ItemAmmo, or the cast below throws. The index of an entry
     * in this array is what the stack's ammoType tag stores.
     */
    public ItemGun(String resourceName, GunStats givenGunStats, EnumGunType gType, Item[] ammos) {
        super();
        this.resourceName = resourceName;
        this.stats = givenGunStats;
        this.gType = gType;
        this.func_77655_b(resourceName);
        this.func_77637_a(Manager_Tabs.tabDecimationFirearms);
        this.func_77625_d(1);
        // Registration happens inside the constructor, so guns must be built during item
        // registration and each resourceName must be unique.
        GameRegistry.registerItem(this, resourceName);
        guns.add(this);
        ammo = new ItemAmmo[ammos.length];
        for (int i = 0; i < ammos.length; i++) {
            ammo[i] = (ItemAmmo) ammos[i];
        }
        func_77664_n();
        // Sound names follow resourceName plus a suffix, with files under
        // guns/<type>/<resourceName>/, and must match the names onFireGun and fireServer build.
        DeciSoundManager.addSound(new Sound(resourceName + "Fire", "guns/" + gType.toString() + "/" + resourceName + "/fire", "master"));
        DeciSoundManager.addSound(new Sound(resourceName + "FireDistant", "guns/" + gType.toString() + "/" + resourceName + "/fire_distant", "master"));
        DeciSoundManager.addSound(new Sound(resourceName + "FireSuppressed", "guns/" + gType.toString() + "/" + resourceName + "/fire_suppressed", "master"));
        // Magazine sounds are registered if any ammo is a mag or the gun is a revolver; the
        // shell-insert sound is registered if any ammo is a loose bullet.
        boolean mag = false;
        boolean bullet = false;
        for (ItemAmmo itemAmmo : ammo) {
            if (itemAmmo.type == AmmoType.mag) mag = true;
            if (itemAmmo.type == AmmoType.bullet) bullet = true;
        }
        if (mag || gType == EnumGunType.revolver) {
            DeciSoundManager.addSound(new Sound(resourceName + "MagIn", "guns/" + gType.toString() + "/" + resourceName + "/magIn", "master"));
            DeciSoundManager.addSound(new Sound(resourceName + "MagOut", "guns/" + gType.toString() + "/" + resourceName + "/magOut", "master"));
            DeciSoundManager.addSound(new Sound(resourceName + "Rack", "guns/" + gType.toString() + "/" + resourceName + "/rack", "master"));
        }
        if (bullet) {
            DeciSoundManager.addSound(new Sound(resourceName + "LoadShell", "guns/" + gType.toString() + "/" + resourceName + "/insert_shell", "master"));
        }

        // The pump sound is registered only when some entry of fireModes is pump.
        if (Arrays.asList(givenGunStats.fireModes).contains(GunStats.FireModes.pump)) {
            DeciSoundManager.addSound(new Sound(resourceName + "Pump", "guns/" + gType.toString() + "/" + resourceName + "/pump", "master"));
        }

        // The model file is read only on a client, so getGunModel returns null on a dedicated
        // server.
        if (FMLCommonHandler.instance().getSide().isClient()) {
            this.gunModel = ModelReader.readModel(new ResourceLocation("deci", "models/guns/" + gType.toString() + "/" + resourceName + ".bmodel"));
        }
    }

    /**
     * Plays the local sound layers for one shot by givenEntity; a shooter more than 30 blocks from
     * the client player also gets the loud distant layer at volume 15.
     */
    @SideOnly(Side.CLIENT)
    public static void onFireGun(ItemStack givenStack, EntityLivingBase givenEntity) {
        if (givenStack != null && givenStack.func_77973_b() instanceof ItemGun) {
            ItemGun givenGun = (ItemGun) givenStack.func_77973_b();
            boolean isDistant = givenEntity.func_70032_d(Minecraft.func_71410_x().field_71439_g) > 30.0f;
            // With a suppressor the name gains "Suppressed", so a distant suppressed shot asks for
            // resourceName + "FireDistantSuppressed".
            Minecraft.func_71410_x().func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation("deci",
                    givenGun.resourceName + "Fire" + (givenGun.hasSuppressor(givenStack) ? "Suppressed" : "")), 2.0F, 1.0F, (float) givenEntity.field_70165_t,
                    (float) givenEntity.field_70163_u, (float) givenEntity.field_70161_v));
            if (isDistant) {
                Minecraft.func_71410_x().func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation(
                        "deci", givenGun.resourceName + "FireDistant" + (givenGun.hasSuppressor(givenStack) ? "Suppressed" : "")),
                        15.0f, 1.0f, (float) givenEntity.field_70165_t,
                        (float) givenEntity.field_70163_u, (float) givenEntity.field_70161_v));
            }
            // The same corebass sound is played three times at block-floored coordinates; the name
            // uses "stereo" when the shooter is the client player and ends in "distant" or
            // "close".
            if (!givenGun.cancelBassBoost){ //extra bass layers, skipped for guns that cancel them
                Minecraft.func_71410_x().func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation(
                        "deci", "gun.corebass" + (givenEntity.equals(Minecraft.func_71410_x().field_71439_g) ? "stereo" : "") + "." + (isDistant ? "distant" : "close")),
                        15.0f, 1.0f, (int) givenEntity.field_70165_t,
                        (int) givenEntity.field_70163_u, (int) givenEntity.field_70161_v));
                Minecraft.func_71410_x().func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation(
                        "deci", "gun.corebass" + (givenEntity.equals(Minecraft.func_71410_x().field_71439_g) ? "stereo" : "") + "." + (isDistant ? "distant" : "close")),
                        15.0f, 1.0f, (int) givenEntity.field_70165_t,
                        (int) givenEntity.field_70163_u, (int) givenEntity.field_70161_v));
                Minecraft.func_71410_x().func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation(
                        "deci", "gun.corebass" + (givenEntity.equals(Minecraft.func_71410_x().field_71439_g) ? "stereo" : "") + "." + (isDistant ? "distant" : "close")),
                        15.0f, 1.0f, (int) givenEntity.field_70165_t,
                        (int) givenEntity.field_70163_u, (int) givenEntity.field_70161_v));
            }

            //Gun layers
            Minecraft.func_71410_x().func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation("deci", (isIndoors(givenEntity) ? "gun.layers.indoors." : "gun.layers.outdoors.") + (isDistant ? "distant" : "close")),
                    (isDistant ? 3.0f : 10.0f), (givenGun.hasSuppressor(givenStack)?2:1), (float) givenEntity.field_70165_t,
                    (float) givenEntity.field_70163_u, (float) givenEntity.field_70161_v));
            // Echo layers are skipped for suppressed guns; the distant echo is added only past 30
            // blocks.
            if (!givenGun.hasSuppressor(givenStack)) {
                Minecraft.func_71410_x().func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation("deci", "gun.echo.close"), 3.0f, 1.0f,
                        (float) givenEntity.field_70165_t,
                        (float) givenEntity.field_70163_u, (float) givenEntity.field_70161_v));
                if (isDistant) {
                    Minecraft.func_71410_x().func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation("deci", "gun.echo.distant"), 15.0f, 1.0f,
                            (float) givenEntity.field_70165_t,
                            (float) givenEntity.field_70163_u, (float) givenEntity.field_70161_v));
                }
            }
        }
    }

    /**
     * Treats the entity as indoors when the world's func_72874_g value for its block column is
     * greater than the floor of its y; for example a value of 70 at y 64.3 means indoors.
     */
    public static boolean isIndoors(EntityLivingBase givenEntity) {
        return givenEntity.field_70170_p.func_72874_g(MathHelper.func_76128_c(givenEntity.field_70165_t),
                MathHelper.func_76128_c(givenEntity.field_70161_v)) >
                MathHelper.func_76128_c(givenEntity.field_70163_u);
    }

    /**
     * Runs for each inventory tick of the stack; the tag is created first, so later getters can
     * assume it exists.
     */
    @Override
    public void func_77663_a(ItemStack givenStack, World givenWorld, Entity givenEntity, int slot, boolean isSelected) {
        if (givenStack.field_77990_d == null) {
            createNBTData(givenStack);
        }
        // Capacity counts rounds beyond one, so one extra round is tolerated: with a max of 30, a
        // count of 31 stays and 32 is clamped to 30. Negative counts become 0.
        if (getAmmoCount(givenStack) > getMaxAmmo(givenStack) + 1) {
            setAmmoCount(givenStack, getMaxAmmo(givenStack));
        } else if (getAmmoCount(givenStack) < 0) {
            setAmmoCount(givenStack, 0);
        }
        // Only the exact stack object the player returns for equipment index 0 is updated, so
        // stored copies are ignored.
        if (givenEntity instanceof EntityPlayer && ((EntityPlayer)givenEntity).func_71124_b(0) != null &&
                ((EntityPlayer)givenEntity).func_71124_b(0) == givenStack &&
                givenStack.field_77990_d != null &&
                givenEntity instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) givenEntity;
            DeciPlayerData data = DeciPlayerData.get(player);
            //Stops firing when switching over from another item.
            if (data.getPrevItem() != this) {
                // Clears firing when the previously held item was not this gun, so switching to it
                // does not continue an earlier burst.
                data.setFiring(false);
            }
            if (givenWorld.field_72995_K) {
                onUpdateClient(givenStack, givenWorld, player, slot);
            } else {
                onUpdateServer(givenStack, givenWorld, player, slot);
            }
            // Player data is synced after every tick on both sides.
            data.sync();
        }
    }

    /**
     * The no-argument form always sets the capacity to 4.
     */
    public void setCapacity(){
        capacity = 4;
    }

    public void setCapacity(int givenCapacity){
        capacity = givenCapacity;
    }

    /**
     * Returns 0 when the stack has no tag; setAmmoCount silently does nothing in that case.
     */
    public int getAmmoCount(ItemStack stack) {
        return (stack.field_77990_d != null) ? stack.field_77990_d.func_74762_e("ammo") : 0;
    }

    public void setAmmoCount(ItemStack stack, int am) {
        if (stack.field_77990_d != null) stack.field_77990_d.func_74768_a("ammo", am);
    }

    /**
     * An ammoType of 25 means none and yields null; any other value indexes the ammo array
     * directly, so it must lie within 0 to ammo.length - 1.
     */
    public ItemAmmo getAmmo(ItemStack stack) {
        return stack.field_77990_d != null &&
                stack.field_77990_d.func_74762_e("ammoType") != 25 ?
                ammo[stack.field_77990_d.func_74762_e("ammoType")] :
                null;
    }

    /**
     * Assumes the tag exists; func_77663_a creates it before any firing path reads the mode.
     */
    public int getMode(ItemStack stack) {
        return stack.field_77990_d.func_74762_e("mode");
    }

    /**
     * Bullet and sclip ammo are loaded round by round, so those use the gun's capacity; magazines
     * and other types use their own maxAmmo.
     */
    public int getMaxAmmo(ItemStack stack) {
        return getAmmo(stack) != null && (
                getAmmo(stack).type != AmmoType.bullet &&
                        getAmmo(stack).type != AmmoType.sclip) ?
                getAmmo(stack).maxAmmo :
                capacity;
    }

    /**
     * Client half of one shot: effects, the fire delay, the fire animation, the server request and
     * recoil. The server does the damage and ammo use.
     */
    @SideOnly(Side.CLIENT)
    public void fireClient(ItemStack stack, EntityPlayer player) {
        int fireMode = getMode(stack);
        DeciPlayerData data = DeciPlayerData.get(player);
        Random rand = new Random();
        // Unit vector along the player's yaw, used to put smoke one block ahead; for yaw 0 this
        // gives deltaX 0 and deltaZ 1.
        double deltaX1 = -MathHelper.func_76126_a(player.field_70177_z / 180 * (float) Math.PI);
        double deltaZ1 = MathHelper.func_76134_b(player.field_70177_z / 180 * (float) Math.PI);
        if (FMLCommonHandler.instance().getSide().isClient()) {
            ParticleEffects.spawnParticle("MuzzleSmoke", player.field_70165_t + deltaX1, player.field_70163_u + player.eyeHeight - 0.5, player.field_70161_v + deltaZ1, (rand.nextFloat() - 0.5F) * 3.0f, 0.0, (rand.nextFloat() - 0.5F) * 3.0f);
        }
        Minecraft.func_71410_x().field_71439_g.func_70676_i(Variables_Client.swing);
        onFireGun(stack, player);
        // Sets the client-side delay from the current mode, so onUpdateClient will not fire again
        // until it has run down.
        data.setDelay(stats.delay[fireMode]);
        // The fire animation is read again on every shot and restarted; shootBobEffectTimer gives
        // a two-tick bob.
        if (RenderGun.fpRG != null) {
            RenderGun.fpRG.anim = Animation.readAnim(new ResourceLocation("deci", "animations/" + resourceName + "/" + resourceName + "Fire.anib"));
            RenderGun.fpRG.anim.active = true;
            Variables_Client.shootBobEffectTimer = 2;
        }
        // Only the first shot of a press sends Message_Gun_Fire; auto and burst also set firing,
        // so later ticks fire without new messages while the server keeps firing from its own
        // state.
        if (!data.getFiring()) {
            if (stats.fireModes[fireMode] == GunStats.FireModes.auto ||
                    stats.fireModes[fireMode] == GunStats.FireModes.burst) {
                data.setFiring(true);
            }
            Decimation.mainNetworkChannel.sendToServer(new Message_Gun_Fire());
        }
        // Each shot adds 5 to the player's smoke value.
        data.setSmoke(data.getSmoke() + 5);
        handleRecoil(stack, player);
    }

    /**
     * Server half of one shot; onUpdateServer calls it whenever firing is set and the delay has
     * expired.
     */
    public void fireServer(ItemStack stack, EntityPlayer player) {
        // An empty magazine fires nothing: no sound, trail, delay, recoil or ammo change.
        if (getAmmoCount(stack)<=0){
            return;
        }
        // Crossbows always count as suppressed for the broadcast sound message.
        boolean isSuppressed = false;
        if (hasSuppressor(stack) || gType.equals(EnumGunType.crossbow)) {
            isSuppressed = true;
        }
        Message_Gun_Sound_Player mgs = new Message_Gun_Sound_Player(isSuppressed,
                cancelBassBoost,
                player.func_145782_y(),
                "deci:" + resourceName + "Fire",
                "deci:" + resourceName + "FireDistant",
                "deci:" + resourceName + "FireSuppressed");
        mgs.fire = true;
        // The tracer trail is sent only when the player's held gun has no suppressor.
        if (player.func_70694_bm() != null &&
                player.func_70694_bm().func_77973_b() instanceof ItemGun &&
                !((ItemGun)player.func_70694_bm().func_77973_b()).hasSuppressor(player.func_70694_bm())) {
            Decimation.mainNetworkChannel.sendToAll(new Message_Gun_Trail(player.func_145782_y(), 0.0, 0.0, 0.0));
        }
        Decimation.mainNetworkChannel.sendToAll(mgs);

        int md = getMode(stack);
        DeciPlayerData data = DeciPlayerData.get(player);
        // Every client receives the shooter's holster timer on each shot.
        Decimation.mainNetworkChannel.sendToAll(new Message_HolsterTimer(data));

        Random rand = new Random();

        // Sets the server delay, which gates the next call from onUpdateServer.
        data.setDelay(stats.delay[md]);
        // Mud builds only in stance 2: standing on one of the three listed materials gives a
        // one-in-ten chance of one more unit per shot, stopping at 7.
        if (data.getStance() == 2 && getMudAmount(stack) < 7) {
            Material material = player.field_70170_p.func_147439_a((int) player.field_70165_t, (int) (player.field_70163_u - 1), (int) player.field_70161_v).func_149688_o();
            if (
                    (material == Material.field_151577_b || material == Material.field_151578_c || material == Material.field_151595_p) &&
                            rand.nextInt(10) == 0) {
                setMudAmount(stack, getMudAmount(stack) + 1);
            }
        }
        AttackHelper ah = new AttackHelper(this);
        // Spread offsets lie in plus or minus accuracy / 10; with accuracy 5 each offset falls
        // within -0.5 to 0.5 and is added to the current recoil.
        float pitchOff = (stats.accuracy * rand.nextFloat() * (rand.nextInt(2) == 0 ? -1 : 1)) / 10f;
        float yawOff = (stats.accuracy * rand.nextFloat() * (rand.nextInt(2) == 0 ? -1 : 1)) / 10f;
        // Crossbows and rocket launchers spawn projectile entities one block ahead along the yaw
        // and one block up instead of using AttackHelper.
        if (gType == EnumGunType.crossbow) {
            EntityBolt bolt = new EntityBolt(player.field_70170_p, player, 15.0F);
            double deltaX = -MathHelper.func_76126_a(player.field_70177_z / 180 * (float) Math.PI);
            double deltaZ = MathHelper.func_76134_b(player.field_70177_z / 180 * (float) Math.PI);
            bolt.field_70165_t = player.field_70165_t + deltaX;
            bolt.field_70163_u = player.field_70163_u + 1;
            bolt.field_70161_v = player.field_70161_v + deltaZ;
            player.field_70170_p.func_72838_d(bolt);
        } else if (gType == EnumGunType.rocket) {
            EntityRocket bolt = new EntityRocket(player.field_70170_p, player, 2.0F);
            double deltaX = -MathHelper.func_76126_a(player.field_70177_z / 180 * (float) Math.PI);
            double deltaZ = MathHelper.func_76134_b(player.field_70177_z / 180 * (float) Math.PI);
            bolt.field_70165_t = player.field_70165_t + deltaX;
            bolt.field_70163_u = player.field_70163_u + 1;
            bolt.field_70161_v = player.field_70161_v + deltaZ;
            player.field_70170_p.func_72838_d(bolt);
        } else if (getAmmo(stack) != null && getAmmo(stack).pellets > 0) {
            for (int i = 0; i < getAmmo(stack).pellets; i++) {
                pitchOff = (stats.accuracy * rand.nextFloat() * (rand.nextInt(2) == 0 ? -1 : 1)) / 10f;
                yawOff = (stats.accuracy * rand.nextFloat() * (rand.nextInt(2) == 0 ? -1 : 1)) / 10f;
                ah.attack(player, 100.0, data.getRecoil() + pitchOff, data.getSRecoil() + yawOff);
            }
        } else {
            ah.attack(player, 200.0, data.getRecoil() + pitchOff, data.getSRecoil() + yawOff);
        }
        // On the server, auto and burst keep firing set, so the next expired delay shoots again.
        if (stats.fireModes[md] == GunStats.FireModes.auto ||
                stats.fireModes[md] == GunStats.FireModes.burst) {
            data.setFiring(true);
        }
        // Recoil is applied before the ammo is decremented, matching the client, which calls
        // handleRecoil in fireClient.
        handleRecoil(stack, player);
        // Written straight to the tag; the early return above guarantees at least one round, so
        // the count stays at zero or above.
        stack.field_77990_d.func_74768_a("ammo", stack.field_77990_d.func_74762_e("ammo") - 1);
        // The M1 Garand plays its ping sound when this shot empties it.
        if (stack.field_77990_d.func_74762_e("ammo") == 0 && stack.func_77973_b() == Manager_Items.itemM1Garand) {
            player.field_70170_p.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "deci:item.m1garand.ping", 1.0F, 1.0F);
        }
        // Unsuppressed shots draw infected from 30 blocks; suppressed ones only from 6.
        if (!hasSuppressor(stack)) {
            attractEnemies(player, 30);
        } else {
            attractEnemies(player, 6);
        }
    }

    /**
     * Stance divides recoil: stance 1 by 1.5, stance 2 by 2.4, others by 1; for example vertRecoil
     * 3 in stance 2 gives 1.25.
     */
    public void handleRecoil(ItemStack givenStack, EntityPlayer givenPlayer) {
        Random rand = new Random();
        int md = getMode(givenStack);
        DeciPlayerData data = DeciPlayerData.get(givenPlayer);
        data.setFire();
        data.addHeldTime();
        // Auto and burst replace recoil each shot, while single and pump add to it, so rapid
        // single shots stack climb.
        if (stats.fireModes[md] != GunStats.FireModes.single &&
                stats.fireModes[md] != GunStats.FireModes.pump) {
            data.setRecoil(stats.vertRecoil / ((data.getStance() == 1) ? 1.5F : ((data.getStance() == 2) ? 2.4F : 1)));
            data.setSRecoil(stats.horiRecoil / ((data.getStance() == 1) ? 1.5F : ((data.getStance() == 2) ? 2.4F : 1)) * (rand.nextInt(2) == 0 ? -1 : 1));
            // Every few shots of held fire setRecoil2 runs and the held time resets; the threshold
            // is the mode's delay, or 3 when that delay is 1 or less.
            if (data.getHeldTime() >= (stats.delay[md] > 1 ? stats.delay[md] : 3)) {
                data.setRecoil2();
                data.setHeldTime();
            }
        } else {
            data.addRecoil(stats.vertRecoil / ((data.getStance() == 1) ? 1.5F : ((data.getStance() == 2) ? 2.4F : 1)));
            data.addSRecoil(stats.horiRecoil / ((data.getStance() == 1) ? 1.5F : ((data.getStance() == 2) ? 2.4F : 1)) * (rand.nextInt(2) == 0 ? -1 : 1));
        }
    }

    /**
     * Runs every tick while the gun is held on the client: decays recoil into camera pitch, plays
     * the slide-back animation, stops firing when it may not continue, toggles sights and fires or
     * clicks empty.
     */
    @SideOnly(Side.CLIENT)
    public void onUpdateClient(ItemStack givenStack, World givenWorld, EntityPlayer givenPlayer, int slot) {
        Minecraft mc = Minecraft.func_71410_x();
        // The previous button states are kept before reading new ones so single, pump and sight
        // toggles react only on the press edge.
        boolean prevMouseDown = mouseDown;
        mouseDown = Mouse.isButtonDown(0);
        boolean prevRMouseDown = mouseRDown;
        mouseRDown = Mouse.isButtonDown(1);
        DeciPlayerData data = DeciPlayerData.get(givenPlayer);
        GunStats.FireModes mode = stats.fireModes[getMode(givenStack)];
        // Positive recoil shrinks to 4% each tick; negative horizontal recoil is left unchanged
        // here.
        if (data.getSRecoil() > 0) {
            data.setSRecoil(data.getSRecoil() * 0.04F);
        }
        if (data.getRecoil() > 0) {
            data.setRecoil(data.getRecoil() * 0.04F);
        }
        // Recoil of 2 becomes 0.08, so pitch drops by 0.08, antiRecoil gains 0.32 and pitch rises
        // by 0.032 before antiRecoil decays to 80%.
        givenPlayer.field_70125_A -= data.getRecoil();
        antiRecoil += data.getRecoil() * 4.0F;
        givenPlayer.field_70125_A += antiRecoil * 0.1F;
        antiRecoil *= 0.8F;
        if (RenderGun.fpRG != null) {
            Animation anim = Animation.readAnim(new ResourceLocation("deci", "animations/" + resourceName + "/" + resourceName + "SlideBack.anib"));
            // When the gun runs dry with the bolted flag set and no animation active, the
            // slide-back animation plays once and the flag is cleared so it does not repeat.
            if (anim != null &&
                    (RenderGun.fpRG.anim == null ||
                            !RenderGun.fpRG.anim.active) &&
                    givenStack.field_77990_d.func_74767_n("bolted") &&
                    getAmmoCount(givenStack) <= 0 &&
                    RenderGun.fpRG.anim != anim) {
                RenderGun.fpRG.anim = anim;
                RenderGun.fpRG.anim.active = true;
                givenStack.field_77990_d.func_74757_a("bolted", false);
            }
        }
        // Firing is cleared and the server told to stop when the mode is not automatic, a GUI
        // screen (mc.field_71462_r) is open, the gun is empty or a reload is underway.
        if (((mode != GunStats.FireModes.auto &&
                mode != GunStats.FireModes.burst) ||
                mc.field_71462_r != null ||
                getAmmoCount(givenStack) <= 0 ||
                data.reloading()) &&
                data.getFiring()) {
            data.setFiring(false);
            Decimation.mainNetworkChannel.sendToServer(new Message_Gun_Fire(false));
        }
        // A right-click press with no GUI open flips sighted between 0 and 1 and resets the gun
        // offsets.
        if (mc.field_71462_r == null &&
                mouseRDown && !prevRMouseDown) {
            data.setSighted((data.getSighted() == 1) ? 0 : 1);
            Handler_ClientEvents.offGun = 0.0f;
            Handler_ClientEvents.offGunY = 0.0f;
        }
        // Shots need an expired delay, no GUI, ammo, no reload and canFire from player data.
        if (data.getDelay() <= 0.0f &&
                mc.field_71462_r == null &&
                getAmmoCount(givenStack) > 0 &&
                !data.reloading() && data.canFire(givenStack)) {
            // Auto and burst modes fire every tick the delay allows while the button is held.
            // Releasing the button sends the stop message.
            if (mode == GunStats.FireModes.auto || mode == GunStats.FireModes.burst) {
                if (mouseDown) {
                    fireClient(givenStack, givenPlayer);
                } else if (data.getFiring()) {
                    data.setFiring(false);
                    Decimation.mainNetworkChannel.sendToServer(new Message_Gun_Fire(false));
                }
            } else if ((mode == GunStats.FireModes.single || mode == GunStats.FireModes.pump) && mouseDown && !prevMouseDown) {
                fireClient(givenStack, givenPlayer);
            }
        } else if (data.getDelay() <= 0.0f && getAmmoCount(givenStack) <= 0 ) {
            // An empty gun clicks once per press after the delay runs out; the flag keeps a held
            // button from repeating the click.
            if (mouseDown && mc.field_71462_r == null) {
                if (!playedEmptyOnce){
                    playedEmptyOnce=true;
                    givenPlayer.func_85030_a("deci:item.gun.empty", 0.2f, 1.0f);
                }
            } else {
                playedEmptyOnce=false;
            }
        }
    }

    /**
     * Fires only from the server-side firing flag and delay; input never reaches this method
     * directly.
     */
    public void onUpdateServer(ItemStack stack, World world, EntityPlayer player, int slot) {
        DeciPlayerData data = DeciPlayerData.get(player);
        if (data.getFiring() && data.getDelay() <= 0.0f) {
            fireServer(stack, player);
        }
    }

    /**
     * This replaces any existing tag with fresh defaults: zero ammo, no ammo type, mode 0 and empty
     * attachment and skin names.
     */
    public void createNBTData(ItemStack stack) {
        // Setting a new compound discards any existing attachments, skin, mud and ammo on the
        // stack.
        stack.func_77982_d(new NBTTagCompound());
        stack.field_77990_d.func_74768_a("ammo", 0);
        stack.field_77990_d.func_74757_a("mgItem", false);
        stack.field_77990_d.func_74768_a("mode", 0);
        // No ammo type chosen yet: getAmmo reads 25 as none.
        stack.field_77990_d.func_74768_a("ammoType", 25);
        // Non-revolvers start bolted, which enables the one-time slide-back animation when they
        // first run dry.
        stack.field_77990_d.func_74757_a("bolted", gType != EnumGunType.revolver);
        stack.field_77990_d.func_74757_a("firing", false);
        stack.field_77990_d.func_74778_a("gripAttach", "");
        stack.field_77990_d.func_74778_a("barrelAttach", "");
        // The SVD starts with the registry name of dragunovScope as its sight; every other gun
        // starts with an empty name.
        stack.field_77990_d.func_74778_a("sightAttach", this == Manager_Items.itemSVD ?
                GameRegistry.findUniqueIdentifierFor(Manager_Items.dragunovScope).name :
                "");
        stack.field_77990_d.func_74778_a("stockAttach", "");
        stack.field_77990_d.func_74778_a("chamberAttach", "");
        stack.field_77990_d.func_74768_a("mud", 0);
        stack.field_77990_d.func_74768_a("blood", 0);
        stack.field_77990_d.func_74778_a("skin", "");
        stack.field_77990_d.func_74778_a("skinEng", "");
    }

    /**
     * Returns null when the stack has no tag; setSkin assumes the tag exists.
     */
    public String getSkin(ItemStack stack) {
        return stack.field_77990_d != null ? stack.field_77990_d.func_74779_i("skin") : null;
    }

    public String getSkinName(ItemStack stack) {
        return stack.field_77990_d != null ? stack.field_77990_d.func_74779_i("skinEng") : null;
    }

    public void setSkin(ItemStack stack, String givenSkin, String givenSkinName) {
        stack.field_77990_d.func_74778_a("skin", givenSkin);
        stack.field_77990_d.func_74778_a("skinEng", givenSkinName);
    }

    /**
     * Mud and blood read as 0 without a tag, and their setters then do nothing.
     */
    public int getMudAmount(ItemStack stack) {
        return stack.field_77990_d != null ? stack.field_77990_d.func_74762_e("mud") : 0;
    }

    public void setMudAmount(ItemStack stack, int i) {
        if (stack.field_77990_d != null) stack.field_77990_d.func_74768_a("mud", i);
    }

    public int getBloodAmount(ItemStack stack) {
        return stack.field_77990_d != null ? stack.field_77990_d.func_74762_e("blood") : 0;
    }

    public void setBloodAmount(ItemStack stack, int i) {
        if (stack.field_77990_d != null) stack.field_77990_d.func_74768_a("blood", i);
    }

    /**
     * Flashlight comes from the grip attachment, suppressor from the barrel and scope from the
     * sight.
     */
    public boolean hasFlashlight(ItemStack stack) {
        ItemAttachment attach = getGrip(stack);
        return attach != null && attach.flashlight;
    }

    public boolean hasSuppressor(ItemStack stack) {
        ItemAttachment attach = getBarrel(stack);
        return attach != null && attach.suppressor;
    }

    public boolean hasScope(ItemStack stack) {
        ItemAttachment attach = getSight(stack);
        return attach != null && attach.scope;
    }

    /**
     * Attachments are looked up by name in the "deci" registry; the sight is returned only if it
     * is a scope, so hasScope is true exactly when this returns non-null.
     */
    public ItemAttachment getSight(ItemStack stack) {
        if (stack.field_77990_d == null) return null;
        Item attach = GameRegistry.findItem("deci", stack.field_77990_d.func_74779_i("sightAttach"));
        return (attach != null && attach instanceof ItemAttachment && ((ItemAttachment)attach).scope) ?
                ((ItemAttachment)attach) :
                null;
    }

    /**
     * Stock, grip, barrel and trigger return any registered ItemAttachment under the stored name,
     * and null when the tag is missing or no item matches.
     */
    public ItemAttachment getStock(ItemStack stack) {
        if (stack.field_77990_d == null) return null;
        Item attach = GameRegistry.findItem("deci", stack.field_77990_d.func_74779_i("stockAttach"));
        return (attach != null && attach instanceof ItemAttachment) ?
                ((ItemAttachment)attach) :
                null;
    }

    public ItemAttachment getGrip(ItemStack stack) {
        if (stack.field_77990_d == null) return null;
        Item attach = GameRegistry.findItem("deci", stack.field_77990_d.func_74779_i("gripAttach"));
        return (attach != null && attach instanceof ItemAttachment) ?
                ((ItemAttachment)attach) :
                null;
    }

    public ItemAttachment getBarrel(ItemStack stack) {
        if (stack.field_77990_d == null) return null;
        Item attach = GameRegistry.findItem("deci", stack.field_77990_d.func_74779_i("barrelAttach"));
        return (attach != null && attach instanceof ItemAttachment) ?
                ((ItemAttachment)attach) :
                null;
    }

    /**
     * Reads the triggerAttach key, which createNBTData does not write.
     */
    public ItemAttachment getTrigger(ItemStack stack) {
        if (stack.field_77990_d == null) return null;
        Item attach = GameRegistry.findItem("deci", stack.field_77990_d.func_74779_i("triggerAttach"));
        return (attach != null && attach instanceof ItemAttachment) ?
                ((ItemAttachment)attach) :
                null;
    }

    /**
     * The icon path drops the first five characters of func_77658_a's result and sits under
     * gun/<type>/.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        this.field_77791_bV = iconRegister.func_94245_a("deci:gun/" + gType.toString() + "/" + func_77658_a().substring(5));
    }

    public ModelBeardieBase getGunModel(){
        return gunModel;
    }

    /**
     * One-way switch; once called, onFireGun skips the corebass layers and fireServer sends true
     * in its sound message.
     */
    public void cancelBassBoost(){
        cancelBassBoost=true;
    }
}
