/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.block.BlockFalling (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class BlockFalling extends Block
{
    public BlockFalling(Material material)
    {
        super(material);
    }

    /** canFallBelow: air or liquid below */
    public static boolean func_149831_e(World world, int x, int y, int z)
    {
        Material material = world.func_147439_a(x, y, z).func_149688_o();
        return world.func_147437_c(x, y, z) || material.func_76224_d();
    }

    /** called when a falling block of this kind lands */
    public void func_149828_a(World world, int x, int y, int z, int meta)
    {
    }
}
