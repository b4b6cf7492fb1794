package net.belbemex.mod.common.block.building;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.belbemex.mod.common.managers.Manager_Materials;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

/**
 * <p>Unbreakable, invisible map barrier block</p>
 */
public class BlockMapBarrier extends Block {

	/**
	 * Constructor for map barrier block
	 */
	public BlockMapBarrier() {
		// Unbreakable with a very high blast resistance, so neither mining nor explosions clear
		// the barrier; the unbreakable call comes after the hardness, which would undo it.
		super(Manager_Materials.BARRIER);
		func_149752_b(6000001.0F);
		func_149711_c(0.6F);
		func_149722_s();
		func_149649_H();
		field_149785_s = true;
		func_149658_d("deci:mapbarrier");
	}

	@Override
	public String func_149739_a() {

		return "tile.BlockMapBarrier";
	}

	/**
	 * Render type -1: the block is not rendered
	 */
	public int func_149645_b() {

		// Paired with the false results of the two checks below so the block is neither drawn nor
		// treated as a solid, light-blocking cube.
		return -1;
	}

	/**
	 * Shows particles at the block to players in creative mode
	 *
	 * @param world World the block is in
	 * @param x     x coord of block
	 * @param y     y coord of block
	 * @param z     z coord of block
	 * @param rand  rand
	 */
	@SideOnly(Side.CLIENT)
	public void func_149734_b(World world, int x, int y, int z, Random rand) {

		// Reads the local client player, so this runs only on the client; particles show only to a
		// player in creative mode, giving builders a way to see the barriers.
		Minecraft mc = Minecraft.func_71410_x();
		if (mc.field_71439_g.field_71075_bZ.field_75098_d) {
			world.func_72869_a("happyVillager", x + 0.6F, y + 0.5F, z + 0.55F, 0.0D, 5.0D, 0.0D);
		}
	}

	/**
	 * Whether this renders as a normal block
	 *
	 * @return False = not a normal block
	 */
	@Override
	public boolean func_149686_d() {

		return false;
	}

	/**
	 * Whether this is an opaque cube
	 *
	 * @return False = not opaque
	 */
	@Override
	public boolean func_149662_c() {
		return false;
	}
}
