/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.util.ChunkCoordinates (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.util;

public class ChunkCoordinates implements Comparable<ChunkCoordinates>
{
    public int field_71574_a;
    public int field_71572_b;
    public int field_71573_c;

    public ChunkCoordinates(int x, int y, int z)
    {
        field_71574_a = x;
        field_71572_b = y;
        field_71573_c = z;
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof ChunkCoordinates))
        {
            return false;
        }
        ChunkCoordinates c = (ChunkCoordinates) o;
        return field_71574_a == c.field_71574_a && field_71572_b == c.field_71572_b && field_71573_c == c.field_71573_c;
    }

    @Override
    public int hashCode()
    {
        // The real class hashes the fields with shifts, not by 31, so hash values differ; equality
        // is the same.
        return 31 * (31 * field_71574_a + field_71572_b) + field_71573_c;
    }

    public int compareTo(ChunkCoordinates c)
    {
        if (field_71572_b != c.field_71572_b)
        {
            return field_71572_b - c.field_71572_b;
        }
        if (field_71573_c != c.field_71573_c)
        {
            return field_71573_c - c.field_71573_c;
        }
        return field_71574_a - c.field_71574_a;
    }

    @Override
    public String toString()
    {
        return "Pos{x=" + field_71574_a + ", y=" + field_71572_b + ", z=" + field_71573_c + "}";
    }
}
