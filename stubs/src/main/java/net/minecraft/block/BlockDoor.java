/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.block.BlockDoor (see README, "Stand-ins"): only the members the project calls.
 * Right-clicking toggles the open bit (4) of the clicked block's metadata.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class BlockDoor extends Block
{
    protected BlockDoor(Material material)
    {
        super(material);
    }

    public boolean func_149662_c()
    {
        return false;
    }

    public boolean func_149686_d()
    {
        return false;
    }

    public int func_149645_b()
    {
        return 7;
    }

    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ)
    {
        world.func_72921_c(x, y, z, world.func_72805_g(x, y, z) ^ 4, 2);
        return true;
    }
}
