/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.util.AxisAlignedBB (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.util;

public class AxisAlignedBB
{
    public double field_72340_a;
    public double field_72338_b;
    public double field_72339_c;
    public double field_72336_d;
    public double field_72337_e;
    public double field_72334_f;

    protected AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        func_72324_b(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** getBoundingBox */
    public static AxisAlignedBB func_72330_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /** setBounds (in place) */
    public AxisAlignedBB func_72324_b(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        field_72340_a = minX;
        field_72338_b = minY;
        field_72339_c = minZ;
        field_72336_d = maxX;
        field_72337_e = maxY;
        field_72334_f = maxZ;
        return this;
    }

    /** expand: a new box grown by x, y, z on both sides */
    public AxisAlignedBB func_72314_b(double x, double y, double z)
    {
        return func_72330_a(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    /** addCoord: a new box stretched towards x, y, z */
    public AxisAlignedBB func_72321_a(double x, double y, double z)
    {
        return func_72330_a(field_72340_a + Math.min(x, 0), field_72338_b + Math.min(y, 0), field_72339_c + Math.min(z, 0),
                field_72336_d + Math.max(x, 0), field_72337_e + Math.max(y, 0), field_72334_f + Math.max(z, 0));
    }

    /** intersectsWith */
    public boolean func_72326_a(AxisAlignedBB other)
    {
        return other.field_72336_d > field_72340_a && other.field_72340_a < field_72336_d
                && other.field_72337_e > field_72338_b && other.field_72338_b < field_72337_e
                && other.field_72334_f > field_72339_c && other.field_72339_c < field_72334_f;
    }

    /** isVecInside */
    public boolean func_72318_a(Vec3 v)
    {
        return v.field_72450_a > field_72340_a && v.field_72450_a < field_72336_d
                && v.field_72448_b > field_72338_b && v.field_72448_b < field_72337_e
                && v.field_72449_c > field_72339_c && v.field_72449_c < field_72334_f;
    }

    @Override
    public String toString()
    {
        return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
    }
}
