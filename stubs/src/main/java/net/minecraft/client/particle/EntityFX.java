/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.particle.EntityFX (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.particle;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** A particle: an entity that ages and dies at its maximum age. Drawing does nothing. */
public class EntityFX extends Entity
{
    public static double field_70556_an;
    public static double field_70554_ao;
    public static double field_70555_ap;

    public int field_70546_d;
    public int field_70547_e = 20;
    public float field_70544_f = 1.0F;
    public float field_70552_h = 1.0F;
    public float field_70553_i = 1.0F;
    public float field_70551_j = 1.0F;

    public EntityFX(World world, double x, double y, double z, double motionX, double motionY, double motionZ)
    {
        super(world);
        func_70105_a(0.2F, 0.2F);
        func_70107_b(x, y, z);
        field_70169_q = x;
        field_70167_r = y;
        field_70166_s = z;
        // Motion is kept as given, without Minecraft's random spread.
        field_70159_w = motionX;
        field_70181_x = motionY;
        field_70179_y = motionZ;
    }

    protected void func_70088_a()
    {
    }

    protected void func_70037_a(NBTTagCompound nbt)
    {
    }

    protected void func_70014_b(NBTTagCompound nbt)
    {
    }

    /**
     * Only ages it; Minecraft also applies gravity, moves the particle and slows its motion each
     * tick, so here it never moves.
     */
    public void func_70071_h_()
    {
        field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        if (field_70546_d++ >= field_70547_e)
        {
            func_70106_y();
        }
    }

    /** getFXLayer */
    public int func_70537_b()
    {
        return 0;
    }

    /** renderParticle */
    public void func_70539_a(Tessellator tessellator, float partialTicks, float rotationX, float rotationXZ, float rotationZ, float rotationYZ, float rotationXY)
    {
    }
}
