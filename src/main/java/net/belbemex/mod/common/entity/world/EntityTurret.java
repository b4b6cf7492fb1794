package net.belbemex.mod.common.entity.world;

import java.util.List;

import net.belbemex.mod.common.managers.Manager_Damage_Sources;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.IMob;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * Automatic turret. Every 10 ticks it turns its head to the nearest hostile mob within 16 blocks
 * that it can see and fires at it; the muzzle flash shows for two ticks after each shot. The aim
 * runs on both sides so the client shows the same head and flash; only the server deals damage.
 */
public class EntityTurret extends Entity {

    private static final double RANGE = 16.0D;
    private static final float DAMAGE = 4.0F;

    private int flashTimer;

    public EntityTurret(World world) {
        super(world);
        func_70105_a(0.8F, 1.4F);
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    public boolean func_70067_L() {
        return true;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (flashTimer > 0) {
            flashTimer--;
        }
        if (field_70173_aa % 10 != 0) {
            return;
        }
        EntityLivingBase target = findTarget();
        if (target == null) {
            return;
        }
        double dx = target.field_70165_t - field_70165_t;
        double dz = target.field_70161_v - field_70161_v;
        field_70177_z = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        flashTimer = 2;
        func_85030_a("deci:entity.turret.fire", 1.0F, 1.0F);
        if (!field_70170_p.field_72995_K) {
            target.func_70097_a(Manager_Damage_Sources.turret, DAMAGE);
        }
    }

    /**
     * The nearest living hostile mob in range with no block between the turret's head and it.
     */
    private EntityLivingBase findTarget() {
        List entities = field_70170_p.func_72872_a(EntityLivingBase.class, AxisAlignedBB.func_72330_a(
                field_70165_t - RANGE, field_70163_u - RANGE, field_70161_v - RANGE, field_70165_t + RANGE, field_70163_u + RANGE, field_70161_v + RANGE));
        EntityLivingBase nearest = null;
        double best = RANGE * RANGE;
        Vec3 head = Vec3.func_72443_a(field_70165_t, field_70163_u + field_70131_O, field_70161_v);
        for (Object o : entities) {
            EntityLivingBase entity = (EntityLivingBase) o;
            double distance = func_70068_e(entity);
            if (entity instanceof IMob && entity.func_70089_S() && distance < best
                    && field_70170_p.func_72933_a(head, Vec3.func_72443_a(entity.field_70165_t, entity.field_70163_u + entity.func_70047_e(), entity.field_70161_v)) == null) {
                nearest = entity;
                best = distance;
            }
        }
        return nearest;
    }

    public int getFlashTimer() {
        return flashTimer;
    }

    @Override
    protected void func_70037_a(NBTTagCompound nbt) {
    }

    @Override
    protected void func_70014_b(NBTTagCompound nbt) {
    }
}
