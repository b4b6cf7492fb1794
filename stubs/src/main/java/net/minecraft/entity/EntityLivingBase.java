/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.EntityLivingBase (see README, "Stand-ins"): only the members the project calls.
 * Damage goes through Forge's LivingAttackEvent, LivingHurtEvent, LivingDeathEvent and LivingDropsEvent; armor does not reduce it. There is no gravity for living entities.
 */
package net.minecraft.entity;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import net.minecraft.entity.ai.attributes.BaseAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Keeps health in a plain field rather than vanilla's data watcher, and holds the five equipment
 * slots that vanilla leaves to EntityLiving. Damage goes through the attack event, then the hurt
 * event, then the health change, and at zero health to death with captured drops.
 */
public abstract class EntityLivingBase extends Entity
{
    private BaseAttributeMap attributeMap;
    private float health;
    private final Map<Integer, PotionEffect> activePotionsMap = new LinkedHashMap<Integer, PotionEffect>();
    private final ItemStack[] equipment = new ItemStack[5];
    private EntityLivingBase entityLivingToAttack;
    private boolean dead;

    /** isSwingInProgress */
    public boolean field_82175_bq;
    /** swingProgressInt */
    public int field_110158_av;
    /** hurtTime, deathTime */
    public int field_70737_aN;
    public int field_70725_aQ;
    /** renderYawOffset, rotationYawHead, prevRotationYawHead */
    public float field_70761_aq;
    public float field_70759_as;
    public float field_70758_at;
    /** moveStrafing, moveForward */
    public float field_70702_br;
    public float field_70701_bs;
    public int field_70718_bc;

    public EntityLivingBase(World world)
    {
        super(world);
        func_110147_ax();
        func_70606_j(func_110138_aP());
        field_70156_m = true;
        field_70759_as = field_70177_z;
    }

    /**
     * Empty, so no data watcher entries are registered, unlike vanilla.
     */
    protected void func_70088_a()
    {
    }

    /** applyEntityAttributes: registers the attributes the entity has */
    protected void func_110147_ax()
    {
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111266_c);
        func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
    }

    /** getAttributeMap */
    public BaseAttributeMap func_110140_aT()
    {
        if (attributeMap == null)
        {
            attributeMap = new BaseAttributeMap();
        }
        return attributeMap;
    }

    /** getEntityAttribute: null if the entity lacks it */
    public IAttributeInstance func_110148_a(IAttribute attribute)
    {
        return func_110140_aT().func_111151_a(attribute);
    }

    /** getHealth */
    public final float func_110143_aJ()
    {
        return health;
    }

    /** setHealth (0 .. max health) */
    public void func_70606_j(float value)
    {
        health = MathHelper.func_76131_a(value, 0.0F, func_110138_aP());
    }

    /** getMaxHealth */
    public final float func_110138_aP()
    {
        IAttributeInstance max = func_110148_a(SharedMonsterAttributes.field_111267_a);
        // Falls back to 20 when max health is not registered. Vanilla reads the attribute with no
        // null check.
        return max == null ? 20.0F : (float) max.func_111126_e();
    }

    protected void func_70076_C()
    {
        func_70097_a(DamageSource.field_76380_i, 4.0F);
    }

    public boolean func_70089_S()
    {
        return !field_70128_L && health > 0.0F;
    }

    /** getRNG */
    public Random func_70681_au()
    {
        return field_70146_Z;
    }

    /** getAITarget: the last living entity that hurt this one */
    public EntityLivingBase func_70643_av()
    {
        return entityLivingToAttack;
    }

    /** setRevengeTarget */
    public void func_70604_c(EntityLivingBase attacker)
    {
        entityLivingToAttack = attacker;
    }

    /** isAIEnabled */
    protected boolean func_70650_aV()
    {
        return false;
    }

    /** getHeldItem */
    public ItemStack func_70694_bm()
    {
        return func_71124_b(0);
    }

    /** getEquipmentInSlot: 0 held item, 1 boots .. 4 helmet */
    public ItemStack func_71124_b(int slot)
    {
        return equipment[slot];
    }

    public void func_70062_b(int slot, ItemStack stack)
    {
        equipment[slot] = stack;
    }

    /** getCurrentArmor: 0 boots .. 3 helmet */
    public ItemStack func_82169_q(int slot)
    {
        return func_71124_b(slot + 1);
    }

    /** attackEntityAsMob: a plain living entity deals no melee damage */
    public boolean func_70652_k(Entity target)
    {
        return false;
    }

    /** swingItem */
    public void func_71038_i()
    {
        field_110158_av = -1;
        // Restarts the swing on every call and notifies no clients. Vanilla ignores calls during
        // the first half of a running swing.
        field_82175_bq = true;
    }

    /** setPositionAndUpdate */
    public void func_70634_a(double x, double y, double z)
    {
        func_70012_b(x, y, z, field_70177_z, field_70125_A);
    }

    /** getSoundVolume */
    protected float func_70599_aP()
    {
        return 1.0F;
    }

    /** getSoundPitch */
    protected float func_70647_i()
    {
        // Gives children no higher pitch, unlike vanilla.
        return (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) * 0.2F + 1.0F;
    }

    /** getHurtSound */
    protected String func_70621_aR()
    {
        return "game.neutral.hurt";
    }

    /** getDeathSound */
    protected String func_70673_aS()
    {
        return "game.neutral.die";
    }

    /** isPlayerSleeping */
    public boolean func_70608_bn()
    {
        return false;
    }

    /** getPosition: the position as a vector */
    public Vec3 func_70666_h(float partialTicks)
    {
        // Ignores partialTicks. Vanilla interpolates from the previous position when it is not 1.
        return Vec3.func_72443_a(field_70165_t, field_70163_u, field_70161_v);
    }

    /** getLook: the unit vector the entity looks along */
    public Vec3 func_70676_i(float partialTicks)
    {
        float yaw = field_70177_z * (float) Math.PI / 180.0F;
        float pitch = field_70125_A * (float) Math.PI / 180.0F;
        float horizontal = MathHelper.func_76134_b(pitch);
        return Vec3.func_72443_a(-MathHelper.func_76126_a(yaw) * horizontal, -MathHelper.func_76126_a(pitch), MathHelper.func_76134_b(yaw) * horizontal);
    }

    public Vec3 func_70040_Z()
    {
        return func_70676_i(1.0F);
    }

    /** canBeCollidedWith: a living entity can be hit until it is dead */
    @Override
    public boolean func_70067_L()
    {
        return !field_70128_L;
    }

    /** rayTrace: the first block hit within distance along the look vector */
    public MovingObjectPosition func_70614_a(double distance, float partialTicks)
    {
        Vec3 from = func_70666_h(partialTicks).func_72441_c(0, func_70047_e(), 0);
        Vec3 look = func_70676_i(partialTicks);
        Vec3 to = from.func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance);
        return field_70170_p.func_72933_a(from, to);
    }

    /** canEntityBeSeen: no opaque block between the eyes */
    public boolean func_70685_l(Entity other)
    {
        return field_70170_p.func_72933_a(Vec3.func_72443_a(field_70165_t, field_70163_u + func_70047_e(), field_70161_v),
                Vec3.func_72443_a(other.field_70165_t, other.field_70163_u + other.func_70047_e(), other.field_70161_v)) == null;
    }

    /** addPotionEffect */
    public void func_70690_d(PotionEffect effect)
    {
        // Has no isPotionApplicable check and changes no attributes when an effect starts or
        // combines, unlike vanilla.
        PotionEffect current = activePotionsMap.get(effect.func_76456_a());
        if (current != null)
        {
            current.func_76452_a(effect);
        }
        else
        {
            activePotionsMap.put(effect.func_76456_a(), new PotionEffect(effect));
        }
    }

    /** isPotionActive */
    public boolean func_70644_a(Potion potion)
    {
        return activePotionsMap.containsKey(potion.field_76415_H);
    }

    /** getActivePotionEffect */
    public PotionEffect func_70660_b(Potion potion)
    {
        return activePotionsMap.get(potion.field_76415_H);
    }

    /** removePotionEffect */
    public void func_82170_o(int potionId)
    {
        activePotionsMap.remove(potionId);
    }

    /** clearActivePotions */
    public void func_70674_bp()
    {
        activePotionsMap.clear();
    }

    /** attackEntityFrom: LivingAttackEvent, then damageEntity; returns whether the entity was hurt */
    public boolean func_70097_a(DamageSource source, float amount)
    {
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source)))
        {
            return false;
        }
        if (func_85032_ar() || field_70170_p.field_72995_K || health <= 0.0F)
        {
            return false;
        }
        // Each hit that gets this far deals its full amount. Vanilla's hurt-resistance window,
        // knockback, hurt sound and combat tracking are absent.
        field_70737_aN = 10;
        Entity attacker = source.func_76346_g();
        if (attacker instanceof EntityLivingBase)
        {
            func_70604_c((EntityLivingBase) attacker);
        }
        if (attacker instanceof EntityPlayer)
        {
            field_70718_bc = 100;
        }
        func_70018_K();
        func_70665_d(source, amount);
        if (health <= 0.0F)
        {
            func_70645_a(source);
        }
        return true;
    }

    /** damageEntity: LivingHurtEvent handlers may change or cancel the damage */
    protected void func_70665_d(DamageSource source, float amount)
    {
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.ammount <= 0.0F)
        {
            return;
        }
        func_70606_j(health - event.ammount);
    }

    /** onDeath: LivingDeathEvent, then the drops through LivingDropsEvent */
    public void func_70645_a(DamageSource source)
    {
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)) || dead)
        {
            return;
        }
        dead = true;
        if (!field_70170_p.field_72995_K)
        {
            captureDrops = true;
            capturedDrops.clear();
            // Looting is always 0 and no equipment or rare drops are added. Vanilla takes looting
            // from the killer's weapon.
            func_70628_a(field_70718_bc > 0, 0);
            captureDrops = false;
            if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this)))
            {
                for (EntityItem item : capturedDrops)
                {
                    field_70170_p.func_72838_d(item);
                }
            }
        }
    }

    /** dropFewItems */
    protected void func_70628_a(boolean recentlyHit, int looting)
    {
    }

    public void func_70071_h_()
    {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this)))
        {
            return;
        }
        super.func_70071_h_();
        func_70636_d();
    }

    public void func_70030_z()
    {
        super.func_70030_z();
        // This tick has no suffocation or drowning check, unlike vanilla.
        field_70758_at = field_70759_as;
        if (field_70737_aN > 0)
        {
            --field_70737_aN;
        }
        if (field_70718_bc > 0)
        {
            --field_70718_bc;
        }
        if (field_82175_bq && ++field_110158_av >= 6)
        {
            field_110158_av = 0;
            field_82175_bq = false;
        }
        for (Iterator<PotionEffect> it = activePotionsMap.values().iterator(); it.hasNext(); )
        {
            if (!it.next().func_76455_a(this))
            {
                it.remove();
            }
        }
        if (health <= 0.0F)
        {
            func_70609_aI();
        }
    }

    /** onDeathUpdate: a dead creature is removed after 20 ticks */
    protected void func_70609_aI()
    {
        if (++field_70725_aQ == 20)
        {
            func_70106_y();
        }
    }

    /** onLivingUpdate: moves by the motion, which then slows down */
    public void func_70636_d()
    {
        // Runs no AI, jumping or entity pushing. Vanilla also zeroes each axis on its own once it
        // drops below 0.005.
        if (Math.abs(field_70159_w) > 0.003D || Math.abs(field_70181_x) > 0.003D || Math.abs(field_70179_y) > 0.003D)
        {
            func_70091_d(field_70159_w, field_70181_x, field_70179_y);
            field_70159_w *= 0.91D;
            field_70181_x *= 0.98D;
            field_70179_y *= 0.91D;
        }
        else
        {
            field_70159_w = field_70181_x = field_70179_y = 0.0D;
        }
    }

    public void func_70014_b(NBTTagCompound nbt)
    {
        // Only health is saved. Vanilla also writes hurt and death times, absorption, potion
        // effects and attributes.
        nbt.func_74776_a("HealF", health);
    }

    public void func_70037_a(NBTTagCompound nbt)
    {
        if (nbt.func_74764_b("HealF"))
        {
            func_70606_j(nbt.func_74760_g("HealF"));
        }
    }
}
