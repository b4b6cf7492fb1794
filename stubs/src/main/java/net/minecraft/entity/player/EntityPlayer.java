/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.EntityPlayer (see README, "Stand-ins"): only the members the project calls.
 * Chat sent to a player is printed as "<name>: <text>" and kept in receivedChat. Each tick fires FML's PlayerTickEvent START and END around the update.
 */
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatFileWriter;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.FoodStats;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.entity.player.PlayerDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender
{
    /** inventory */
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    /** inventoryContainer: the player's own inventory screen */
    public Container field_71069_bz;
    /** openContainer: the container the player has open (else inventoryContainer) */
    public Container field_71070_bA;
    /** capabilities */
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    /** Forge: the eye height above posY (posY is at the feet here) */
    public float eyeHeight;
    private final GameProfile gameProfile;
    private FoodStats foodStats = new FoodStats();
    private final StatFileWriter statFile = new StatFileWriter();
    private ItemStack itemInUse;
    private int itemInUseCount;
    private boolean dead;
    /** The chat this player received, oldest first. */
    public final List<IChatComponent> receivedChat = Collections.synchronizedList(new ArrayList<IChatComponent>());

    public EntityPlayer(World world, GameProfile profile)
    {
        super(world);
        this.gameProfile = profile;
        this.field_71069_bz = new ContainerPlayer(field_71071_by);
        this.field_71070_bA = field_71069_bz;
        this.eyeHeight = getDefaultEyeHeight();
        // A null world falls back to a spawn point of (0, 64, 0) in this stub; Minecraft always
        // reads the world's spawn point.
        ChunkCoordinates spawn = world == null ? new ChunkCoordinates(0, 64, 0) : world.func_72861_E();
        func_70012_b(spawn.field_71574_a + 0.5D, spawn.field_71572_b + 1, spawn.field_71573_c + 0.5D, 0.0F, 0.0F);
    }

    protected void func_110147_ax()
    {
        super.func_110147_ax();
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
    }

    /** getGameProfile */
    public GameProfile func_146103_bH()
    {
        return gameProfile;
    }

    public String func_70005_c_()
    {
        return gameProfile.getName();
    }

    /** Forge: the name shown for the player */
    public String getDisplayName()
    {
        // Forge caches this name after posting PlayerEvent.NameFormat so handlers can change it;
        // this stub posts nothing and returns the plain profile name.
        return func_70005_c_();
    }

    public float getDefaultEyeHeight()
    {
        return 1.62F;
    }

    public float func_70047_e()
    {
        return eyeHeight;
    }

    /** The unformatted text of each chat line received, oldest first. */
    public List<String> getReceivedChatText()
    {
        List<String> lines = new ArrayList<String>();
        synchronized (receivedChat)
        {
            for (IChatComponent c : receivedChat)
            {
                lines.add(EnumChatFormatting.func_110646_a(c.func_150260_c()));
            }
        }
        return lines;
    }

    /** addChatMessage: printed as "<name>: <text>" and kept in receivedChat */
    public void func_145747_a(IChatComponent message)
    {
        receivedChat.add(message);
        System.out.println(func_70005_c_() + ": " + EnumChatFormatting.func_110646_a(message.func_150260_c()));
    }

    /** addChatComponentMessage */
    public void func_146105_b(IChatComponent message)
    {
        func_145747_a(message);
    }

    /** canCommandSenderUseCommand: only a server player who is an operator may */
    public boolean func_70003_b(int permissionLevel, String command)
    {
        return false;
    }

    /** getEntityWorld */
    public World func_130014_f_()
    {
        return field_70170_p;
    }

    /** getBedOrientationInDegrees (players never sleep here) */
    public float func_71051_bG()
    {
        // Always 0 in this stub; Minecraft derives the angle from the bed the player sleeps in.
        return 0.0F;
    }

    /** getHideCape */
    public boolean func_82238_cc()
    {
        // Always false in this stub; Minecraft reads the player's cape flag from synced entity
        // data.
        return false;
    }

    /** getFoodStats */
    public FoodStats func_71024_bL()
    {
        return foodStats;
    }

    /** canEat */
    public boolean func_71043_e(boolean ignoreHunger)
    {
        return (ignoreHunger || foodStats.func_75121_c()) && !field_71075_bZ.field_75102_a;
    }

    public ItemStack func_70694_bm()
    {
        return field_71071_by.func_70448_g();
    }

    /** destroyCurrentEquippedItem */
    public void func_71028_bD()
    {
        field_71071_by.func_70299_a(field_71071_by.field_70461_c, null);
    }

    public ItemStack func_71124_b(int slot)
    {
        return slot == 0 ? field_71071_by.func_70448_g() : field_71071_by.field_70460_b[slot - 1];
    }

    public ItemStack func_82169_q(int slot)
    {
        return field_71071_by.func_70440_f(slot);
    }

    public void func_70062_b(int slot, ItemStack stack)
    {
        if (slot == 0)
        {
            field_71071_by.field_70462_a[field_71071_by.field_70461_c] = stack;
        }
        else
        {
            field_71071_by.field_70460_b[slot - 1] = stack;
        }
    }

    /** setItemInUse: starts using the item for duration ticks (eating, drinking, ...) */
    public void func_71008_a(ItemStack stack, int duration)
    {
        // Forge posts PlayerUseItemEvent.Start here, which may change or cancel the duration; this
        // stub posts no event.
        if (stack != func_71011_bu())
        {
            itemInUse = stack;
            itemInUseCount = duration;
        }
    }

    /** getItemInUse */
    public ItemStack func_71011_bu()
    {
        return itemInUse;
    }

    /** clearItemInUse */
    public void func_71041_bz()
    {
        itemInUse = null;
        itemInUseCount = 0;
    }

    /** onItemUseFinish */
    protected void func_71036_o()
    {
        if (itemInUse != null)
        {
            int size = itemInUse.field_77994_a;
            ItemStack result = itemInUse.func_77973_b().func_77654_b(itemInUse, field_70170_p, this);
            if (result != itemInUse || result != null && result.field_77994_a != size)
            {
                field_71071_by.field_70462_a[field_71071_by.field_70461_c] = result;
                if (result != null && result.field_77994_a == 0)
                {
                    field_71071_by.field_70462_a[field_71071_by.field_70461_c] = null;
                }
            }
            func_71041_bz();
        }
    }

    /** displayGUIChest: shows a chest-like inventory (the stand-in opens no screen) */
    public void func_71007_a(net.minecraft.inventory.IInventory inventory)
    {
    }

    /**
     * Forge: opens the mod's GUI; on the server the handler's container becomes openContainer, and
     * FML has this player's client (when it runs in this JVM) open the same GUI there.
     */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z)
    {
        IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
        if (handler == null)
        {
            return;
        }
        if (world.field_72995_K)
        {
            Object gui = handler.getClientGuiElement(modGuiId, this, world, x, y, z);
            if (gui != null)
            {
                FMLCommonHandler.instance().showGuiScreen(gui);
            }
        }
        else
        {
            Object container = handler.getServerGuiElement(modGuiId, this, world, x, y, z);
            if (container instanceof Container)
            {
                field_71070_bA = (Container) container;
                EntityPlayer client = FMLCommonHandler.instance().getSidedDelegate().getClientPlayerEntity();
                if (client != null && client != this && client.func_70005_c_().equals(func_70005_c_()))
                {
                    client.openGui(mod, modGuiId, client.field_70170_p, x, y, z);
                }
            }
        }
    }

    /** closeScreen */
    public void func_71053_j()
    {
        field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }

    /** triggerAchievement */
    public void func_71029_a(StatBase stat)
    {
        func_71064_a(stat, 1);
    }

    /** addStat */
    public void func_71064_a(StatBase stat, int amount)
    {
        statFile.func_150871_b(this, stat, amount);
    }

    /** the player's stats and achievements */
    public StatFileWriter getStatFile()
    {
        return statFile;
    }

    /** Drops one of the held item (or the whole stack) unless an ItemTossEvent handler cancels it. */
    public EntityItem dropOneItem(boolean dropAll)
    {
        ItemStack held = field_71071_by.func_70448_g();
        if (held == null || !held.func_77973_b().onDroppedByPlayer(held, this))
        {
            return null;
        }
        ItemStack tossed = field_71071_by.func_70298_a(field_71071_by.field_70461_c, dropAll ? held.field_77994_a : 1);
        // The dropped entity gets no throwing motion here; Minecraft spawns it moving along the
        // player's look direction.
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u - 0.3D + func_70047_e(), field_70161_v, tossed);
        item.field_145804_b = 40;
        if (MinecraftForge.EVENT_BUS.post(new ItemTossEvent(item, this)))
        {
            return null;
        }
        field_70170_p.func_72838_d(item);
        return item;
    }

    /** interactWith: right-click on an entity, through EntityInteractEvent */
    public boolean func_70998_m(Entity target)
    {
        if (MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(this, target)))
        {
            return false;
        }
        if (target.func_130002_c(this))
        {
            return true;
        }
        ItemStack held = func_70694_bm();
        if (held != null && target instanceof EntityLivingBase && held.func_77973_b().func_111207_a(held, this, (EntityLivingBase) target))
        {
            if (held.field_77994_a <= 0)
            {
                func_71028_bD();
            }
            return true;
        }
        return false;
    }

    /** attackTargetEntityWithCurrentItem: a hit with the attack damage attribute */
    public void func_71059_n(Entity target)
    {
        // No AttackEntityEvent is posted, and crits, enchantment damage, knockback and sprint
        // effects are absent; Minecraft applies all of them.
        ItemStack held = func_70694_bm();
        if (held != null && held.func_77973_b().onLeftClickEntity(held, this, target))
        {
            return;
        }
        float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        if (target.func_70097_a(DamageSource.func_76365_a(this), damage) && held != null && target instanceof EntityLivingBase)
        {
            held.func_77973_b().func_77644_a(held, (EntityLivingBase) target, this);
            if (held.field_77994_a <= 0)
            {
                func_71028_bD();
            }
        }
    }

    public boolean func_70097_a(DamageSource source, float amount)
    {
        // Damage from mobs is not scaled by difficulty in this stub, as Minecraft does for
        // players.
        if (field_71075_bZ.field_75102_a && source != DamageSource.field_76380_i)
        {
            return false;
        }
        return super.func_70097_a(source, amount);
    }

    /** onDeath: the inventory is dropped through PlayerDropsEvent */
    public void func_70645_a(DamageSource source)
    {
        // Unlike Minecraft, the base class's onDeath is not called and no deaths stat is added.
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)) || dead)
        {
            return;
        }
        dead = true;
        if (!field_70170_p.field_72995_K)
        {
            captureDrops = true;
            capturedDrops.clear();
            if (!field_70170_p.func_82736_K().func_82766_b("keepInventory"))
            {
                field_71071_by.func_70436_m();
            }
            captureDrops = false;
            if (!MinecraftForge.EVENT_BUS.post(new PlayerDropsEvent(this)))
            {
                for (EntityItem item : capturedDrops)
                {
                    field_70170_p.func_72838_d(item);
                }
            }
        }
    }

    /** A dead player stays until respawned. */
    protected void func_70609_aI()
    {
        ++field_70725_aQ;
    }

    /** onUpdate: PlayerTickEvent START, the update, then PlayerTickEvent END */
    public void func_70071_h_()
    {
        FMLCommonHandler.instance().onPlayerTick(this, TickEvent.Phase.START);
        super.func_70071_h_();
        if (itemInUse != null)
        {
            if (itemInUse == field_71071_by.func_70448_g())
            {
                // The held item's onUsingTick is never called here, unlike Forge, and no eating
                // effects play before the count reaches zero.
                if (--itemInUseCount == 0 && !field_70170_p.field_72995_K)
                {
                    func_71036_o();
                }
            }
            else
            {
                func_71041_bz();
            }
        }
        FMLCommonHandler.instance().onPlayerTick(this, TickEvent.Phase.END);
    }

    /** onLivingUpdate: also ticks the carried items and picks up nearby item entities */
    public void func_70636_d()
    {
        super.func_70636_d();
        field_71071_by.func_70429_k();
        if (func_110143_aJ() > 0.0F && !field_70170_p.field_72995_K)
        {
            // Only item entities are touched, and only on the server; Minecraft passes every
            // entity in this box, such as XP orbs and arrows, to onCollideWithPlayer.
            for (Object o : field_70170_p.func_72872_a(EntityItem.class, field_70121_D.func_72314_b(1.0D, 0.5D, 1.0D)))
            {
                ((Entity) o).func_70100_b_(this);
            }
        }
    }

    /** clonePlayer: copies from the old entity on respawn (everything when keepEverything), then PlayerEvent.Clone */
    public void func_71049_a(EntityPlayer old, boolean keepEverything)
    {
        if (keepEverything || field_70170_p.func_82736_K().func_82766_b("keepInventory"))
        {
            field_71071_by.func_70455_b(old.field_71071_by);
        }
        if (keepEverything)
        {
            func_70606_j(old.func_110143_aJ());
            foodStats = old.foodStats;
        }
        NBTTagCompound persisted = old.getEntityData().func_74775_l(PERSISTED_NBT_TAG);
        getEntityData().func_74782_a(PERSISTED_NBT_TAG, persisted);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(this, old));
    }

    /** Forge: the sub-tag of getEntityData() that survives respawns */
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";

    /**
     * Only the selected slot is saved; Minecraft also writes the inventory, experience, food,
     * abilities and ender chest, so a reload here loses the items.
     */
    public void func_70014_b(NBTTagCompound nbt)
    {
        super.func_70014_b(nbt);
        nbt.func_74768_a("SelectedItemSlot", field_71071_by.field_70461_c);
    }

    public void func_70037_a(NBTTagCompound nbt)
    {
        super.func_70037_a(nbt);
        field_71071_by.field_70461_c = nbt.func_74762_e("SelectedItemSlot");
    }
}
