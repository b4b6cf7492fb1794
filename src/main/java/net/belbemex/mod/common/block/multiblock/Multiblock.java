package net.belbemex.mod.common.block.multiblock;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * A block that fills a box of cells when placed and is removed as a whole when any cell breaks.
 * Every cell holds a MultiblockTile pointing at the cell it was placed from; loot and other state
 * belong to that origin.
 */
public class Multiblock extends BlockContainer
	{
	private final MultiblockStats stats;

	public Multiblock(Material material, MultiblockStats stats)
		{
		super(material);
		this.stats = stats;
		}

	/** The whole box from this cell towards +x, +y, +z must be air. */
	@Override
	public boolean func_149742_c(World world, int x, int y, int z)
		{
		return MultiblockUtil.canPlace(world, x, y, z, stats);
		}

	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack)
		{
		if (!world.field_72995_K)
			{
			MultiblockUtil.blockPlaced(world, x, y, z, this, world.func_72805_g(x, y, z));
			}
		}

	@Override
	public void func_149749_a(World world, int x, int y, int z, Block block, int meta)
		{
		MultiblockUtil.blockRemoved(world, x, y, z);
		}

	@Override
	public TileEntity func_149915_a(World world, int meta)
		{
		return new MultiblockTile(stats);
		}
	}
