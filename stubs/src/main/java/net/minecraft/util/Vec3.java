/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.util.Vec3 (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.util;

public class Vec3
{
    public double field_72450_a;
    public double field_72448_b;
    public double field_72449_c;

    protected Vec3(double x, double y, double z)
    {
        // A -0.0 component is kept here, unlike the real constructor, which turns it into 0.0.
        field_72450_a = x;
        field_72448_b = y;
        field_72449_c = z;
    }

    /** createVectorHelper */
    public static Vec3 func_72443_a(double x, double y, double z)
    {
        return new Vec3(x, y, z);
    }

    /** addVector */
    public Vec3 func_72441_c(double x, double y, double z)
    {
        return func_72443_a(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    /** lengthVector */
    public double func_72433_c()
    {
        return Math.sqrt(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c);
    }

    /** distanceTo */
    public double func_72438_d(Vec3 other)
    {
        return Math.sqrt(func_72436_e(other));
    }

    /** squareDistanceTo */
    public double func_72436_e(Vec3 other)
    {
        double dx = other.field_72450_a - field_72450_a;
        double dy = other.field_72448_b - field_72448_b;
        double dz = other.field_72449_c - field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public String toString()
    {
        return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
    }
}
