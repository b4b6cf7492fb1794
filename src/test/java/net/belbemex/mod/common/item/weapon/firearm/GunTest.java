/*
 * Tests the server side of firearms by sending the same packets alice's client would, then reading
 * health, round counts and player data. One host with alice and bob is started once for the class,
 * so all tests share its players and world. Each test first calls setUp, which resets positions,
 * health, delay, firing state, bob's bleeding, the world's non-player entities and alice's
 * inventory, and puts the gun in hotbar slot 0 with a given round count. Some tests then tick the
 * server so delays, latched automatic fire or projectiles can play out.
 */
package net.belbemex.mod.common.item.weapon.firearm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import host.HostExample;
import net.belbemex.mod.Decimation;
import net.belbemex.mod.ModHost;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.entity.living.hostile.EntityInfected;
import net.belbemex.mod.common.entity.projectile.EntityBolt;
import net.belbemex.mod.common.entity.projectile.EntityRocket;
import net.belbemex.mod.common.managers.Manager_Items;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Gun_Fire;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Gun_Reload;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_KeyboardInput;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class GunTest {

    private static HostExample host;
    /**
     * Shared by every test; setUp may replace bob with a respawned player, so tests read the field
     * each time instead of keeping their own reference.
     */
    private static EntityPlayerMP alice, bob;

    @BeforeClass
    public static void start() throws Exception {
        // Players come back in the order named, so index 0 is alice and index 1 is bob.
        host = ModHost.start("alice", "bob");
        alice = host.players.get(0);
        bob = host.players.get(1);
    }

    //Alice at the origin looking along +z, bob (full health, no conditions) the given distance ahead
    private static ItemStack setUp(Item gun, int ammo, double bobDistance) {
        // A dead bob is respawned, and the field takes the returned player because later
        // assertions read it.
        if (bob.func_110143_aJ() <= 0F) {
            bob = host.server.func_71203_ab().respawnPlayer(bob, true);
        }
        // Clears every entity in alice's world that is not a player, so bolts, rockets or infected
        // from an earlier test can't be hit or found by only().
        for (Object o : alice.field_70170_p.field_72996_f) {
            if (!(o instanceof EntityPlayerMP)) {
                ((Entity) o).func_70106_y();
            }
        }
        alice.func_70012_b(0.5, 64, 0.5, 0F, 0F);
        bob.func_70012_b(0.5, 64, 0.5 + bobDistance, 180F, 0F);
        bob.func_70606_j(20F);
        // A zero delay lets the first shot fire at once, and clearing firing drops any automatic
        // fire latched by an earlier test.
        DeciPlayerData.get(alice).setDelay(0);
        DeciPlayerData.get(alice).setFiring(false);
        DeciPlayerData.get(bob).setConditionBleeding(false);
        // Emptying the whole inventory means reload tests find only the magazines and shells they
        // place themselves.
        java.util.Arrays.fill(alice.field_71071_by.field_70462_a, null);
        ItemStack stack = new ItemStack(gun);
        alice.field_71071_by.field_70461_c = 0;
        alice.field_71071_by.field_70462_a[0] = stack;
        // Updates alice once while she holds the new stack; the ammoType write below reads the
        // stack's NBT compound directly, so that compound must exist by then.
        alice.func_70071_h_();
        ((ItemGun) gun).setAmmoCount(stack, ammo);
        // Only a loaded gun gets an ammo type; with 0 rounds the tag stays unwritten, which is
        // where the reload and shotgun tests start.
        if (ammo > 0) {
            stack.field_77990_d.func_74768_a("ammoType", 0);
        }
        return stack;
    }

    //As alice's client sends it
    private static void send(IMessage message) {
        // The server handles the message with alice as its sender, just as if it had come over the
        // main channel from her client.
        Decimation.mainNetworkChannel.sendToServerFrom(message, alice);
    }

    //A single shot: the player in line takes the gun's damage, the magazine loses a round; a miss hurts nobody;
    //the kick wears off, so a later shot hits again
    @Test
    public void singleShotHitsThePlayerInLine() {
        // Colt with 5 rounds, bob 10 blocks ahead: one hit takes him from 20 to 13, so the Colt
        // deals 7, and the count falls from 5 to 4.
        ItemStack colt = setUp(Manager_Items.itemColt, 5, 10);
        send(new Message_Gun_Fire());
        assertEquals(13F, bob.func_110143_aJ(), 0.01F);
        assertEquals(4, Manager_Items.itemColt.getAmmoCount(colt));
        // The hit sets bob's pvp timer to 300, and a single shot leaves alice's firing flag false.
        assertEquals(300, DeciPlayerData.get(bob).getpvpTimer());
        assertFalse(DeciPlayerData.get(alice).getFiring());

        // Bob moves 5 blocks to the side, out of line; with the delay cleared the shot fires and
        // spends a round (3 left), but his health stays at 13.
        bob.func_70012_b(5.5, 64, 10.5, 0F, 0F);
        DeciPlayerData.get(alice).setDelay(0);
        send(new Message_Gun_Fire());
        assertEquals(13F, bob.func_110143_aJ(), 0.01F);
        assertEquals(3, Manager_Items.itemColt.getAmmoCount(colt));

        // Back in line without a delay reset, five ticks are what lets the next shot through; it
        // hits for 7 again, from 13 to 6.
        bob.func_70012_b(0.5, 64, 10.5, 0F, 0F);
        for (int i = 0; i < 5; i++) {
            host.server.tick();
        }
        send(new Message_Gun_Fire());
        assertEquals(6F, bob.func_110143_aJ(), 0.01F);
    }

    //The fire mode key cycles the modes; single shoots once, auto latches on the server and shoots each time
    //the delay allows until the client says stop
    @Test
    public void fireModesSingleAndAuto() {
        ItemStack ak = setUp(Manager_Items.itemAK12, 30, 10);
        // From the AK12's starting mode, one press of the fire mode key lands on single.
        send(new Message_KeyboardInput(Message_KeyboardInput.Type.FIREMODE));
        assertEquals(GunStats.FireModes.single, Manager_Items.itemAK12.stats.fireModes[Manager_Items.itemAK12.getMode(ak)]);
        // Six ticks after a single shot nothing more has fired: firing is false and bob took one
        // hit, 20 to 12, so the AK12 deals 8.
        send(new Message_Gun_Fire());
        for (int i = 0; i < 6; i++) {
            host.server.tick();
        }
        assertFalse(DeciPlayerData.get(alice).getFiring());
        assertEquals(12F, bob.func_110143_aJ(), 0.01F);

        // A second press moves on to auto; bob is healed to 20 so the damage below is counted from
        // full.
        send(new Message_KeyboardInput(Message_KeyboardInput.Type.FIREMODE));
        bob.func_70606_j(20F);
        // The auto message fires at once (20 to 12) and latches firing; within two ticks the delay
        // allows one more shot (12 to 4), so 30 rounds minus the single shot and two auto shots
        // leaves 27.
        send(new Message_Gun_Fire());
        assertTrue(DeciPlayerData.get(alice).getFiring());
        assertEquals(12F, bob.func_110143_aJ(), 0.01F);
        host.server.tick();
        host.server.tick();
        assertEquals(4F, bob.func_110143_aJ(), 0.01F);
        assertEquals(27, Manager_Items.itemAK12.getAmmoCount(ak));
        // The false message is the client's stop: six more ticks change neither health nor the
        // round count.
        send(new Message_Gun_Fire(false));
        for (int i = 0; i < 6; i++) {
            host.server.tick();
        }
        assertEquals(4F, bob.func_110143_aJ(), 0.01F);
        assertEquals(27, Manager_Items.itemAK12.getAmmoCount(ak));
    }

    //Reload: pick the magazine found in the inventory, load it (used up), unload it with the chambered round kept
    @Test
    public void reloadLoadsAndUnloadsMagazines() {
        // Empty AK12 in slot 0 and one magazine in slot 9, away from the gun.
        ItemStack ak = setUp(Manager_Items.itemAK12, 0, 10);
        alice.field_71071_by.field_70462_a[9] = new ItemStack(Manager_Items.itemAK12Mag);
        // Step 0 picks the magazine type without using it up; step 1 loads it, giving 30 rounds
        // and leaving no magazine in the inventory.
        send(new Message_Gun_Reload(0));
        assertEquals(Manager_Items.itemAK12Mag, Manager_Items.itemAK12.getAmmo(ak));
        // A fresh gun has no magazine to give back.
        assertEquals(1, count(Manager_Items.itemAK12Mag));
        send(new Message_Gun_Reload(1));
        assertEquals(30, Manager_Items.itemAK12.getAmmoCount(ak));
        assertEquals(0, count(Manager_Items.itemAK12Mag));
        // With 12 rounds set, step 0 unloads: one round stays in the gun and the magazine returned
        // to the inventory holds 11, so 12 = 1 + 11.
        Manager_Items.itemAK12.setAmmoCount(ak, 12);
        send(new Message_Gun_Reload(0));
        assertEquals(1, Manager_Items.itemAK12.getAmmoCount(ak));
        assertEquals(1, count(Manager_Items.itemAK12Mag));
        ItemStack mag = find(Manager_Items.itemAK12Mag);
        assertEquals(11, Manager_Items.itemAK12Mag.getAmmo(mag));
    }

    //Shotgun: every pellet is a hit; hits closer than 2 blocks smear blood on the gun; the kill counts for the shooter
    @Test
    public void shotgunPelletsHitAndBloodyTheGun() {
        // Empty Spas12 with bob 50 blocks away; four 12 gauge shells go in slot 9, and the two
        // reload steps load one of them, so the count is 1.
        ItemStack spas = setUp(Manager_Items.itemSpas12, 0, 50);
        alice.field_71071_by.field_70462_a[9] = new ItemStack(Manager_Items.itemBullet_12gauge, 4);
        send(new Message_Gun_Reload(0));
        send(new Message_Gun_Reload(1));
        assertEquals(1, Manager_Items.itemSpas12.getAmmoCount(spas));
        // The infected stands 1.2 blocks ahead (z 1.7 against 0.5), inside the 2 block range that
        // bloodies the gun.
        EntityInfected infected = new EntityInfected(alice.field_70170_p);
        infected.func_70012_b(0.5, 64, 1.7, 0F, 0F);
        alice.field_70170_p.func_72838_d(infected);
        // Humanity is read before the shot, so the check after it is relative and holds whatever
        // level alice had.
        int humanity = DeciPlayerData.get(alice).getHumanityLevel();
        send(new Message_Gun_Fire());
        assertTrue(infected.func_110143_aJ() <= 0F);
        assertEquals(7, Manager_Items.itemSpas12.getBloodAmount(spas));
        assertEquals(humanity + 1, DeciPlayerData.get(alice).getHumanityLevel());
        assertEquals(1, DeciPlayerData.get(alice).getGunSkill());
    }

    //Crossbow and rocket launcher shoot entities of their own, which fly on and hurt what they hit
    @Test
    public void crossbowAndRocketShootProjectiles() {
        // Crossbow with one bolt and bob 8 blocks ahead; the shot spawns a bolt whose
        // field_70250_c is alice.
        setUp(Manager_Items.itemCrossbow, 1, 8);
        send(new Message_Gun_Fire());
        EntityBolt bolt = (EntityBolt) only(EntityBolt.class);
        assertEquals(alice, bolt.field_70250_c);
        // Ticks until bob drops below 20 health or the limit runs out: 5 ticks for the bolt, 40
        // for the rocket at the same distance.
        for (int i = 0; i < 5 && bob.func_110143_aJ() == 20F; i++) {
            host.server.tick();
        }
        assertTrue(bob.func_110143_aJ() < 20F);

        setUp(Manager_Items.itemRPG18, 1, 8);
        send(new Message_Gun_Fire());
        assertNotNull(only(EntityRocket.class));
        for (int i = 0; i < 40 && bob.func_110143_aJ() == 20F; i++) {
            host.server.tick();
        }
        assertTrue(bob.func_110143_aJ() < 20F);
        // Once the rocket has hit, only() finds no live rocket left in the world.
        assertNull(only(EntityRocket.class));
    }

    //A shot draws infected from 30 blocks, a suppressed one only from 6; a scope and a suppressor are read from NBT
    @Test
    public void suppressorKeepsDistantInfectedAway() {
        // Glock with 5 rounds and bob 50 blocks away; the infected stands 20 blocks to alice's
        // side, between the 6 and 30 block ranges.
        ItemStack glock = setUp(Manager_Items.itemGlock17, 5, 50);
        EntityInfected infected = new EntityInfected(alice.field_70170_p);
        infected.func_70012_b(20.5, 64, 0.5, 0F, 0F);
        alice.field_70170_p.func_72838_d(infected);
        glock.field_77990_d.func_74778_a("barrelAttach", "suppressor");
        assertTrue(Manager_Items.itemGlock17.hasSuppressor(glock));
        send(new Message_Gun_Fire());
        // The suppressed shot leaves the infected without a target; after blanking the barrel
        // attachment and resetting the delay, the next shot makes alice its target.
        assertNull(infected.func_70638_az());
        glock.field_77990_d.func_74778_a("barrelAttach", "");
        DeciPlayerData.get(alice).setDelay(0);
        send(new Message_Gun_Fire());
        assertEquals(alice, infected.func_70638_az());

        // A fresh SVD gets its NBT from createNBTData, which gives it the Dragunov scope as its
        // sight; hasScope is false for the Glock.
        ItemStack svd = new ItemStack(Manager_Items.itemSVD);
        Manager_Items.itemSVD.createNBTData(svd);
        assertEquals(Manager_Items.dragunovScope, Manager_Items.itemSVD.getSight(svd));
        assertTrue(Manager_Items.itemSVD.hasScope(svd));
        assertFalse(Manager_Items.itemGlock17.hasScope(glock));
    }

    /**
     * Sums the stack sizes of every stack of the item across alice's inventory; empty slots add 0.
     */
    private static int count(Item item) {
        int n = 0;
        for (ItemStack s : alice.field_71071_by.field_70462_a) {
            n += s != null && s.func_77973_b() == item ? s.field_77994_a : 0;
        }
        return n;
    }

    /**
     * Returns the first stack of the item in inventory order, or null when there is none.
     */
    private static ItemStack find(Item item) {
        for (ItemStack s : alice.field_71071_by.field_70462_a) {
            if (s != null && s.func_77973_b() == item) {
                return s;
            }
        }
        return null;
    }

    /**
     * Returns the first entity of the type in alice's world whose field_70128_L is false, or null;
     * setUp clears older ones, so this is the one just fired.
     */
    private static Entity only(Class<?> type) {
        for (Object o : alice.field_70170_p.field_72996_f) {
            if (type.isInstance(o) && !((Entity) o).field_70128_L) {
                return (Entity) o;
            }
        }
        return null;
    }
}
