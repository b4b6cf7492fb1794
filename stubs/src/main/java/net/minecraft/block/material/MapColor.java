/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.block.material.MapColor (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.block.material;

public class MapColor
{
    public static final MapColor field_151660_b = new MapColor();
}
