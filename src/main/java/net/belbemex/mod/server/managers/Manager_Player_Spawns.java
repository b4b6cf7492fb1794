package net.belbemex.mod.server.managers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Keeps the player spawn points in "decimation_spawnpoints.properties" in the server working
 * directory, one "x/y/z" line each. /rspawn and the random respawn (allowRandomSpawns) pick a
 * random line of that file.
 */
public class Manager_Player_Spawns
{
	public static final String SPAWN_FILE = "decimation_spawnpoints.properties";

	public static void addPlayerSpawnPoint(int givenX, int givenY, int givenZ, EntityPlayerMP givenPlayer) throws IOException
	{
		String spawn = givenX + "/" + givenY + "/" + givenZ;
		appendLine(new File(SPAWN_FILE), spawn);
		givenPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "Added player spawn at " + spawn));
	}

	public static void undoLastSpawn(EntityPlayerMP givenPlayer) throws IOException
	{
		String spawn = removeLastLine(new File(SPAWN_FILE));
		if (spawn == null)
		{
			givenPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "There is no player spawn to undo!"));
		}
		else
		{
			givenPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.YELLOW + "Removed player spawn at " + spawn));
		}
	}

	/**
	 * @returns The file's lines without blank ones; none if the file is missing.
	 */
	static List<String> readLines(File givenFile) throws IOException
	{
		List<String> lines = new ArrayList<String>();
		if (givenFile.exists())
		{
			for (String line : Files.readAllLines(givenFile.toPath(), StandardCharsets.UTF_8))
			{
				if (!line.trim().isEmpty())
				{
					lines.add(line.trim());
				}
			}
		}
		return lines;
	}

	static void appendLine(File givenFile, String givenLine) throws IOException
	{
		List<String> lines = readLines(givenFile);
		lines.add(givenLine);
		Files.write(givenFile.toPath(), lines, StandardCharsets.UTF_8);
	}

	/**
	 * Removes the last line of the file.
	 * @returns The removed line, or null when there was none.
	 */
	static String removeLastLine(File givenFile) throws IOException
	{
		List<String> lines = readLines(givenFile);
		if (lines.isEmpty())
		{
			return null;
		}
		String removed = lines.remove(lines.size() - 1);
		Files.write(givenFile.toPath(), lines, StandardCharsets.UTF_8);
		return removed;
	}
}
