/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.block.BlockHopper (see README, "Stand-ins"): only the members the project calls.
 * Only its type is used (instanceof).
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockHopper extends Block
{
    public BlockHopper()
    {
        super(Material.field_151573_f);
    }
}
