package net.belbemex.mod.common.block.multiblock;

/**
 * Size of a multiblock, counted in blocks along +x, +y and +z from the cell it is placed at.
 */
public class MultiblockStats {

	private final int sizeX;
	private final int sizeY;
	private final int sizeZ;

	public MultiblockStats(int sizeX, int sizeY, int sizeZ)
		{
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		this.sizeZ = sizeZ;
		}

	public int getSizeX()
		{
		return sizeX;
		}

	public int getSizeY()
		{
		return sizeY;
		}

	public int getSizeZ()
		{
		return sizeZ;
		}
	}
