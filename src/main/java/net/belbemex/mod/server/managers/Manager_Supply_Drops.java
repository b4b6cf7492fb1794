package net.belbemex.mod.server.managers;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Random;

import net.belbemex.mod.common.managers.Manager_Blocks;
import net.teldeto.discord.main.servermanager.common.DecimationLogger;
import net.teldeto.discord.main.servermanager.common.enums.EnumLogType;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * Keeps the supply drop spawns in "decimation_supplydrops.properties" in the server working
 * directory, one "x/z" line each, and drops the supply crates: on the server's supply drop timer a
 * crate is placed 25 blocks below the build limit over a random spawn, as a supply drop radio
 * places one, and falls from there.
 */
public class Manager_Supply_Drops
{
	public static final String SUPPLY_DROP_FILE = "decimation_supplydrops.properties";

	private static Random rand = new Random();

	public static void spawnDrop()
	{
		List<String> spawns;
		try
		{
			spawns = Manager_Player_Spawns.readLines(new File(SUPPLY_DROP_FILE));
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return;
		}
		if (spawns.isEmpty())
		{
			DecimationLogger.printLine(EnumLogType.SERVER, "No supply drop spawns set! Add one with /deci addsupplydropspawn.");
			return;
		}
		String[] spawn = spawns.get(rand.nextInt(spawns.size())).split("/");
		int x = Integer.parseInt(spawn[0]);
		int z = Integer.parseInt(spawn[1]);
		MinecraftServer server = MinecraftServer.func_71276_C();
		placeDropWithCoordinates(x, server.func_130014_f_().func_72800_K() - 25, z);
		server.func_71203_ab().func_148539_a(new ChatComponentText(EnumChatFormatting.GRAY + "A supply crate has dropped at x:" + EnumChatFormatting.WHITE + x + EnumChatFormatting.GRAY + " z:" + EnumChatFormatting.WHITE + z + EnumChatFormatting.GRAY + "!"));
	}

	/**
	 * Places a supply crate at the given position of the overworld.
	 */
	public static void placeDropWithCoordinates(int givenX, int givenY, int givenZ)
	{
		World world = MinecraftServer.func_71276_C().func_130014_f_();
		world.func_147449_b(givenX, givenY, givenZ, Manager_Blocks.blockSupplyDrop);
		DecimationLogger.printLine(EnumLogType.SERVER, "Placed a supply drop at " + givenX + "/" + givenY + "/" + givenZ);
	}

	public static void addSupplyDropSpawn(int givenX, int givenZ, EntityPlayerMP givenPlayer) throws IOException
	{
		String spawn = givenX + "/" + givenZ;
		Manager_Player_Spawns.appendLine(new File(SUPPLY_DROP_FILE), spawn);
		givenPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "Added supply drop spawn at " + spawn));
	}

	public static void undoLastSupplyDropSpawn(EntityPlayerMP givenPlayer) throws IOException
	{
		String spawn = Manager_Player_Spawns.removeLastLine(new File(SUPPLY_DROP_FILE));
		if (spawn == null)
		{
			givenPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "There is no supply drop spawn to undo!"));
		}
		else
		{
			givenPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "Removed supply drop spawn at " + spawn));
		}
	}
}
