package net.belbemex.mod.common.managers;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;

/**
 * The mod's own block materials.
 */
public class Manager_Materials {

    /**
     * Material of the map barrier: solid and not replaceable, with no map colour.
     */
    public static final Material BARRIER = new Material(MapColor.field_151660_b);

}
