/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.projectile.EntityThrowable (see README, "Stand-ins"): only the members the project calls.
 * It flies by its motion with gravity and calls onImpact when it meets a solid block or a living entity.
 */
package net.minecraft.entity.projectile;

import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class EntityThrowable extends Entity
{
    /** throwableShake */
    public int field_70191_b;
    private EntityLivingBase thrower;

    public EntityThrowable(World world)
    {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityThrowable(World world, EntityLivingBase thrower)
    {
        super(world);
        this.thrower = thrower;
        func_70105_a(0.25F, 0.25F);
        func_70012_b(thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e(), thrower.field_70161_v, thrower.field_70177_z, thrower.field_70125_A);
        float f = 0.4F;
        field_70159_w = -MathHelper.func_76126_a(field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(field_70125_A / 180.0F * (float) Math.PI) * f;
        field_70179_y = MathHelper.func_76134_b(field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(field_70125_A / 180.0F * (float) Math.PI) * f;
        field_70181_x = -MathHelper.func_76126_a((field_70125_A + func_70183_g()) / 180.0F * (float) Math.PI) * f;
        func_70186_c(field_70159_w, field_70181_x, field_70179_y, func_70182_d(), 1.0F);
    }

    public EntityThrowable(World world, double x, double y, double z)
    {
        super(world);
        func_70105_a(0.25F, 0.25F);
        func_70107_b(x, y, z);
    }

    protected void func_70088_a()
    {
    }

    /** the speed it is thrown with */
    protected float func_70182_d()
    {
        return 1.5F;
    }

    /** the pitch added to the throw */
    protected float func_70183_g()
    {
        return 0.0F;
    }

    /** getGravityVelocity */
    protected float func_70185_h()
    {
        return 0.03F;
    }

    /** setThrowableHeading: motion along x, y, z with the given speed and inaccuracy */
    public void func_70186_c(double x, double y, double z, float speed, float inaccuracy)
    {
        double length = Math.sqrt(x * x + y * y + z * z);
        x = x / length + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy;
        y = y / length + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy;
        z = z / length + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy;
        field_70159_w = x * speed;
        field_70181_x = y * speed;
        field_70179_y = z * speed;
    }

    /** onImpact */
    protected abstract void func_70184_a(MovingObjectPosition hit);

    public void func_70071_h_()
    {
        super.func_70071_h_();
        Vec3 from = Vec3.func_72443_a(field_70165_t, field_70163_u, field_70161_v);
        Vec3 to = Vec3.func_72443_a(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        MovingObjectPosition hit = field_70170_p.func_72933_a(from, to);
        if (!field_70170_p.field_72995_K)
        {
            List entities = field_70170_p.func_72872_a(EntityLivingBase.class, field_70121_D.func_72321_a(field_70159_w, field_70181_x, field_70179_y).func_72314_b(0.3D, 0.3D, 0.3D));
            for (Object o : entities)
            {
                if (o != thrower || field_70173_aa >= 5)
                {
                    // The first living entity in the swept box wins over any block hit, even one
                    // beyond that block. The real class takes the nearest collidable entity whose
                    // box the path crosses before the block.
                    hit = new MovingObjectPosition((Entity) o);
                    break;
                }
            }
        }
        if (hit != null)
        {
            func_70184_a(hit);
            // Returning here leaves the throwable unmoved this tick, whereas the real class still
            // moves it after onImpact.
            return;
        }
        func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        field_70159_w *= 0.99D;
        field_70181_x *= 0.99D;
        field_70179_y *= 0.99D;
        field_70181_x -= func_70185_h();
    }

    public void func_70014_b(NBTTagCompound nbt)
    {
        nbt.func_74774_a("shake", (byte) field_70191_b);
    }

    public void func_70037_a(NBTTagCompound nbt)
    {
        field_70191_b = nbt.func_74771_c("shake") & 255;
    }
}
