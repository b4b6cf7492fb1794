package net.belbemex.mod.server.clans;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.server.Variables_Server;
import net.belbemex.mod.server.turf.TurfManager;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_GetClanAlliedMembers;
import net.teldeto.discord.main.servermanager.common.DecimationLogger;
import net.teldeto.discord.main.servermanager.common.enums.EnumLogType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Keeps the clans and the pending clan invites in "decimation_clans.json" in the server working
 * directory, as Gson pretty JSON like the turf and trader files. The file is read once into the
 * cached clan data; every change is written back at once, and saveAllClans writes the cache again.
 * Players are matched by their profile id, so a renamed player keeps his clan.
 */
public class ClanManager
{
	private static final String CLAN_FILE = "decimation_clans.json";

	/** Humanity is kept between these bounds, as a percentage. */
	private static final int MIN_HUMANITY = 0, MAX_HUMANITY = 100;

	private static ClanData cachedClanData;

	/**
	 * Root object of the clan file.
	 */
	private static class ClanData
	{
		ArrayList<ObjectClan> clanList = new ArrayList<ObjectClan>();

		/** Pending invites: clan name to the profile ids of the invited players. */
		HashMap<String, ArrayList<String>> clanInvites = new HashMap<String, ArrayList<String>>();
	}

	private static synchronized ClanData getClanData() throws IOException
	{
		if (cachedClanData == null)
		{
			File clanFile = new File(CLAN_FILE);
			if (!clanFile.exists())
			{
				clanFile.createNewFile();
			}
			BufferedReader br = new BufferedReader(new FileReader(clanFile));
			cachedClanData = new Gson().fromJson(br, ClanData.class);
			br.close();
			if (cachedClanData == null)
			{
				cachedClanData = new ClanData();
			}
		}
		return cachedClanData;
	}

	/**
	 * Writes the cached clan data to the clan file.
	 */
	public static synchronized void saveAllClans() throws IOException
	{
		ClanData data = getClanData();
		Writer writer = new FileWriter(new File(CLAN_FILE));
		writer.write(new GsonBuilder().setPrettyPrinting().create().toJson(data));
		writer.close();
	}

	private static String getUUID(EntityPlayer givenPlayer)
	{
		return givenPlayer.func_146103_bH().getId().toString();
	}

	private static ObjectMember getMember(ObjectClan givenClan, String givenUUID)
	{
		for (ObjectMember member : givenClan.clanMembers)
		{
			if (member.playerUUID.equals(givenUUID))
			{
				return member;
			}
		}
		return null;
	}

	private static ObjectClan getClanOfPlayer(EntityPlayer givenPlayer) throws IOException
	{
		if (givenPlayer == null)
		{
			return null;
		}
		String uuid = getUUID(givenPlayer);
		for (ObjectClan clan : getClanData().clanList)
		{
			if (getMember(clan, uuid) != null)
			{
				return clan;
			}
		}
		return null;
	}

	/**
	 * @returns The clan with exactly this name, or null.
	 */
	public static ObjectClan getClanFromName(String givenClanName) throws IOException
	{
		for (ObjectClan clan : getClanData().clanList)
		{
			if (clan.clanName.equals(givenClanName))
			{
				return clan;
			}
		}
		return null;
	}

	public static boolean doesClanExist(String givenClanName) throws IOException
	{
		return getClanFromName(givenClanName) != null;
	}

	public static boolean isPlayerInClan(EntityPlayer givenPlayer) throws IOException
	{
		return getClanOfPlayer(givenPlayer) != null;
	}

	/**
	 * @returns The name of the player's clan, or null when the player is in none.
	 */
	public static String getClanNameFromPlayer(EntityPlayer givenPlayer) throws IOException
	{
		ObjectClan clan = getClanOfPlayer(givenPlayer);
		return clan == null ? null : clan.clanName;
	}

	/**
	 * @returns The player's rank in his clan, or null when the player is in none (or is null).
	 */
	public static EnumClanRank getPlayerRank(EntityPlayer givenPlayer) throws IOException
	{
		ObjectClan clan = getClanOfPlayer(givenPlayer);
		return clan == null ? null : getMember(clan, getUUID(givenPlayer)).playerRank;
	}

	/**
	 * Creates the clan with the player as its LEADER and charges him Variables_Server.clanCost
	 * bottle caps. The name must not be taken, and must not be "Unknown", which marks an
	 * unclaimed turf.
	 */
	public static void createClan(String givenClanName, EntityPlayer givenLeader) throws IOException
	{
		if (doesClanExist(givenClanName))
		{
			givenLeader.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "The clan " + EnumChatFormatting.GRAY + givenClanName + EnumChatFormatting.RED + " already exists!"));
			return;
		}
		if (givenClanName.equalsIgnoreCase("Unknown"))
		{
			givenLeader.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "That clan name is not allowed!"));
			return;
		}
		DeciPlayerData data = DeciPlayerData.get(givenLeader);
		data.removeBottleCaps(Variables_Server.clanCost);
		data.sync();

		ObjectClan newClan = new ObjectClan();
		newClan.clanName = givenClanName;
		newClan.clanMembers = new ArrayList<ObjectMember>();
		newClan.clanMembers.add(newMember(givenLeader, EnumClanRank.LEADER));
		getClanData().clanList.add(newClan);
		saveAllClans();

		DecimationLogger.printLine(EnumLogType.SERVER, givenLeader.func_70005_c_() + " created the clan " + givenClanName);
		givenLeader.func_146105_b(new ChatComponentText("You have created the clan " + EnumChatFormatting.RED + givenClanName + EnumChatFormatting.RESET + " for " + Variables_Server.clanCost + " bottle caps!"));
		MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(new ChatComponentText(EnumChatFormatting.GRAY + givenLeader.getDisplayName() + EnumChatFormatting.DARK_GRAY + " has created the clan " + EnumChatFormatting.RED + givenClanName));
	}

	private static ObjectMember newMember(EntityPlayer givenPlayer, EnumClanRank givenRank)
	{
		ObjectMember member = new ObjectMember();
		member.playerUUID = getUUID(givenPlayer);
		member.playerName = givenPlayer.func_70005_c_();
		member.playerRank = givenRank;
		return member;
	}

	/**
	 * Deletes the clan and its invites, drops it from every other clan's allies and enemies, and
	 * leaves its turfs unowned ("Unknown").
	 */
	public static void deleteClan(String givenClanName, EntityPlayer givenPlayer) throws IOException
	{
		ClanData data = getClanData();
		ObjectClan clan = getClanFromName(givenClanName);
		if (clan == null)
		{
			return;
		}
		data.clanList.remove(clan);
		data.clanInvites.remove(givenClanName);
		for (ObjectClan otherClan : data.clanList)
		{
			otherClan.clanAllies.remove(givenClanName);
			otherClan.clanEnemies.remove(givenClanName);
		}
		saveAllClans();
		DecimationLogger.printLine(EnumLogType.SERVER, givenPlayer.func_70005_c_() + " disbanded the clan " + givenClanName);

		TurfManager.getTurfList();
		TurfManager.removeTurfOwnershipFromClan(givenClanName);
	}

	public static void addPlayerToClan(String givenClanName, EntityPlayer givenPlayer) throws IOException
	{
		ObjectClan clan = getClanFromName(givenClanName);
		if (clan != null && !isPlayerInClan(givenPlayer))
		{
			clan.clanMembers.add(newMember(givenPlayer, EnumClanRank.MEMBER));
			saveAllClans();
		}
	}

	/**
	 * Removes the player from the named clan. Nothing happens for a null player or one who is not
	 * a member of that clan.
	 */
	public static void removePlayerFromClan(String givenClanName, EntityPlayer givenPlayer) throws IOException
	{
		ObjectClan clan = getClanFromName(givenClanName);
		if (clan != null && givenPlayer != null && clan.clanMembers.remove(getMember(clan, getUUID(givenPlayer))))
		{
			saveAllClans();
		}
	}

	public static void setClanMemberRank(String givenClanName, String givenUUID, EnumClanRank givenRank) throws IOException
	{
		ObjectClan clan = getClanFromName(givenClanName);
		ObjectMember member = clan == null ? null : getMember(clan, givenUUID);
		if (member != null)
		{
			member.playerRank = givenRank;
			saveAllClans();
		}
	}

	//<editor-fold defaultstate="collapsed" desc="Invites">
	private static ArrayList<String> getInvites(String givenClanName) throws IOException
	{
		ArrayList<String> invites = getClanData().clanInvites.get(givenClanName);
		if (invites == null)
		{
			invites = new ArrayList<String>();
			getClanData().clanInvites.put(givenClanName, invites);
		}
		return invites;
	}

	public static boolean doesPlayerHaveInviteToClan(String givenClanName, EntityPlayer givenPlayer) throws IOException
	{
		return getInvites(givenClanName).contains(getUUID(givenPlayer));
	}

	public static void createNewInvite(String givenClanName, EntityPlayer givenPlayer) throws IOException
	{
		if (!doesPlayerHaveInviteToClan(givenClanName, givenPlayer))
		{
			getInvites(givenClanName).add(getUUID(givenPlayer));
			saveAllClans();
		}
	}

	public static void deleteInviteFromDataFile(String givenClanName, EntityPlayer givenPlayer) throws IOException
	{
		if (getInvites(givenClanName).remove(getUUID(givenPlayer)))
		{
			saveAllClans();
		}
	}
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="Allies and Enemies">
	public static boolean doesClanHaveClanAsAlly(String givenClanName, String givenOtherClan) throws IOException
	{
		ObjectClan clan = getClanFromName(givenClanName);
		return clan != null && clan.clanAllies.contains(givenOtherClan);
	}

	public static boolean doesClanHaveClanAsEnemy(String givenClanName, String givenOtherClan) throws IOException
	{
		ObjectClan clan = getClanFromName(givenClanName);
		return clan != null && clan.clanEnemies.contains(givenOtherClan);
	}

	/**
	 * A clan is never both ally and enemy of another: making it one removes the other.
	 */
	public static void makeClanAllyOfClan(String givenClanName, String givenOtherClan) throws IOException
	{
		setRelation(givenClanName, givenOtherClan, true, false);
	}

	public static void removeClanAllyOfClan(String givenClanName, String givenOtherClan) throws IOException
	{
		setRelation(givenClanName, givenOtherClan, false, false);
	}

	public static void makeClanEnemyOfClan(String givenClanName, String givenOtherClan) throws IOException
	{
		setRelation(givenClanName, givenOtherClan, false, true);
	}

	public static void removeClanEnemyOfClan(String givenClanName, String givenOtherClan) throws IOException
	{
		setRelation(givenClanName, givenOtherClan, false, false);
	}

	private static void setRelation(String givenClanName, String givenOtherClan, boolean isAlly, boolean isEnemy) throws IOException
	{
		ObjectClan clan = getClanFromName(givenClanName);
		if (clan == null)
		{
			return;
		}
		clan.clanAllies.remove(givenOtherClan);
		clan.clanEnemies.remove(givenOtherClan);
		if (isAlly)
		{
			clan.clanAllies.add(givenOtherClan);
		}
		if (isEnemy)
		{
			clan.clanEnemies.add(givenOtherClan);
		}
		saveAllClans();
	}
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="Score and Humanity">
	public static long getClanScore(String givenClanName) throws IOException
	{
		ObjectClan clan = getClanFromName(givenClanName);
		return clan == null ? 0L : clan.clanScore;
	}

	public static void addClanScore(String givenClanName, int givenAmount) throws IOException
	{
		ObjectClan clan = getClanFromName(givenClanName);
		if (clan != null)
		{
			clan.clanScore += givenAmount;
			saveAllClans();
		}
	}

	public static void removeClanScore(String givenClanName, int givenAmount) throws IOException
	{
		addClanScore(givenClanName, -givenAmount);
	}

	/**
	 * A kill that is not a player's raises the clan's humanity by 1, as it does a clanless
	 * player's own humanity.
	 */
	public static void addHumanity(String givenClanName) throws IOException
	{
		changeHumanity(givenClanName, 1);
	}

	/**
	 * A player kill lowers the clan's humanity by 10, as it does a clanless player's own humanity.
	 */
	public static void removeHumanity(String givenClanName) throws IOException
	{
		changeHumanity(givenClanName, -10);
	}

	private static void changeHumanity(String givenClanName, int givenAmount) throws IOException
	{
		ObjectClan clan = getClanFromName(givenClanName);
		if (clan != null)
		{
			clan.clanHumanity = Math.max(MIN_HUMANITY, Math.min(MAX_HUMANITY, clan.clanHumanity + givenAmount));
			saveAllClans();
		}
	}
	//</editor-fold>

	//<editor-fold defaultstate="collapsed" desc="Members as Chat Text">
	private static EntityPlayerMP getOnlinePlayer(String givenUUID)
	{
		for (Object player : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b)
		{
			if (getUUID((EntityPlayer) player).equals(givenUUID))
			{
				return (EntityPlayerMP) player;
			}
		}
		return null;
	}

	/**
	 * @returns The members as "Name (RANK), Name (RANK)".
	 */
	public static String getMembersOfClanAsNamesFormatted(String givenClanName) throws IOException
	{
		return formatMembers(givenClanName, false);
	}

	/**
	 * @returns The members as "Name (RANK)", each name green when online and red when offline.
	 */
	public static String getMembersOfClanAsNamesFormattedWithStatus(String givenClanName) throws IOException
	{
		return formatMembers(givenClanName, true);
	}

	private static String formatMembers(String givenClanName, boolean withStatus) throws IOException
	{
		ObjectClan clan = getClanFromName(givenClanName);
		StringBuilder members = new StringBuilder();
		if (clan != null)
		{
			for (ObjectMember member : clan.clanMembers)
			{
				if (members.length() > 0)
				{
					members.append(EnumChatFormatting.GRAY).append(", ");
				}
				EnumChatFormatting nameColor = EnumChatFormatting.WHITE;
				if (withStatus)
				{
					nameColor = getOnlinePlayer(member.playerUUID) != null ? EnumChatFormatting.GREEN : EnumChatFormatting.RED;
				}
				members.append(nameColor).append(member.playerName).append(EnumChatFormatting.GRAY).append(" (").append(member.playerRank).append(")");
			}
		}
		return members.toString();
	}
	//</editor-fold>

	/**
	 * Brings the player's clan up to date on his client: the stored name of the member, the clan
	 * name in his player data (empty when he is in no clan), and the names of the online players
	 * of the clans his clan is allied with.
	 */
	public static void refreshClans(EntityPlayer givenPlayer) throws IOException
	{
		ObjectClan clan = getClanOfPlayer(givenPlayer);
		DeciPlayerData data = DeciPlayerData.get(givenPlayer);
		data.setClanName(clan == null ? "" : clan.clanName);
		data.sync();
		if (clan == null)
		{
			return;
		}
		ObjectMember member = getMember(clan, getUUID(givenPlayer));
		if (!givenPlayer.func_70005_c_().equals(member.playerName))
		{
			member.playerName = givenPlayer.func_70005_c_();
			saveAllClans();
		}
		if (givenPlayer instanceof EntityPlayerMP)
		{
			for (String alliedClanName : clan.clanAllies)
			{
				ObjectClan alliedClan = getClanFromName(alliedClanName);
				if (alliedClan == null)
				{
					continue;
				}
				for (ObjectMember alliedMember : alliedClan.clanMembers)
				{
					EntityPlayerMP alliedPlayer = getOnlinePlayer(alliedMember.playerUUID);
					if (alliedPlayer != null)
					{
						Decimation.mainNetworkChannel.sendTo(new Message_GetClanAlliedMembers(givenPlayer.func_145782_y(), alliedPlayer.func_70005_c_()), (EntityPlayerMP) givenPlayer);
					}
				}
			}
		}
	}
}
