/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.block.BlockChest (see README, "Stand-ins"): only the members the project calls.
 * It has no tile entity of its own here.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockChest extends BlockContainer
{
    public BlockChest(int type)
    {
        super(Material.field_151575_d);
    }

    public TileEntity func_149915_a(World world, int meta)
    {
        return null;
    }

    public boolean func_149662_c()
    {
        return false;
    }
}
