/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.network.IGuiHandler (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.common.network;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IGuiHandler
{
    Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);

    Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);
}
