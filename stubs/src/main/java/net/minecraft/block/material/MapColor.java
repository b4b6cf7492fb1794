/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.block.material.MapColor (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.block.material;

public class MapColor
{
    public static final MapColor field_151660_b = new MapColor(0, 0);

    /** colorValue */
    public final int field_76291_p;
    /** colorIndex */
    public final int field_76290_q;

    public MapColor(int index, int color)
    {
        this.field_76290_q = index;
        this.field_76291_p = color;
    }
}
