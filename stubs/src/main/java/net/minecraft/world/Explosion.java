/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.world.Explosion (see README, "Stand-ins"): only the members the project calls.
 * It hurts and pushes the entities around it; blocks are not destroyed.
 */
package net.minecraft.world;

import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;

public class Explosion
{
    /** explosionX/Y/Z */
    public double field_77284_b;
    public double field_77285_c;
    public double field_77282_d;
    /** exploder */
    public Entity field_77283_e;
    /** explosionSize */
    public float field_77280_f;
    private final World world;

    public Explosion(World world, Entity exploder, double x, double y, double z, float size)
    {
        this.world = world;
        this.field_77283_e = exploder;
        this.field_77284_b = x;
        this.field_77285_c = y;
        this.field_77282_d = z;
        this.field_77280_f = size;
    }

    /** Damages each entity within twice the size, more the nearer it is, and pushes it away. */
    public void explode()
    {
        double radius = field_77280_f * 2.0F;
        AxisAlignedBB area = AxisAlignedBB.func_72330_a(field_77284_b - radius - 1, field_77285_c - radius - 1, field_77282_d - radius - 1,
                field_77284_b + radius + 1, field_77285_c + radius + 1, field_77282_d + radius + 1);
        List entities = world.func_72839_b(field_77283_e, area);
        for (Object o : entities)
        {
            Entity entity = (Entity) o;
            double distance = entity.func_70011_f(field_77284_b, field_77285_c, field_77282_d) / radius;
            if (distance > 1.0D)
            {
                continue;
            }
            double impact = 1.0D - distance;
            entity.func_70097_a(DamageSource.setExplosionSource(field_77283_e), (float) (int) ((impact * impact + impact) / 2.0D * 8.0D * radius + 1.0D));
            double dx = entity.field_70165_t - field_77284_b;
            double dy = entity.field_70163_u + entity.func_70047_e() - field_77285_c;
            double dz = entity.field_70161_v - field_77282_d;
            double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (length > 0)
            {
                entity.field_70159_w += dx / length * impact;
                entity.field_70181_x += dy / length * impact;
                entity.field_70179_y += dz / length * impact;
            }
        }
    }
}
