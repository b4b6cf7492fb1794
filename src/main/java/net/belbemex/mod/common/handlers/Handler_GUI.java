/*
 * Maps a GUI ID from Variables_Common to the object FML opens for it: getServerGuiElement returns
 * a container on the server, and getClientGuiElement returns the matching screen on the client.
 * The inventory, banker, attachment and crafting IDs have both halves, built from the same player
 * inventory or from the same x and y values. The lockpicking, trade and MOTD IDs have a client
 * screen only, so the server method returns null for them. Both methods test IDs in order and
 * return null for an ID they do not know.
 */
package net.belbemex.mod.common.handlers;

import cpw.mods.fml.common.network.IGuiHandler;

import net.belbemex.mod.client.gui.container.ContainerBankerTrader;
import net.belbemex.mod.client.gui.container.ContainerDeciInventory;
import net.belbemex.mod.client.gui.container.ContainerSmallCrafting;
import net.belbemex.mod.client.gui.ingame.ContainerAttachments;
import net.belbemex.mod.client.gui.ingame.GuiAttachment;
import net.belbemex.mod.client.gui.ingame.GuiBankerTrader;
import net.belbemex.mod.client.gui.ingame.GuiCustomInventory;
import net.belbemex.mod.client.gui.ingame.GuiLockpicking;
import net.belbemex.mod.client.gui.ingame.GuiServerMOTD;
import net.belbemex.mod.client.gui.ingame.GuiSmallCrafting;
import net.belbemex.mod.client.gui.ingame.GuiTrade;
import net.belbemex.mod.common.Variables_Common;
import net.belbemex.mod.common.entity.blockentities.TileEntityLockableBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class Handler_GUI implements IGuiHandler
{
	public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		if(ID == Variables_Common.guiIDInventory)
		{
			// x and y pass through unchanged, as they do to GuiCustomInventory and
			// GuiBankerTrader, so both sides receive the same values; z is not used.
			return new ContainerDeciInventory(player.field_71071_by, player, x, y);
		}
		else if(ID == Variables_Common.guiIDBanker)
		{
			return new ContainerBankerTrader(player.field_71071_by, player, x, y);
		}
		else if(ID == Variables_Common.guiIDAttach)
		{
			return new ContainerAttachments(player.field_71071_by);
		}
		else if(ID == Variables_Common.guiIDCraft)
		{
			return new ContainerSmallCrafting(player.field_71071_by);
		}
		else
		{
			return null;
		}
	}

	public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
	{
		// The tile entity is looked up for every ID, though only the lockpicking branch uses it.
		TileEntity tileEntity = world.func_147438_o(x, y, z);

		// instanceof is already false for null; when no TileEntityLockableBase is there, a
		// lockpicking ID falls through to the remaining checks. The screen gets the tile entity's
		// own three fields and lock length rather than the x, y, z arguments.
		if((ID == Variables_Common.guiIDLockpicking && tileEntity != null && tileEntity instanceof TileEntityLockableBase))
		{
			return new GuiLockpicking(((TileEntityLockableBase) tileEntity).field_145851_c, ((TileEntityLockableBase) tileEntity).field_145848_d, ((TileEntityLockableBase) tileEntity).field_145849_e, ((TileEntityLockableBase) tileEntity).getLockLength());
		}
		else if(ID == Variables_Common.guiIDTrade)
		{
			return new GuiTrade();
		}
		else if(ID == Variables_Common.guiIDInventory)
		{
			return new GuiCustomInventory(player, x, y);
		}
		else if(ID == Variables_Common.guiIDBanker)
		{
			return new GuiBankerTrader(player, x, y);
		}
		else if(ID == Variables_Common.guiIDAttach)
		{
			return new GuiAttachment(player.field_71071_by);
		}
		else if(ID == Variables_Common.guiIDServerMOTD)
		{
			return new GuiServerMOTD();
		}
		else if(ID == Variables_Common.guiIDCraft)
		{
			return new GuiSmallCrafting(player.field_71071_by);
		}
		else
		{
			return null;
		}
	}
}
