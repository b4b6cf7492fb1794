/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.block.material.Material (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.block.material;

public class Material
{
    public static final Material field_151579_a = new Material(MapColor.field_151660_b).setReplaceable().setNotSolid();
    public static final Material field_151577_b = new Material(MapColor.field_151660_b);
    public static final Material field_151578_c = new Material(MapColor.field_151660_b);
    public static final Material field_151575_d = new Material(MapColor.field_151660_b);
    public static final Material field_151576_e = new Material(MapColor.field_151660_b);
    public static final Material field_151573_f = new Material(MapColor.field_151660_b);
    public static final Material field_151585_k = new Material(MapColor.field_151660_b).setNotSolid();
    public static final Material field_151580_n = new Material(MapColor.field_151660_b);
    public static final Material field_151593_r = new Material(MapColor.field_151660_b).setNotSolid();
    public static final Material field_151595_p = new Material(MapColor.field_151660_b);

    private boolean replaceable;
    private boolean solid = true;

    /**
     * The colour is ignored in this stub, unlike Minecraft, which stores it as the material's map
     * colour.
     */
    public Material(MapColor color)
    {
    }

    private Material setReplaceable()
    {
        replaceable = true;
        return this;
    }

    private Material setNotSolid()
    {
        solid = false;
        return this;
    }

    /** isLiquid: no material here is a liquid */
    public boolean func_76224_d()
    {
        // Unlike Minecraft, whose water and lava materials are liquids.
        return false;
    }

    /** isSolid */
    public boolean func_76220_a()
    {
        return solid;
    }

    /** isReplaceable */
    public boolean func_76222_j()
    {
        return replaceable;
    }
}
