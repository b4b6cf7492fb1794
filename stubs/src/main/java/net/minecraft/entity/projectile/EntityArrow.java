/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.projectile.EntityArrow (see README, "Stand-ins"): only the members the project calls.
 * It flies by its motion with gravity, hurts the first living entity it meets and stops in the first solid block.
 */
package net.minecraft.entity.projectile;

import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class EntityArrow extends Entity
{
    /** canBePickedUp: 0 no, 1 yes, 2 creative only */
    public int field_70251_a;
    /** shootingEntity */
    public Entity field_70250_c;
    private double damage = 2.0D;
    private boolean inGround;

    public EntityArrow(World world)
    {
        super(world);
        func_70105_a(0.5F, 0.5F);
    }

    /** Shot by the shooter along its look with the given speed. */
    public EntityArrow(World world, EntityLivingBase shooter, float speed)
    {
        this(world);
        field_70250_c = shooter;
        func_70012_b(shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e(), shooter.field_70161_v, shooter.field_70177_z, shooter.field_70125_A);
        field_70159_w = -MathHelper.func_76126_a(field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(field_70125_A / 180.0F * (float) Math.PI);
        field_70179_y = MathHelper.func_76134_b(field_70177_z / 180.0F * (float) Math.PI) * MathHelper.func_76134_b(field_70125_A / 180.0F * (float) Math.PI);
        field_70181_x = -MathHelper.func_76126_a(field_70125_A / 180.0F * (float) Math.PI);
        func_70186_c(field_70159_w, field_70181_x, field_70179_y, speed * 1.5F, 1.0F);
    }

    protected void func_70088_a()
    {
    }

    /** setThrowableHeading */
    public void func_70186_c(double x, double y, double z, float speed, float inaccuracy)
    {
        double length = Math.sqrt(x * x + y * y + z * z);
        field_70159_w = (x / length + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * speed;
        field_70181_x = (y / length + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * speed;
        field_70179_y = (z / length + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * speed;
    }

    /** setDamage */
    public void func_70239_b(double damage)
    {
        this.damage = damage;
    }

    public void func_70071_h_()
    {
        super.func_70071_h_();
        if (inGround)
        {
            // An arrow in the ground stays as it is for good. Unlike the real class, this stub
            // never despawns it after 1200 ticks and has no pickup by players, so the pickup field
            // is only saved and loaded.
            return;
        }
        Vec3 from = Vec3.func_72443_a(field_70165_t, field_70163_u, field_70161_v);
        Vec3 to = Vec3.func_72443_a(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        if (!field_70170_p.field_72995_K)
        {
            List entities = field_70170_p.func_72872_a(EntityLivingBase.class, field_70121_D.func_72321_a(field_70159_w, field_70181_x, field_70179_y).func_72314_b(0.3D, 0.3D, 0.3D));
            for (Object o : entities)
            {
                Entity target = (Entity) o;
                if (target != field_70250_c || field_70173_aa >= 5)
                {
                    float speed = MathHelper.func_76133_a(field_70159_w * field_70159_w + field_70181_x * field_70181_x + field_70179_y * field_70179_y);
                    // There is no critical-hit bonus, fire or knockback here. A refused hit moves
                    // on to the next entity in the list, whereas the real arrow only hits the
                    // nearest one and bounces back when that hit is refused.
                    int amount = MathHelper.func_76143_f(speed * damage);
                    DamageSource source = new EntityDamageSourceIndirect("arrow", this, field_70250_c == null ? this : field_70250_c).func_76349_b();
                    if (target.func_70097_a(source, amount))
                    {
                        func_70106_y();
                        return;
                    }
                }
            }
        }
        MovingObjectPosition hit = field_70170_p.func_72933_a(from, to);
        if (hit != null)
        {
            func_70107_b(hit.field_72307_f.field_72450_a, hit.field_72307_f.field_72448_b, hit.field_72307_f.field_72449_c);
            field_70159_w = field_70181_x = field_70179_y = 0.0D;
            inGround = true;
            return;
        }
        func_70107_b(to.field_72450_a, to.field_72448_b, to.field_72449_c);
        field_70159_w *= 0.99D;
        field_70181_x *= 0.99D;
        field_70179_y *= 0.99D;
        field_70181_x -= 0.05D;
    }

    public void func_70014_b(NBTTagCompound nbt)
    {
        nbt.func_74757_a("inGround", inGround);
        nbt.func_74780_a("damage", damage);
        nbt.func_74774_a("pickup", (byte) field_70251_a);
    }

    public void func_70037_a(NBTTagCompound nbt)
    {
        inGround = nbt.func_74767_n("inGround");
        if (nbt.func_74764_b("damage"))
        {
            damage = nbt.func_74769_h("damage");
        }
        field_70251_a = nbt.func_74771_c("pickup");
    }
}
