/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.world.IBlockAccess (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.world;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;

public interface IBlockAccess
{
    /** getBlock */
    Block func_147439_a(int x, int y, int z);

    /** getTileEntity */
    TileEntity func_147438_o(int x, int y, int z);

    /** getBlockMetadata */
    int func_72805_g(int x, int y, int z);

    /** isAirBlock */
    boolean func_147437_c(int x, int y, int z);
}
