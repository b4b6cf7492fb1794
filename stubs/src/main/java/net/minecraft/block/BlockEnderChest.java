/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.block.BlockEnderChest (see README, "Stand-ins"): only the members the project calls.
 * Only its type is used (instanceof).
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockEnderChest extends Block
{
    public BlockEnderChest()
    {
        super(Material.field_151576_e);
    }
}
