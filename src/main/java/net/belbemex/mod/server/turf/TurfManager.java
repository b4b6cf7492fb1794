/*
 * Keeps turf zones, axis-aligned boxes given by two corners, in the JSON file
 * decimation_turfs.json in the working directory, with the last parsed copy cached in
 * Variables_Server.turfList. Edit methods rebuild the list from that cache, rewrite the whole file
 * as pretty-printed JSON and then call refreshTurfs, which re-reads the file and broadcasts it to
 * every client as a clear message followed by one encoded message per turf. Containment tests
 * truncate positions to int and check each axis against an inclusive range in either corner order.
 * canTurfBeClaimed combines ownership, guards present and a five-second capture cooldown.
 */
package net.belbemex.mod.server.turf;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.server.Variables_Server;
import net.belbemex.mod.server.clans.ClanManager;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_DeleteTurfs;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_GetTurfs;
import net.teldeto.discord.main.servermanager.common.DecimationLogger;
import net.teldeto.discord.main.servermanager.common.enums.EnumLogType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class TurfManager
{
	/**
	 * Reads the list of turfs from the turf file, creating the file if it is missing,
	 * and stores it in Variables_Server.turfList.
	 * @returns The list of turfs read from the turf file.
	 * @throws IOException
	 */
	public static ObjectTurfList getTurfList() throws IOException
	{
		/*Turf File*/
		File turfList = new File("decimation_turfs.json");
		// A missing file is created empty so the read below always has something to open.
		if (!turfList.exists())
		{
			turfList.createNewFile();
		}
		/*Read the Turf File*/
		if (turfList.exists())
		{
			/*Create the Reader*/
			BufferedReader br = new BufferedReader(new FileReader(turfList));
			/*Import the Turf Zones list from the File*/
			ObjectTurfList theTurfList = new Gson().fromJson(br, ObjectTurfList.class);
			// Gson yields null for an empty file, so a fresh list with an empty ArrayList stands
			// in and callers can iterate without a null check.
			if (theTurfList == null)
			{
				theTurfList = new ObjectTurfList();
				theTurfList.turfList = new ArrayList();
			}
			/*End Reading from the 'Turf Zones' File*/
			br.close();
			// Every read replaces the shared cache, so any call that reads the file also resets
			// what the edit methods work from.
			Variables_Server.turfList = theTurfList;
			return Variables_Server.turfList;
		}
		return null;
	}

	public static boolean isPlayerInTurf(EntityPlayer givenPlayer, ObjectTurf givenTurf)
	{
		// The int casts truncate toward zero: with x corners 10 and 20, a player at 20.9 counts as
		// 20 and is inside, while one at -0.5 counts as 0.
		return (isBetween(givenTurf.posX1, givenTurf.posX2, (int)givenPlayer.field_70165_t) && (isBetween(givenTurf.posY1, givenTurf.posY2, (int)givenPlayer.field_70163_u) && (isBetween(givenTurf.posZ1, givenTurf.posZ2, (int)givenPlayer.field_70161_v))));
	}

	public static ArrayList<EntityPlayer> getPlayersInTurf(UUID givenTurfID) throws IOException
	{
		MinecraftServer server = MinecraftServer.func_71276_C();

		ArrayList<EntityPlayer> playersInTurf = new ArrayList<EntityPlayer>();

		// Each player is tested against every turf, with the file re-read per player, and is added
		// once per containing turf, so a player inside two overlapping turfs appears twice.
		for (Object player : server.func_130014_f_().field_73010_i)
		{
			if (player instanceof EntityPlayer)
			{
				EntityPlayer thePlayer = (EntityPlayer) player;
				for (ObjectTurf turf : TurfManager.getTurfList().turfList)
				{
					if (TurfManager.isPlayerInTurf(thePlayer, turf))
					{
						playersInTurf.add(thePlayer);
					}
				}
			}
		}
		return playersInTurf;
	}

	public static ObjectTurf getTurfByID(UUID givenID) throws IOException
	{
		for (ObjectTurf turf : TurfManager.getTurfList().turfList)
		{
			// Objects.equals lets a turf or argument with a null id be compared without throwing;
			// the first match wins, and null means no match.
			if (Objects.equals(turf.turfID, givenID))
			{
				return turf;
			}
		}
		return null;
	}

	public static void addNewTurf(int givenX1, int givenY1, int givenZ1, int givenX2, int givenY2, int givenZ2, String givenTurfName) throws IOException
	{
		Gson gson = new GsonBuilder().setPrettyPrinting().create();

		// Reloading first makes the new turf join the latest file contents rather than a stale
		// cache; its id, owner and capture time are not set here.
		TurfManager.updateServerTurfs();
		ObjectTurfList turfList = Variables_Server.turfList;
		/*The thing we're gonna save*/
		ObjectTurf newTurf = new ObjectTurf();
		newTurf.posX1 = givenX1;newTurf.posY1 = givenY1;newTurf.posZ1 = givenZ1;
		newTurf.posX2 = givenX2;newTurf.posY2 = givenY2;newTurf.posZ2 = givenZ2;
		newTurf.turfName = givenTurfName;
		turfList.turfList.add(newTurf);
		File turfFile = new File("decimation_turfs.json");
		// FileWriter truncates the file, so the full list is always written, never appended.
		Writer writer = new FileWriter(turfFile);
		writer.write(gson.toJson(turfList));
		writer.close();
		TurfManager.updateServerTurfs();
	}

	public static void updateServerTurfs() throws IOException
	{
		DecimationLogger.printLine(EnumLogType.CONFIGURATION,"Updating server turfs from turf file...");
		Variables_Server.turfList = TurfManager.getTurfList();
		DecimationLogger.printLine(EnumLogType.CONFIGURATION,"Turf update complete!");
	}

	public static void removeTurf(EntityPlayer thePlayer) throws IOException
	{
		if (Variables_Server.turfList != null)
		{
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			ObjectTurfList turfList = Variables_Server.turfList;
			ObjectTurfList newTurfList = new ObjectTurfList();
			ArrayList<ObjectTurf> turfsList = turfList.turfList;
			newTurfList.turfList = new ArrayList<ObjectTurf>();
			for (int i = 0; i < turfsList.size(); i++)
			{
				ObjectTurf currentTurf = turfsList.get(i);
				// Every turf containing the player is dropped, each with its own sound and
				// message; all others are copied into the new list, which then replaces the file.
				if (isBetween(currentTurf.posX1, currentTurf.posX2, (int)thePlayer.field_70165_t) && isBetween(currentTurf.posY1, currentTurf.posY2, (int)thePlayer.field_70163_u) && isBetween(currentTurf.posZ1, currentTurf.posZ2, (int)thePlayer.field_70161_v))
				{
					thePlayer.field_70170_p.func_72908_a(thePlayer.field_70165_t, thePlayer.field_70163_u, thePlayer.field_70161_v, "random.pop", 1.0F, 0.0F);
					thePlayer.func_146105_b(new ChatComponentText("Removed turf " + EnumChatFormatting.RED + currentTurf.turfName + EnumChatFormatting.WHITE + "!"));
				}
				else
				{
					newTurfList.turfList.add(turfsList.get(i));
				}
			}
			File turfFile = new File("decimation_turfs.json");
			Writer writer = new FileWriter(turfFile);
			writer.write(gson.toJson(newTurfList));
			writer.close();
		}
		// Runs even when the cache was null, so clients are resent whatever the file holds.
		refreshTurfs();
	}

	public static void refreshTurfs() throws IOException
	{
		/*First update server turfs*/
		TurfManager.updateServerTurfs();
		if (Variables_Server.turfList != null)
		{
			ObjectTurfList newTurfList = TurfManager.getTurfList();
			// The clear message goes out before any turf so clients rebuild their list from
			// nothing; sending it after would wipe the turfs just sent.
			Decimation.mainNetworkChannel.sendToAll(new Message_DeleteTurfs(0));
			for (int i = 0; i < newTurfList.turfList.size(); i++)
			{
				ObjectTurf theTurf = newTurfList.turfList.get(i);
				String coordinateSet1 = theTurf.posX1 + "/" + theTurf.posY1 + "/" + theTurf.posZ1;
				String coordinateSet2 = theTurf.posX2 + "/" + theTurf.posY2 + "/" + theTurf.posZ2;
				String turfClan = theTurf.currentClanName;
				String turfName = theTurf.turfName;
				// Encodes a turf as corner1=corner2=clan=name, each corner x/y/z; corners (1,2,3)
				// and (4,5,6), no owner and name Docks give "1/2/3=4/5/6=null=Docks".
				String bothCoordinatesAndClan = coordinateSet1 + "=" + coordinateSet2 + "=" + turfClan + "=" + turfName;
				Decimation.mainNetworkChannel.sendToAll(new Message_GetTurfs(bothCoordinatesAndClan));
			}
		}
	}

	public static void refreshTurfsForID(int givenEntityID) throws IOException
	{
		/*First update server turfs*/
		TurfManager.updateServerTurfs();
		/*Then get a new list*/
		if (Variables_Server.turfList != null)
		{
			ObjectTurfList newTurfList = TurfManager.getTurfList();
			// Same broadcast as refreshTurfs, but the given entity id is carried in both the clear
			// message and each turf message instead of 0.
			Decimation.mainNetworkChannel.sendToAll(new Message_DeleteTurfs(givenEntityID));
			for (int i = 0; i < newTurfList.turfList.size(); i++)
			{
				ObjectTurf theTurf = newTurfList.turfList.get(i);
				String coordinateSet1 = theTurf.posX1 + "/" + theTurf.posY1 + "/" + theTurf.posZ1;
				String coordinateSet2 = theTurf.posX2 + "/" + theTurf.posY2 + "/" + theTurf.posZ2;
				String turfClan = theTurf.currentClanName;
				String turfName = theTurf.turfName;
				String bothCoordinatesAndClan = coordinateSet1 + "=" + coordinateSet2 + "=" + turfClan + "=" + turfName;
				Decimation.mainNetworkChannel.sendToAll(new Message_GetTurfs(givenEntityID, bothCoordinatesAndClan));
			}
		}
	}

	public static void captureTurfForClan(String givenClanName, ObjectTurf givenTurf) throws IOException
	{
		if (Variables_Server.turfList != null)
		{
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			ObjectTurfList turfList = Variables_Server.turfList;
			ObjectTurfList newTurfList = new ObjectTurfList();
			ArrayList<ObjectTurf> turfsList = turfList.turfList;
			newTurfList.turfList = new ArrayList<ObjectTurf>();
			for (int i = 0; i < turfsList.size(); i++)
			{
				ObjectTurf currentTurf = turfsList.get(i);
				// Matches by id, so every cached turf needs a non-null turfID; the matching turf
				// is changed in place in the cache and stamped with the current time for the
				// cooldown.
				if (currentTurf.turfID.equals(givenTurf.turfID))
				{
					currentTurf.currentClanName = givenClanName;
					currentTurf.lastCaptured = Calendar.getInstance().getTime();
				}
				newTurfList.turfList.add(currentTurf);
			}
			File turfFile = new File("decimation_turfs.json");
			Writer writer = new FileWriter(turfFile);
			writer.write(gson.toJson(newTurfList));
			writer.close();
		}
		refreshTurfs();
	}

	public static boolean canTurfBeClaimed(ObjectTurf givenTurf) throws IOException
	{
		int guards = 0;
		// checks if the turf is unclaimed
		if (givenTurf.currentClanName == null || givenTurf.currentClanName.equals("Unknown"))
		{
			return true;
		}
		// counts the owning clan's guards inside the turf
		for (EntityPlayer aPlayer : getPlayersInTurf(givenTurf.turfID))
		{
			if (ClanManager.isPlayerInClan(aPlayer))
			{
				System.out.println(ClanManager.getClanNameFromPlayer(aPlayer) + "/" + givenTurf.currentClanName);
				if (ClanManager.getClanNameFromPlayer(aPlayer).equals(givenTurf.currentClanName))
				{
					// getPlayersInTurf returns players in any turf, so this re-check limits the
					// count to this turf; duplicates do not matter since one guard is enough to
					// refuse.
					if (isPlayerInTurf(aPlayer, givenTurf))
					{
						guards++;
					}
				}
			}
		}
		if (guards >= 1)
		{
			// if there are guards inside the turf, don't let them capture it
			System.out.println("Nope! Too many guards!");
			return false;
		}
		// An owned turf must carry a lastCaptured time; captured at 10,000 ms and checked at
		// 14,900 ms gives 4 seconds and is refused, while at 15,000 ms it gives 5 and is allowed.
		if (secondsBetween(givenTurf.lastCaptured,Calendar.getInstance().getTime()) < 5)
		{
			System.out.println("Nope! Haven't waited long enough!");
			return false;
		}
		return true;
	}

	private static Long secondsBetween(Date first, Date second)
	{
		// Integer division truncates, so 4,999 ms counts as 4 seconds.
		return (second.getTime()-first.getTime())/1000;
	}
	public static boolean isNear(int first, int second, int value)
	{
		// Widens the inclusive range by 10 on each side in either corner order: corners 20 and 5
		// accept values from -5 to 30.
		return (second >= first) ? (value >= (first -10) && value <=second + 10) : (value >= (second -10) && value <=first + 10);
	}

	public static boolean isBetween(int first, int second, int value)
	{
		// Inclusive on both ends and order-independent: (20, 10, 15) and (10, 20, 10) are both
		// true.
		return (second >= first)? (value >= first && value <=second) : (value >= second && value <=first);
	}
	public static void removeTurfOwnershipFromClan(String givenClanName) throws IOException
	{

		if (Variables_Server.turfList != null)
		{
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			ObjectTurfList turfList = Variables_Server.turfList;
			ObjectTurfList newTurfList = new ObjectTurfList();
			ArrayList<ObjectTurf> turfsList = turfList.turfList;
			newTurfList.turfList = new ArrayList<ObjectTurf>();
			for (int i = 0; i < turfsList.size(); i++)
			{
				ObjectTurf currentTurf = turfsList.get(i);
				// Expects every cached turf to carry a non-null owner name; matched turfs become
				// "Unknown", which canTurfBeClaimed treats as unclaimed.
				if (currentTurf.currentClanName.equals(givenClanName))
				{
					currentTurf.currentClanName = "Unknown";
				}
				newTurfList.turfList.add(currentTurf);
			}
			File turfFile = new File("decimation_turfs.json");
			Writer writer = new FileWriter(turfFile);
			writer.write(gson.toJson(newTurfList));
			writer.close();
		}
		refreshTurfs();
	}

	public static boolean isEntityInTurf(Entity givenEntity, ObjectTurf givenTurf)
	{
		// Same per-axis test as isPlayerInTurf, for any entity.
		return (isBetween(givenTurf.posX1, givenTurf.posX2, (int)givenEntity.field_70165_t) && (isBetween(givenTurf.posY1, givenTurf.posY2, (int)givenEntity.field_70163_u) && (isBetween(givenTurf.posZ1, givenTurf.posZ2, (int)givenEntity.field_70161_v))));
	}

	public static void renameClanTurf(String givenClanName, String givenNewClanName) throws IOException
	{
		if (Variables_Server.turfList != null)
		{
			Gson gson = new GsonBuilder().setPrettyPrinting().create();
			ObjectTurfList turfList = Variables_Server.turfList;
			ObjectTurfList newTurfList = new ObjectTurfList();
			ArrayList<ObjectTurf> turfsList = turfList.turfList;
			newTurfList.turfList = new ArrayList<ObjectTurf>();
			for (int i = 0; i < turfsList.size(); i++)
			{
				ObjectTurf currentTurf = turfsList.get(i);
				// Turfs owned by the old name move to the new one in place; others are copied
				// unchanged, and the whole list is rewritten.
				if (currentTurf.currentClanName.equals(givenClanName))
				{
					currentTurf.currentClanName = givenNewClanName;
				}
				newTurfList.turfList.add(currentTurf);
			}
			File turfFile = new File("decimation_turfs.json");
			Writer writer = new FileWriter(turfFile);
			writer.write(gson.toJson(newTurfList));
			writer.close();
		}
		refreshTurfs();
	}

	public static boolean isEntityInTurf(Entity givenEntity) throws IOException
	{
		// Reads the file fresh and stops at the first turf that contains the entity.
		for (ObjectTurf turf: TurfManager.getTurfList().turfList)
		{
			if (isEntityInTurf(givenEntity, turf))
			{
				return true;
			}
		}
		return false;
	}

	public static boolean isPlayerInOwnTurf(EntityPlayer entityPlayer, int x, int y, int z) throws IOException
	{
		DeciPlayerData playerData = DeciPlayerData.get(entityPlayer);
		// Only clan members can be in their own turf; the check then uses the player's position,
		// not the x, y and z arguments.
		if (ClanManager.isPlayerInClan(entityPlayer))
		{
			ObjectTurfList turfList = TurfManager.getTurfList();
			for (ObjectTurf turf:turfList.turfList)
			{
				if (TurfManager.isPlayerInTurf(entityPlayer, turf))
				{
					System.out.println(turf.currentClanName + "ID");
					// An unowned turf counts as the player's own, but one marked "Unknown" only
					// matches a clan with that exact name.
					if (turf.currentClanName == null || turf.currentClanName.equals(playerData.getClanName()))
					{
						return true;
					}
				}
			}
		}
		return false;
	}
}
