/*
 * Adds or removes a supporter by sending a request to the management server. The request carries
 * the player UUID given as the second argument and the server's auth code. The first argument
 * picks add or remove, and each request is sent from its own new thread. No request is sent while
 * Utils_Updater reports a pending update.
 */
package net.belbemex.mod.server.commands;

import java.util.List;

import net.belbemex.mod.server.Variables_Server;
import net.belbemex.mod.utilities.utils.Utils_Updater;
import net.teldeto.discord.main.servermanager.common.DecimationLogger;
import net.teldeto.discord.main.servermanager.common.enums.EnumLogType;
import net.teldeto.discord.main.servermanager.managementserver.NetworkConnectionClient;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_Supporter_Add;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_Supporter_Remove;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumChatFormatting;

public class Command_Supporter extends CommandBase
{
	/**
	 * Returns true only when parseInt accepts the text, so values outside the int range count as
	 * false.
	 */
	public static boolean isInteger(String s)
	{
		try
		{
			Integer.parseInt(s);
			return true;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
		catch (NullPointerException e)
		{
			return false;
		}
	}

	@Override
	public String func_71517_b()
	{
		return "supporter";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "Unknown Decimation command. Try " + EnumChatFormatting.GRAY + "/deci help" + EnumChatFormatting.RED
				+ " for all decimation commands";
	}

	@Override
	public void func_71515_b(final ICommandSender sender, String[] args)
	{
		// At least two arguments are needed; with fewer the usage text is thrown instead.
		if (args.length > 1)
		{
			String cmd = args.length >= 1 ? args[0] : "";

			// Any subcommand other than add or remove falls through and does nothing, with no
			// message.
			switch (cmd)
			{

			case "add":
				if (args[1] != null)
				{
					// Get the Players UUID
					final String givenPlayerUUID = args[1];

					// The command returns at once and the request is sent later from this thread,
					// so the sender gets no feedback on whether it reached the server.
					new Thread()
					{
						@Override
						public void run()
						{
							// When an update is pending, the request is dropped without any
							// message to the sender.
							if (!Utils_Updater.hasUpdate())
							{
								Request_FromClient_Supporter_Add request = new Request_FromClient_Supporter_Add();
								request.playerUUID = givenPlayerUUID;
								request.authCode = Variables_Server.serverAuthCode;

								DecimationLogger.printLine(EnumLogType.NETWORK, "Adding player to Support List!");
								NetworkConnectionClient.client.sendTCP(request);
							}
						}
					}.start();
				}
				else
					System.out.println("Could not fetch Player UUID!");
				break;

			case "remove":
				if (args[1] != null)
				{
					// Get the Players UUID
					final String givenPlayerUUID = args[1];

					new Thread()
					{
						@Override
						public void run()
						{
							if (!Utils_Updater.hasUpdate())
							{
								Request_FromClient_Supporter_Remove request = new Request_FromClient_Supporter_Remove();
								request.playerUUID = givenPlayerUUID;
								request.authCode = Variables_Server.serverAuthCode;

								DecimationLogger.printLine(EnumLogType.NETWORK, "Removing player from support list!");
								NetworkConnectionClient.client.sendTCP(request);
							}
						}
					}.start();
				}
				else
					DecimationLogger.printError(EnumLogType.CLIENT, "Could not fetch Player UUID");
				break;
			}
		}
		else
		{
			throw new WrongUsageException(this.func_71518_a(sender), new Object[0]);
		}
	}

	@Override
	public List func_71516_a(ICommandSender sender, String[] args)
	{
		return args.length >= 1 ? func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z()) : null;
	}
}
