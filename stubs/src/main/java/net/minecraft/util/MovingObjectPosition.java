/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.util.MovingObjectPosition (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition
{
    public int field_72311_b;
    public int field_72312_c;
    public int field_72309_d;
    public Vec3 field_72307_f;
    public Entity field_72308_g;

    /** A block hit at x, y, z. */
    public MovingObjectPosition(int x, int y, int z, Vec3 hitVec)
    {
        field_72311_b = x;
        field_72312_c = y;
        field_72309_d = z;
        field_72307_f = copyOf(hitVec);
    }

    /** An entity hit. */
    public MovingObjectPosition(Entity entity)
    {
        field_72308_g = entity;
        field_72307_f = Vec3.func_72443_a(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
    }

    private static Vec3 copyOf(Vec3 v)
    {
        return Vec3.func_72443_a(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }
}
