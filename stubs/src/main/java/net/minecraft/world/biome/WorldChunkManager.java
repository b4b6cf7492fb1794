/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.world.biome.WorldChunkManager (see README, "Stand-ins"): only the members the project calls.
 * Every place is in the plains.
 */
package net.minecraft.world.biome;

public class WorldChunkManager
{
    /** getBiomeGenAt */
    public BiomeGenBase func_76935_a(int x, int z)
    {
        return BiomeGenBase.func_150565_n()[1];
    }
}
