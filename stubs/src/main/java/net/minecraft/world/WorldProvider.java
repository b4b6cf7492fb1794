/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.world.WorldProvider (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.world;

public class WorldProvider
{
    /** dimensionId */
    public int field_76574_g;

    public WorldProvider(int dimensionId)
    {
        this.field_76574_g = dimensionId;
    }

    /** getDimensionName */
    public String func_80007_l()
    {
        return field_76574_g == 0 ? "Overworld" : "DIM" + field_76574_g;
    }
}
