/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.Entity (see README, "Stand-ins"): only the members the project calls.
 * Movement is plain: an entity moves by its motion and lands on the first solid block below; there is no other collision.
 */
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

/**
 * Keeps the sneaking, sprinting and invisible bits in a private byte, so clients never see them.
 * Minecraft keeps them in DataWatcher entry 0 and syncs them.
 */
public abstract class Entity
{
    private static int nextEntityID;

    private int entityId;
    /** preventEntitySpawning */
    public boolean field_70156_m;
    /** riddenByEntity, ridingEntity */
    public Entity field_70153_n;
    public Entity field_70154_o;
    /** worldObj */
    public World field_70170_p;
    /** prevPosX/Y/Z */
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    /** posX/Y/Z */
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    /** motionX/Y/Z */
    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;
    /** rotationYaw, rotationPitch, prevRotationYaw, prevRotationPitch */
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    /** boundingBox */
    public final AxisAlignedBB field_70121_D;
    /** onGround */
    public boolean field_70122_E;
    /** isInWeb */
    public boolean field_70134_J;
    /** isDead */
    public boolean field_70128_L;
    /** yOffset */
    public float field_70129_M;
    /** width, height */
    public float field_70130_N = 0.6F;
    public float field_70131_O = 1.8F;
    /** fallDistance */
    public float field_70143_R;
    /** stepHeight */
    public float field_70138_W;
    /** noClip */
    public boolean field_70145_X;
    /** rand */
    public Random field_70146_Z;
    /** ticksExisted */
    public int field_70173_aa;
    /** inWater */
    public boolean field_70171_ac;
    /** hurtResistantTime */
    public int field_70172_ad;
    /** isImmuneToFire */
    public boolean field_70178_ae;
    /** dataWatcher */
    public DataWatcher field_70180_af;
    /** ignoreFrustumCheck */
    public boolean field_70158_ak;
    /** entityUniqueID */
    public UUID field_96093_i = UUID.randomUUID();
    private int fire;
    private byte flags;
    /**
     * Stays false, since nothing here sets it. Minecraft loads it from the Invulnerable NBT tag.
     */
    private boolean invulnerable;

    // Forge additions
    private NBTTagCompound customEntityData;
    private final Map<String, IExtendedEntityProperties> extendedProperties = new HashMap<String, IExtendedEntityProperties>();
    public boolean captureDrops;
    public ArrayList<EntityItem> capturedDrops = new ArrayList<EntityItem>();

    public Entity(World world)
    {
        entityId = nextEntityID++;
        field_70121_D = AxisAlignedBB.func_72330_a(0, 0, 0, 0, 0, 0);
        field_70146_Z = new Random();
        field_70170_p = world;
        func_70107_b(0.0D, 0.0D, 0.0D);
        // Minecraft adds DataWatcher entries 0 and 1 before func_70088_a, so a subclass that adds
        // those ids throws there as a duplicate. This stub adds none, so such ids pass here.
        field_70180_af = new DataWatcher();
        func_70088_a();
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
        for (IExtendedEntityProperties props : extendedProperties.values())
        {
            props.init(this, world);
        }
    }

    /** entityInit: add the DataWatcher values here */
    protected abstract void func_70088_a();

    /** readEntityFromNBT */
    protected abstract void func_70037_a(NBTTagCompound nbt);

    /** writeEntityToNBT */
    protected abstract void func_70014_b(NBTTagCompound nbt);

    /** getEntityId */
    public int func_145782_y()
    {
        return entityId;
    }

    /** setEntityId */
    public void func_145769_d(int id)
    {
        entityId = id;
    }

    /** setDead */
    public void func_70106_y()
    {
        field_70128_L = true;
    }

    /** kill: below the world */
    protected void func_70076_C()
    {
        func_70106_y();
    }

    /** isEntityAlive */
    public boolean func_70089_S()
    {
        return !field_70128_L;
    }

    /** setSize */
    protected void func_70105_a(float width, float height)
    {
        field_70130_N = width;
        field_70131_O = height;
        field_70121_D.field_72336_d = field_70121_D.field_72340_a + width;
        field_70121_D.field_72334_f = field_70121_D.field_72339_c + width;
        field_70121_D.field_72337_e = field_70121_D.field_72338_b + height;
    }

    /** setRotation */
    protected void func_70101_b(float yaw, float pitch)
    {
        field_70177_z = yaw % 360.0F;
        field_70125_A = pitch % 360.0F;
    }

    /** setPosition: also moves the bounding box */
    public void func_70107_b(double x, double y, double z)
    {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        float half = field_70130_N / 2.0F;
        float bottom = (float) (y - field_70129_M);
        field_70121_D.func_72324_b(x - half, bottom, z - half, x + half, bottom + field_70131_O, z + half);
    }

    /** setLocationAndAngles */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch)
    {
        field_70169_q = field_70165_t = x;
        field_70167_r = field_70163_u = y + field_70129_M;
        field_70166_s = field_70161_v = z;
        field_70126_B = field_70177_z = yaw;
        field_70127_C = field_70125_A = pitch;
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    /** setPositionAndRotation2 (client interpolation) */
    public void func_70056_a(double x, double y, double z, float yaw, float pitch, int increments)
    {
        func_70107_b(x, y, z);
        func_70101_b(yaw, pitch);
    }

    /** setVelocity */
    public void func_70016_h(double x, double y, double z)
    {
        field_70159_w = x;
        field_70181_x = y;
        field_70179_y = z;
    }

    /** onUpdate: called every tick */
    public void func_70071_h_()
    {
        func_70030_z();
    }

    /** onEntityUpdate */
    public void func_70030_z()
    {
        if (field_70154_o != null && field_70154_o.field_70128_L)
        {
            field_70154_o = null;
        }
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        field_70127_C = field_70125_A;
        field_70126_B = field_70177_z;
        ++field_70173_aa;
        if (fire > 0)
        {
            // In Minecraft an entity immune to fire loses four fire ticks per tick, and others are
            // damaged when the count is a multiple of 20 before the decrement. Here an immune
            // entity loses one tick per tick.
            if (--fire % 20 == 0 && !field_70178_ae)
            {
                func_70097_a(DamageSource.field_76370_b, 1.0F);
            }
        }
        if (field_70172_ad > 0)
        {
            --field_70172_ad;
        }
        if (field_70163_u < -64.0D)
        {
            func_70076_C();
        }
    }

    /** moveEntity */
    public void func_70091_d(double dx, double dy, double dz)
    {
        // Minecraft also applies webs, sneaking at ledges and step height in this method. This
        // stub ignores field_70134_J and field_70138_W.
        double x = field_70165_t + dx;
        double y = field_70163_u + dy;
        double z = field_70161_v + dz;
        boolean landed = false;
        if (!field_70145_X && field_70170_p != null && dy < 0.0D)
        {
            int bx = MathHelper.func_76128_c(x);
            int bz = MathHelper.func_76128_c(z);
            // Only blocks below the feet count: a block the entity is already inside does not stop it.
            for (int by = MathHelper.func_76128_c(field_70163_u - field_70129_M + 1.0E-4D) - 1; by >= MathHelper.func_76128_c(y - field_70129_M); by--)
            {
                if (field_70170_p.func_147439_a(bx, by, bz).func_149688_o().func_76220_a())
                {
                    y = by + 1 + field_70129_M;
                    landed = true;
                    break;
                }
            }
        }
        if (dy < 0.0D && !landed)
        {
            field_70143_R -= (float) dy;
        }
        field_70122_E = landed;
        if (landed)
        {
            field_70181_x = 0.0D;
            field_70143_R = 0.0F;
        }
        func_70107_b(x, y, z);
    }

    /** getDistanceToEntity */
    public float func_70032_d(Entity other)
    {
        return (float) Math.sqrt(func_70068_e(other));
    }

    /** getDistanceSqToEntity */
    public double func_70068_e(Entity other)
    {
        return func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v);
    }

    /** getDistanceSq */
    public double func_70092_e(double x, double y, double z)
    {
        double dx = field_70165_t - x;
        double dy = field_70163_u - y;
        double dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** getDistance */
    public double func_70011_f(double x, double y, double z)
    {
        return Math.sqrt(func_70092_e(x, y, z));
    }

    /** getYOffset */
    public double func_70033_W()
    {
        return field_70129_M;
    }

    /** getMountedYOffset */
    public double func_70042_X()
    {
        return field_70131_O * 0.75D;
    }

    /** getEyeHeight */
    public float func_70047_e()
    {
        return field_70131_O * 0.85F;
    }

    /** getLookVec */
    public Vec3 func_70040_Z()
    {
        // Always null in this stub, so a caller that uses the result throws. Minecraft builds a
        // unit vector from yaw and pitch.
        return null;
    }

    private boolean getFlag(int flag)
    {
        return (flags & 1 << flag) != 0;
    }

    private void setFlag(int flag, boolean on)
    {
        flags = (byte) (on ? flags | 1 << flag : flags & ~(1 << flag));
    }

    /** isSneaking */
    public boolean func_70093_af()
    {
        return getFlag(1);
    }

    /** setSneaking */
    public void func_70095_a(boolean sneaking)
    {
        setFlag(1, sneaking);
    }

    /** isSprinting */
    public boolean func_70051_ag()
    {
        return getFlag(3);
    }

    /** isInvisible */
    public boolean func_82150_aj()
    {
        return getFlag(5);
    }

    /** isInvisibleToPlayer */
    public boolean func_98034_c(EntityPlayer player)
    {
        return func_82150_aj();
    }

    /** isBurning */
    public boolean func_70027_ad()
    {
        return fire > 0;
    }

    /** setFire */
    public void func_70015_d(int seconds)
    {
        if (!field_70178_ae && fire < seconds * 20)
        {
            fire = seconds * 20;
        }
    }

    /** extinguish */
    public void func_70066_B()
    {
        fire = 0;
    }

    /** isInWater */
    public boolean func_70090_H()
    {
        return field_70171_ac;
    }

    /** getBrightnessForRender */
    public int func_70070_b(float partialTicks)
    {
        // Fixed full light in this stub; Minecraft reads the world's light at the entity's
        // position.
        return 15728880;
    }

    /** getBrightness */
    public float func_70013_c(float partialTicks)
    {
        // Fixed at 1 here; Minecraft derives it from the world's light.
        return 1.0F;
    }

    /** getShadowSize */
    public float func_70053_R()
    {
        return field_70131_O / 2.0F;
    }

    /** canTriggerWalking */
    protected boolean func_70041_e_()
    {
        return true;
    }

    /** canBeCollidedWith */
    public boolean func_70067_L()
    {
        return false;
    }

    /** canBePushed */
    public boolean func_70104_M()
    {
        return false;
    }

    /** getCollisionBox against another entity */
    public AxisAlignedBB func_70114_g(Entity other)
    {
        return null;
    }

    /** getBoundingBox (for collisions) */
    public AxisAlignedBB func_70046_E()
    {
        return null;
    }

    /** applyEntityCollision: both entities are pushed apart */
    public void func_70108_f(Entity other)
    {
        if (other.field_70153_n == this || other.field_70154_o == this)
        {
            return;
        }
        double dx = other.field_70165_t - field_70165_t;
        double dz = other.field_70161_v - field_70161_v;
        double d = Math.max(Math.abs(dx), Math.abs(dz));
        if (d >= 0.01D)
        {
            d = Math.sqrt(d);
            dx = dx / d / Math.max(d, 1.0D) * 0.05D;
            dz = dz / d / Math.max(d, 1.0D) * 0.05D;
            // Both entities are pushed even when ridden, with no entityCollisionReduction.
            // Minecraft scales by that reduction and skips the push for an entity that has a
            // rider.
            field_70159_w -= dx;
            field_70179_y -= dz;
            other.field_70159_w += dx;
            other.field_70179_y += dz;
        }
    }

    /** setBeenAttacked */
    protected void func_70018_K()
    {
    }

    /** performHurtAnimation (client) */
    public void func_70057_ab()
    {
    }

    /** isEntityInvulnerable */
    public boolean func_85032_ar()
    {
        return invulnerable;
    }

    /** attackEntityFrom: a plain entity takes no damage */
    public boolean func_70097_a(DamageSource source, float amount)
    {
        if (!func_85032_ar())
        {
            func_70018_K();
        }
        return false;
    }

    /** interactFirst: right-clicked by a player */
    public boolean func_130002_c(EntityPlayer player)
    {
        return false;
    }

    /** onCollideWithPlayer */
    public void func_70100_b_(EntityPlayer player)
    {
    }

    /** mountEntity: null dismounts */
    public void func_70078_a(Entity mount)
    {
        if (mount == null)
        {
            if (field_70154_o != null)
            {
                func_70012_b(field_70154_o.field_70165_t, field_70154_o.field_70121_D.field_72338_b + field_70154_o.field_70131_O, field_70154_o.field_70161_v, field_70177_z, field_70125_A);
                field_70154_o.field_70153_n = null;
            }
            field_70154_o = null;
            return;
        }
        if (field_70154_o != null)
        {
            field_70154_o.field_70153_n = null;
        }
        if (mount.field_70153_n != null)
        {
            mount.field_70153_n.field_70154_o = null;
        }
        field_70154_o = mount;
        mount.field_70153_n = this;
    }

    /** updateRiderPosition */
    public void func_70043_V()
    {
        if (field_70153_n != null)
        {
            field_70153_n.func_70107_b(field_70165_t, field_70163_u + func_70042_X() + field_70153_n.func_70033_W(), field_70161_v);
        }
    }

    /** setCurrentItemOrArmor: 0 held item, 1-4 armor */
    public void func_70062_b(int slot, ItemStack stack)
    {
    }

    /** playSound */
    public void func_85030_a(String sound, float volume, float pitch)
    {
        field_70170_p.func_72956_a(this, sound, volume, pitch);
    }

    /** dropItem */
    public EntityItem func_145779_a(Item item, int count)
    {
        return func_70099_a(new ItemStack(item, count, 0), 0.0F);
    }

    /** entityDropItem: spawns the stack as an item entity (or keeps it in capturedDrops) */
    public EntityItem func_70099_a(ItemStack stack, float yOffset)
    {
        if (stack == null || stack.field_77994_a == 0 || stack.func_77973_b() == null)
        {
            return null;
        }
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + yOffset, field_70161_v, stack);
        item.field_145804_b = 10;
        if (captureDrops)
        {
            capturedDrops.add(item);
        }
        else
        {
            field_70170_p.func_72838_d(item);
        }
        return item;
    }

    /** getCommandSenderName */
    public String func_70005_c_()
    {
        // Minecraft translates the key entity.<name>.name here. This stub returns the registered
        // name itself, or generic.
        String name = EntityList.getEntityString(this);
        return name == null ? "generic" : name;
    }

    /** writeToNBT: position, motion, rotation, Forge's extra data and the entity's own data */
    public void func_70109_d(NBTTagCompound nbt)
    {
        // Minecraft saves position, motion and rotation as the list tags Pos, Motion and Rotation,
        // plus Fire, Air and Invulnerable. These PosX-style tags exist only in this stub.
        nbt.func_74780_a("PosX", field_70165_t);
        nbt.func_74780_a("PosY", field_70163_u);
        nbt.func_74780_a("PosZ", field_70161_v);
        nbt.func_74780_a("MotionX", field_70159_w);
        nbt.func_74780_a("MotionY", field_70181_x);
        nbt.func_74780_a("MotionZ", field_70179_y);
        nbt.func_74776_a("Yaw", field_70177_z);
        nbt.func_74776_a("Pitch", field_70125_A);
        nbt.func_74776_a("FallDistance", field_70143_R);
        nbt.func_74757_a("OnGround", field_70122_E);
        nbt.func_74772_a("UUIDMost", field_96093_i.getMostSignificantBits());
        nbt.func_74772_a("UUIDLeast", field_96093_i.getLeastSignificantBits());
        if (customEntityData != null)
        {
            nbt.func_74782_a("ForgeData", customEntityData);
        }
        for (IExtendedEntityProperties props : extendedProperties.values())
        {
            props.saveNBTData(nbt);
        }
        func_70014_b(nbt);
    }

    /** readFromNBT */
    public void func_70020_e(NBTTagCompound nbt)
    {
        field_70159_w = nbt.func_74769_h("MotionX");
        field_70181_x = nbt.func_74769_h("MotionY");
        field_70179_y = nbt.func_74769_h("MotionZ");
        func_70012_b(nbt.func_74769_h("PosX"), nbt.func_74769_h("PosY"), nbt.func_74769_h("PosZ"), nbt.func_74760_g("Yaw"), nbt.func_74760_g("Pitch"));
        field_70143_R = nbt.func_74760_g("FallDistance");
        field_70122_E = nbt.func_74767_n("OnGround");
        if (nbt.func_74764_b("UUIDMost"))
        {
            field_96093_i = new UUID(nbt.func_74763_f("UUIDMost"), nbt.func_74763_f("UUIDLeast"));
        }
        if (nbt.func_150297_b("ForgeData", 10))
        {
            customEntityData = nbt.func_74775_l("ForgeData");
        }
        for (IExtendedEntityProperties props : extendedProperties.values())
        {
            props.loadNBTData(nbt);
        }
        func_70037_a(nbt);
    }

    // Forge additions

    /** Forge's free-form data of this entity, saved with it. */
    public NBTTagCompound getEntityData()
    {
        if (customEntityData == null)
        {
            customEntityData = new NBTTagCompound();
        }
        return customEntityData;
    }

    public String registerExtendedProperties(String identifier, IExtendedEntityProperties properties)
    {
        if (identifier == null)
        {
            identifier = "";
        }
        if (extendedProperties.containsKey(identifier))
        {
            int i = 1;
            while (extendedProperties.containsKey(identifier + i))
            {
                i++;
            }
            identifier = identifier + i;
        }
        extendedProperties.put(identifier, properties);
        return identifier;
    }

    public IExtendedEntityProperties getExtendedProperties(String identifier)
    {
        return extendedProperties.get(identifier);
    }

    @Override
    public String toString()
    {
        return getClass().getSimpleName() + "['" + func_70005_c_() + "'/" + entityId + ", x=" + field_70165_t + ", y=" + field_70163_u + ", z=" + field_70161_v + "]";
    }
}
