/*
 * Teleports a player who is in a safezone, with a safe-zone time of zero or less, to a random
 * point read from decimation_spawnpoints.properties. The file is read again on each use, one x/y/z
 * point per line. After the move the player gets a short potion effect and a chat message. Every
 * refusal is also reported in chat.
 */
package net.belbemex.mod.server.commands;

import cpw.mods.fml.common.FMLCommonHandler;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.server.zones.EnumZoneType;
import net.belbemex.mod.server.zones.ZoneManager;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;

/**
 * Command_RSpawn.java
 * 
 * Class for handling the RSPAWN command.
 * 
 */
public class Command_RSpawn extends CommandBase
{

	/**
	 * Kept between calls, so if the file is later deleted the last list read is still used.
	 */
	public static String[] spawnPoints;

	@Override
	public String func_71517_b()
	{
		return "rspawn";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "/rspawn";
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args)
	{
		if (FMLCommonHandler.instance().getSide().isServer())
		{
			EntityPlayer thePlayer = MinecraftServer.func_71276_C().func_130014_f_()
					.func_72924_a(sender.func_70005_c_());

			try
			{
				if (ZoneManager.isPlayerInZone(thePlayer, EnumZoneType.SAFEZONE)
						&& DeciPlayerData.get(thePlayer).getSafeZoneTime() <= 0)
				{
					// A relative path, so it resolves against the server's working directory.
					File file = new File("decimation_spawnpoints.properties");
					if (file.exists())
					{
						BufferedReader in = new BufferedReader(
								new FileReader("decimation_spawnpoints.properties"));
						String str;
						List<String> list = new ArrayList<String>();
						while ((str = in.readLine()) != null)
						{
							list.add(str);
						}
						spawnPoints = list.toArray(new String[] {});
						in.close();
					}

					// Also covers an empty file, whose lines give a zero-length array.
					if (spawnPoints == null || spawnPoints.length == 0)
					{
						sender.func_145747_a(new ChatComponentText("There are no player spawns to wake up at!"));
						return;
					}

					Random r = new Random();
					int Low = 0;
					int High = spawnPoints.length;
					// Picks an index in [0, length).
					int Result = r.nextInt(High - Low) + Low;

					String coords = spawnPoints[Result];
					// Every line must be three integers joined by "/"; anything else makes
					// parseInt throw NumberFormatException, which the IOException catch does not
					// handle.
					int x = Integer.parseInt(coords.split("/")[0]);
					int y = Integer.parseInt(coords.split("/")[1]);
					int z = Integer.parseInt(coords.split("/")[2]);

					// The y + 1 puts the player one block above the stored point.
					thePlayer.func_70634_a(x, y + 1, z);

					// Duration 40 ticks, amplifier 1, marked ambient.
					thePlayer.func_70690_d(new PotionEffect(Potion.field_76440_q.field_76415_H, 40, 1, true));
					sender.func_145747_a(new ChatComponentText("You wake up in a random place..."));
				}
				else
				{
					sender.func_145747_a(new ChatComponentText("You must be in Safezone to use that Command!"));
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			sender.func_145747_a(new ChatComponentText("You must be on a Server to use that Command!"));
		}
	}

	@Override
	public List func_71516_a(ICommandSender sender, String[] args)
	{
		// Offers completions only once an argument has been typed; with no arguments it returns
		// null.
		return args.length >= 1 ? func_71530_a(args, MinecraftServer.func_71276_C().func_71213_z()) : null;
	}
}
