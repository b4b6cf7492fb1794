/*
 * Lets an operator start a server update from the console or chat. It first announces the update
 * to players, then starts it through Utils_Updater, whose messages say the server shuts down once
 * the update is done. On a non-server side it only replies with an error.
 */
package net.belbemex.mod.server.commands;

import cpw.mods.fml.common.FMLCommonHandler;

import java.util.List;

import net.belbemex.mod.utilities.utils.Utils_Updater;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Command_Update.java
 * 
 * Class that handles the update command for the server.
 * 
 */
public class Command_Update extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "forceupdate";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "/forceupdate";
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args)
	{
		if (FMLCommonHandler.instance().getSide().isServer())
		{
			MinecraftServer theServer = MinecraftServer.func_71276_C();
			
			// Both announcements go out before the update starts, so players are told before the
			// shutdown that the update brings.
			theServer.func_71203_ab().func_148539_a(new ChatComponentText(EnumChatFormatting.GREEN + "Updating Server!"));
			theServer.func_71203_ab().func_148539_a(new ChatComponentText(EnumChatFormatting.GRAY + "(Server will Shut-down when update is complete!)"));
			Utils_Updater.initializeUpdate();
		}
		else
		{
			sender.func_145747_a(new ChatComponentText("You must be on a Server to use this Command!"));
		}
	}

	@Override
	public List func_71516_a(ICommandSender sender, String[] args)
	{
		return args.length >= 1 ? func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z()) : null;
	}
}
