package net.belbemex.mod.common.block.multiblock;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * Tile entity of one cell of a multiblock. Every cell knows the cluster's size and its origin
 * (the master cell it was placed from).
 */
public class MultiblockTile extends TileEntity
	{
	private int originX, originY, originZ;
	private int sizeX, sizeY, sizeZ;
	private boolean removing;

	/** Used when the tile is loaded; size and origin come from NBT. */
	public MultiblockTile()
		{
		}

	public MultiblockTile(MultiblockStats stats)
		{
		sizeX = stats.getSizeX();
		sizeY = stats.getSizeY();
		sizeZ = stats.getSizeZ();
		}

	/** This cell is the origin of its cluster. */
	public void setSelfMaster()
		{
		setMaster(field_145851_c, field_145848_d, field_145849_e);
		}

	public void setMaster(int x, int y, int z)
		{
		originX = x;
		originY = y;
		originZ = z;
		}

	public boolean isRemoving()
		{
		return removing;
		}

	public void setRemoving(boolean removing)
		{
		this.removing = removing;
		}

	public int getOriginX() { return originX; }
	public int getOriginY() { return originY; }
	public int getOriginZ() { return originZ; }
	public int getSizeX() { return sizeX; }
	public int getSizeY() { return sizeY; }
	public int getSizeZ() { return sizeZ; }

	@Override
	public void func_145839_a(NBTTagCompound nbt)
		{
		super.func_145839_a(nbt);
		originX = nbt.func_74762_e("OriginX");
		originY = nbt.func_74762_e("OriginY");
		originZ = nbt.func_74762_e("OriginZ");
		sizeX = nbt.func_74762_e("SizeX");
		sizeY = nbt.func_74762_e("SizeY");
		sizeZ = nbt.func_74762_e("SizeZ");
		}

	@Override
	public void func_145841_b(NBTTagCompound nbt)
		{
		super.func_145841_b(nbt);
		nbt.func_74768_a("OriginX", originX);
		nbt.func_74768_a("OriginY", originY);
		nbt.func_74768_a("OriginZ", originZ);
		nbt.func_74768_a("SizeX", sizeX);
		nbt.func_74768_a("SizeY", sizeY);
		nbt.func_74768_a("SizeZ", sizeZ);
		}
	}
