/*
 * Places, checks and removes box-shaped clusters of blocks that share one master tile entity.
 * canPlace tests that a box of the given size, starting at a corner, is all air. blockPlaced fills
 * the box from the master's origin and points each member tile at the master. blockRemoved clears
 * the whole box when any member goes.
 */
package net.belbemex.mod.common.block.multiblock;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class MultiblockUtil
	{

	public static boolean canPlace(World world, int x, int y, int z, MultiblockStats stats)
		{
		for (int xx = stats.getSizeX() - 1; xx >= 0; xx--)
			{
			for (int yy = stats.getSizeY() - 1; yy >= 0; yy--)
				{
				for (int zz = stats.getSizeZ() - 1; zz >= 0; zz--)
					{
					// Returns at the first non-air cell; a 2x3x2 size checks up to 12 cells, all
					// offset positively from (x, y, z).
					if (!world.func_147437_c(x + xx, y + yy, z + zz))
						{
						return false;
						}
					}
				}
			}
		return true;
		}

	public static void blockRemoved(World world, int x, int y, int z)
		{
		MultiblockTile tile = (MultiblockTile) world.func_147438_o(x, y, z);
		// Members are flagged as removing before they are set to air, so any later call for one of
		// them returns here and the cluster is cleared once.
		if (tile == null || tile.isRemoving())
			{
			return;
			}
		
		//break all blocks in the cluster
		int xx = tile.getOriginX();
		int yy = tile.getOriginY();
		int zz = tile.getOriginZ();
		for (int xxx = tile.getSizeX() - 1; xxx >= 0; xxx--)
			{
			for (int yyy = tile.getSizeY() - 1; yyy >= 0; yyy--)
				{
				for (int zzz = tile.getSizeZ() - 1; zzz >= 0; zzz--)
					{
					TileEntity te = world.func_147438_o(xx + xxx, yy + yyy, zz + zzz);
					if (te instanceof MultiblockTile)
						{
						((MultiblockTile) te).setRemoving(true);
						}
					world.func_147468_f(xx + xxx, yy + yyy, zz + zzz);
					}
				}
			}
		}

	public static void blockPlaced(World world, int x, int y, int z, Block block, int meta)
		{
		MultiblockTile master = (MultiblockTile) world.func_147438_o(x, y, z);
		master.setSelfMaster();

		int xx = master.getOriginX();
		int yy = master.getOriginY();
		int zz = master.getOriginZ();
		for (int xxx = master.getSizeX() - 1; xxx >= 0; xxx--)
			{
			for (int yyy = master.getSizeY() - 1; yyy >= 0; yyy--)
				{
				for (int zzz = master.getSizeZ() - 1; zzz >= 0; zzz--)
					{
					world.func_147465_d(xx + xxx, yy + yyy, zz + zzz, block, meta, 3);
					((MultiblockTile) world.func_147438_o(xx + xxx, yy + yyy, zz + zzz)).setMaster(x, y, z);
					}
				}
			}
		}
	}
