/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityLookHelper (see README, "Stand-ins"): only the members the project calls.
 * onUpdateLook turns the head and body straight to the set position.
 */
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;

/**
 * Aims head yaw and pitch at the point in a single step. The yaw and pitch limits are dropped,
 * where vanilla turns by at most those each tick and eases the head back when idle.
 */
public class EntityLookHelper
{
    private final EntityLiving entity;
    private boolean isLooking;
    private double posX;
    private double posY;
    private double posZ;

    public EntityLookHelper(EntityLiving entity)
    {
        this.entity = entity;
    }

    /** setLookPositionWithEntity */
    public void func_75651_a(Entity target, float deltaYaw, float deltaPitch)
    {
        double eyes = target instanceof EntityLivingBase ? target.field_70163_u + target.func_70047_e() : (target.field_70121_D.field_72338_b + target.field_70121_D.field_72337_e) / 2.0D;
        func_75650_a(target.field_70165_t, eyes, target.field_70161_v, deltaYaw, deltaPitch);
    }

    /** setLookPosition */
    public void func_75650_a(double x, double y, double z, float deltaYaw, float deltaPitch)
    {
        posX = x;
        posY = y;
        posZ = z;
        isLooking = true;
    }

    /** onUpdateLook */
    public void func_75649_a()
    {
        if (!isLooking)
        {
            return;
        }
        isLooking = false;
        double dx = posX - entity.field_70165_t;
        double dy = posY - (entity.field_70163_u + entity.func_70047_e());
        double dz = posZ - entity.field_70161_v;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        entity.field_70759_as = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
        entity.field_70125_A = (float) -(Math.atan2(dy, horizontal) * 180.0D / Math.PI);
    }
}
