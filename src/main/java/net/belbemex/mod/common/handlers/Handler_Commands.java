/*
 * Handles the /deci chat command: the first argument picks one branch of a string switch, and only
 * the help branch reads further arguments. Each call builds the three help pages, then resolves
 * the sending player and that player's DeciPlayerData once, so every branch works on the same
 * player and data. Branches that use server-only managers or files first check the FML side.
 * Branches that grant points require player.field_71075_bZ.field_75099_e to be true. Branches that
 * change data call data.sync() afterwards, and a missing or unknown subcommand ends in a
 * WrongUsageException.
 */
package net.belbemex.mod.common.handlers;

import cpw.mods.fml.common.FMLCommonHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.server.Config_Server;
import net.belbemex.mod.server.Variables_Server;
import net.belbemex.mod.server.managers.Manager_Player_Spawns;
import net.belbemex.mod.server.managers.Manager_Supply_Drops;
import net.belbemex.mod.utilities.utils.Utils_BanManager;
import net.belbemex.mod.utilities.utils.Utils_Updater;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.teldeto.discord.main.servermanager.managementserver.NetworkConnectionClient;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_DiscordAuthCode;

import org.apache.commons.lang3.StringUtils;

public class Handler_Commands extends CommandBase
{
	private static final String[] commands = new String[7];

	/**
	 * The returned "deci" matches the /deci prefix used in every help line and in the usage text
	 * below.
	 */
	public String func_71517_b()
	{
		return "deci";
	}

	/**
	 * Ignores the sender and always returns the same text; the default branch of func_71515_b
	 * wraps it in a WrongUsageException, so this is what an unknown subcommand produces.
	 */
	public String func_71518_a(ICommandSender sender)
	{
		return "Unknown Decimation command. Try " + EnumChatFormatting.GRAY + "/deci help" + EnumChatFormatting.RED + " for all decimation commands";
	}

	public void func_71515_b(ICommandSender sender, String[] split)
	{
		// All three pages are rebuilt on every call, even for subcommands other than help; each
		// page ends with a line naming the next page, and page 3 points back to page 1.
		ArrayList<String> page1Commands = new ArrayList<String>();
		page1Commands.add(EnumChatFormatting.GRAY + "<--- Decimation Commands: (Page 1/3) --->");
		page1Commands.add(EnumChatFormatting.RED + "/deci reload " + EnumChatFormatting.GRAY + "- Reload Server/Client Config");
		page1Commands.add(EnumChatFormatting.RED + "/deci resetdata " + EnumChatFormatting.GRAY + "- Reset your Player Data/Skills");
		page1Commands.add(EnumChatFormatting.RED + "/deci supplydropspawn " + EnumChatFormatting.GRAY + "- Spawn a Supply Drop on You");
		page1Commands.add(EnumChatFormatting.RED + "/deci addsupplydropspawn " + EnumChatFormatting.GRAY + "- Add new Supply Drop Spawn");
		page1Commands.add(EnumChatFormatting.RED + "/deci undosupplydropspawn " + EnumChatFormatting.GRAY + "- Undo last Supply Drop Spawn");
		page1Commands.add(EnumChatFormatting.RED + "/deci addplayerspawn " + EnumChatFormatting.GRAY + "- Add new Player Spawn");
		page1Commands.add(EnumChatFormatting.RED + "/deci undoplayerspawn " + EnumChatFormatting.GRAY + "- Undo last Player Spawn");
		page1Commands.add(EnumChatFormatting.RED + "/deci expand.up " + EnumChatFormatting.GRAY + "- Expand Selection Wand Upwards");
		page1Commands.add(EnumChatFormatting.GRAY + "Type /deci help 2 to view Page 2");

		ArrayList<String> page2Commands = new ArrayList<String>();
		page2Commands.add(EnumChatFormatting.GRAY + "<--- Decimation Commands: (Page 2/3) --->");
		page2Commands.add(EnumChatFormatting.RED + "/deci expand.down " + EnumChatFormatting.GRAY + "- Expand Selection Wand Downwards");
		page2Commands.add(EnumChatFormatting.RED + "/deci pos1 " + EnumChatFormatting.GRAY + "- Set first position of Selection Wand");
		page2Commands.add(EnumChatFormatting.RED + "/deci pos2 " + EnumChatFormatting.GRAY + "- Set second position of Selection Wand");
		page2Commands.add(EnumChatFormatting.RED + "/deci addskill.sword " + EnumChatFormatting.GRAY + "- Add 5 Sword Skill Points");
		page2Commands.add(EnumChatFormatting.RED + "/deci addskill.gun " + EnumChatFormatting.GRAY + "- Add 5 Firearm Skill Points");
		page2Commands.add(EnumChatFormatting.RED + "/deci addskill.shield " + EnumChatFormatting.GRAY + "- Add 5 Defence Skill Points");
		page2Commands.add(EnumChatFormatting.RED + "/deci addskill.medical" + EnumChatFormatting.GRAY + "- Add 5 Medical Skill Points");
		page2Commands.add(EnumChatFormatting.RED + "/deci addhumanity " + EnumChatFormatting.GRAY + "- Add 20 Humanity Points");
		page2Commands.add(EnumChatFormatting.GRAY + "Type /deci help 3 to view Page 3");

		ArrayList<String> page3Commands = new ArrayList<String>();
		page3Commands.add(EnumChatFormatting.GRAY + "<--- Decimation Commands: (Page 3/3) --->");
		page3Commands.add(EnumChatFormatting.RED + "/deci removehumanity " + EnumChatFormatting.GRAY + "- Remove 20 Humanity Points");
		page3Commands.add(EnumChatFormatting.RED + "/deci addcaps " + EnumChatFormatting.GRAY + "- Add 50 Bottle Caps");
		page3Commands.add(EnumChatFormatting.RED + "/deci getitem " + EnumChatFormatting.GRAY + "- Get Name of Current Item");
		page3Commands.add(EnumChatFormatting.RED + "/deci reloadloot " + EnumChatFormatting.GRAY + "- Reload/Download Server Loot Config");
		page3Commands.add(EnumChatFormatting.RED + "/caps give <playerName> <ammount> " + EnumChatFormatting.GRAY + "- Give a Player Bottlecaps");
		page3Commands.add(EnumChatFormatting.RED + "/rspawn " + EnumChatFormatting.GRAY + "- Spawn at a random Location");
		page3Commands.add(EnumChatFormatting.RED + "/forceupdate " + EnumChatFormatting.GRAY + "- update Decimation on Server/Client");
		page3Commands.add(EnumChatFormatting.RED + "/getAuth " + EnumChatFormatting.GRAY + "- Get your Decimation Discord Auth Code");
		page3Commands.add(EnumChatFormatting.RED + "/reloadBans " + EnumChatFormatting.GRAY + "- Reload the Server Ban-list");
		page3Commands.add(EnumChatFormatting.GRAY + "Type /deci help to view Page 1");

		// With no arguments cmd is empty, which matches no case and reaches the default branch;
		// String switch matching is case-sensitive, so "Help" is unknown too.
		String cmd = split.length >= 1 ? split[0] : "";
		EntityPlayerMP player = func_71521_c(sender);
		DeciPlayerData data = DeciPlayerData.get(player);
		MinecraftServer.func_71276_C();

		switch(cmd)
		{
			case "help":
				int pageNo = 1;

				// StringUtils.isNumeric accepts digits only, so "/deci help 2" selects page 2
				// while "/deci help two" or "/deci help -1" keep page 1.
				if(split.length > 1 && StringUtils.isNumeric(split[1]))
				{
					pageNo = Integer.parseInt(split[1]);
				}

				System.out.println(pageNo);

				// Page 0 and any number above 3 show page 1, the same result as giving no number.
				switch(pageNo)
				{
					case 0:
						for(String currentString : page1Commands)
						{
							player.func_146105_b(new ChatComponentText(currentString));
						}
						break;
					case 1:
						for(String currentString : page1Commands)
						{
							player.func_146105_b(new ChatComponentText(currentString));
						}
						break;
					case 2:
						for(String currentString : page2Commands)
						{
							player.func_146105_b(new ChatComponentText(currentString));
						}
						break;
					case 3:
						for(String currentString : page3Commands)
						{
							player.func_146105_b(new ChatComponentText(currentString));
						}
						break;
					default:
						for(String currentString : page1Commands)
						{
							player.func_146105_b(new ChatComponentText(currentString));
						}
						break;
				}
				break;
			case "reload":
				// Config_Server.loadConfig runs only on the server side; the two messages bracket
				// it, so the success line is sent only after it returns.
				if(FMLCommonHandler.instance().getSide().isServer())
				{
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "Reloading Decimation server config..."));
					Config_Server.loadConfig();
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Successfully reloaded Decimation server config"));
				}
				else
				{
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Can't use that on a non-server!"));
				}
				break;
			case "heal":
				// heal and resetdata have no side or operator check; resetdata sends its message
				// before data.reset() runs.
				data.heal();
				player.func_146105_b(new ChatComponentText("You've healed yourself!"));
				break;
			case "resetdata":
				player.func_146105_b(new ChatComponentText("You've reset your player data!"));
				data.reset();
				break;
			case "supplydropspawn":
				if(FMLCommonHandler.instance().getSide().isServer())
				{
					// Places a drop at the player's three position fields, each cast to int.
					Manager_Supply_Drops.placeDropWithCoordinates((int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v);
				}
				else
				{
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Can't use that on a non-server!"));
				}
				break;
			case "addsupplydropspawn":
				if(FMLCommonHandler.instance().getSide().isServer())
				{
					try
					{
						// Only the first and third of the three position fields are passed here,
						// unlike supplydropspawn and addplayerspawn, which pass all three.
						Manager_Supply_Drops.addSupplyDropSpawn((int) player.field_70165_t, (int) player.field_70161_v, player);
					}
					catch(IOException e)
					{
						// An IOException is printed to standard error and the player gets no
						// message from this branch; the other spawn branches, reloadloot and
						// reloadBans handle it the same way.
						e.printStackTrace();
					}
				}
				else
				{
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Can't use that on a non-server!"));
				}
				break;
			case "undosupplydropspawn":
				if(FMLCommonHandler.instance().getSide().isServer())
				{
					try
					{
						Manager_Supply_Drops.undoLastSupplyDropSpawn(player);
					}
					catch(IOException e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Can't use that on a non-server!"));
				}
				break;
			case "addplayerspawn":
				if(FMLCommonHandler.instance().getSide().isServer())
				{
					try
					{
						Manager_Player_Spawns.addPlayerSpawnPoint((int) player.field_70165_t, (int) player.field_70163_u, (int) player.field_70161_v, player);
					}
					catch(IOException e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Can't use that on a non-server!"));
				}
				break;
			case "undoplayerspawn":
				if(FMLCommonHandler.instance().getSide().isServer())
				{
					try
					{
						Manager_Player_Spawns.undoLastSpawn(player);
					}
					catch(IOException e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Can't use that on a non-server!"));
				}
				break;
			case "expand.up":
				// expand.up raises the higher corner: with Y1=64 and Y2=70, Y2 becomes 71; when
				// the two are equal, Y2 is raised.
				if(data.giveCoordY_1() > data.giveCoordY_2())
				{
					data.setCoordY_1(data.giveCoordY_1() + 1);
					player.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "Region expanded!"));
					data.sync();
				}
				else
				{
					data.setCoordY_2(data.giveCoordY_2() + 1);
					player.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "Region expanded!"));
					data.sync();
				}
				break;
			case "expand.down":
				// expand.down lowers the lower corner: with Y1=64 and Y2=70, Y1 becomes 63; when
				// equal, Y2 is lowered, so equal corners only ever move through Y2.
				if(data.giveCoordY_1() < data.giveCoordY_2())
				{
					data.setCoordY_1(data.giveCoordY_1() - 1);
					player.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "Region expanded!"));
					data.sync();
				}
				else
				{
					data.setCoordY_2(data.giveCoordY_2() - 1);
					player.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "Region expanded!"));
					data.sync();
				}
				break;
			case "pos1":
				// pos1 and pos2 write the two corners that expand.up and expand.down later adjust,
				// and echo the stored int values back as three numbers separated by slashes.
				if(sender instanceof EntityPlayerMP)
				{
					data.setCoordX_1((int) player.field_70165_t);
					data.setCoordY_1((int) player.field_70163_u);
					data.setCoordZ_1((int) player.field_70161_v);
					data.sync();
					player.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "Set position 1 at " + (int) player.field_70165_t + "/" + (int) player.field_70163_u + "/" + (int) player.field_70161_v));
				}
				break;
			case "pos2":
				if(sender instanceof EntityPlayerMP)
				{
					data.setCoordX_2((int) player.field_70165_t);
					data.setCoordY_2((int) player.field_70163_u);
					data.setCoordZ_2((int) player.field_70161_v);
					data.sync();
					player.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "Set position 2 at " + (int) player.field_70165_t + "/" + (int) player.field_70163_u + "/" + (int) player.field_70161_v));
				}
				break;
			case "addskill.sword":
				// Every branch from here through addcaps, plus reloadloot, requires this flag to
				// be true and otherwise sends the Operator message.
				if(player.field_71075_bZ.field_75099_e)
				{
					data.addSwordSkill(5);
					data.sync();
				}
				else
				{
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + " You must be an Operator to use this Command!"));
				}
				break;
			case "addskill.gun":
				if(player.field_71075_bZ.field_75099_e)
				{
					data.addGunSkill(5);
					data.sync();
				}
				else
				{
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + " You must be an Operator to use this Command!"));
				}
				break;
			case "addskill.shield":
				if(player.field_71075_bZ.field_75099_e)
				{
					// addShieldSkill takes no argument here, unlike the sword, gun and medical
					// calls, which each pass 5.
					data.addShieldSkill();
					data.sync();
				}
				else
				{
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + " You must be an Operator to use this Command!"));
				}
				break;
			case "addskill.medical":
				if(player.field_71075_bZ.field_75099_e)
				{
					data.addMedicalSkill(5);
					data.sync();
				}
				else
				{
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + " You must be an Operator to use this Command!"));
				}
				break;
			case "removehumanity":
				if(player.field_71075_bZ.field_75099_e)
				{
					// Humanity moves by a fixed 20 in either direction, and addcaps adds 50 as a
					// long.
					data.removeHumanity(20);
					data.sync();
				}
				else
				{
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + " You must be an Operator to use this Command!"));
				}
				break;
			case "addhumanity":
				if(player.field_71075_bZ.field_75099_e)
				{
					data.addHumanity(20);
					data.sync();
				}
				else
				{
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + " You must be an Operator to use this Command!"));
				}
				break;
			case "addcaps":
				if(player.field_71075_bZ.field_75099_e)
				{
					data.addBottleCaps(50L);
					data.sync();
				}
				else
				{
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + " You must be an Operator to use this Command!"));
				}
				break;
			case "getitem":
				// Does nothing when player.func_70694_bm() returns null; otherwise it sends the
				// string from func_77977_a on that value in yellow.
				if(player.func_70694_bm() != null)
				{
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + player.func_70694_bm().func_77977_a()));
				}
				break;
			case "reloadloot":
				if(player.field_71075_bZ.field_75099_e)
				{
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "Attempting to reload server loot config..."));

					// The same server-only message is sent whether the side is not the server or
					// Utils_Updater.hasUpdate() returns true.
					if(!FMLCommonHandler.instance().getSide().isServer() || Utils_Updater.hasUpdate())
					{
						player.func_146105_b(new ChatComponentText("Must be on a Server to use that command!"));
					}
					else
					{
						// The relative path resolves against the process working directory.
						File lootFile = new File("decimation_loot.properties");

						try
						{
							// The success message is sent only if lootManager.read returns without
							// throwing an IOException.
							Decimation.lootManager.read(lootFile.toPath());
							player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Successfully reloaded server loot config!"));
						}
						catch(IOException e)
						{
							e.printStackTrace();
						}
					}
				}
				else
				{
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + " You must be an Operator to use this Command!"));
				}
				break;
			case "getAuth":
				// The management server sends the code back to this server (MessageListener_Server),
				// which tells it the player.
				Request_FromClient_DiscordAuthCode authRequest = new Request_FromClient_DiscordAuthCode();
				// The request carries this server's auth code and the player's profile UUID as
				// text, and it goes out over the static NetworkConnectionClient.client without any
				// side check.
				authRequest.authCode = Variables_Server.serverAuthCode;
				authRequest.playerUUID = player.func_146103_bH().getId().toString();
				NetworkConnectionClient.client.sendTCP(authRequest);
				break;
			case "reloadBans":
				if(FMLCommonHandler.instance().getSide().isServer())
				{
					try
					{
						// Success is reported only when refreshBanListFile returns without
						// throwing an IOException.
						Utils_BanManager.refreshBanListFile();
						player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Refreshed the Ban-list!"));
					}
					catch(IOException e)
					{
						e.printStackTrace();
					}
				}
				else
				{
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You can only reload the Ban-list on a server!"));
				}
				break;
			default:
				// Reached for an empty or unrecognized subcommand; the usage text becomes the
				// exception's message.
				throw new WrongUsageException(func_71518_a(sender), new Object[0]);
		}
	}
}
