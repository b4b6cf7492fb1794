/*
 * Each call to tick advances the static matchStatus by one server tick, reading the server's live
 * player list and the shared counters in Variables_Server_Battlegrounds. matchTimer is reused: it
 * counts the STARTING countdown and then the ENDED pause, and each entry into those stages sets it
 * first. alivePlayers is filled when a match starts and emptied by eliminations from
 * BattlegroundsManager, which is how INGAME ends. Every stage change goes through setMatchStatus
 * so the community server list sees it.
 */
package net.belbemex.mod.server.battlegrounds.battlegrounds;

import java.util.List;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.server.Variables_Server;
import net.belbemex.mod.server.Variables_Server_Battlegrounds;
import net.belbemex.mod.server.battlegrounds.lootspawns.BattlegroundsLootSpawnManager;
import net.belbemex.mod.server.managers.Manager_CommunityServerList;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Battlegrounds_MatchStats;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddBattlegroundsWin;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddBattlegroundsXP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumChatFormatting;

/**
 * Runs the battlegrounds matches of a battle royale server, one server tick at a time: WAITING
 * until Variables_Server_Battlegrounds.minPlayers are online, STARTING for the countdown, INGAME
 * until one player is left alive, ENDED while the winner is shown, then WAITING again.
 */
public class BattlegroundsGamemode
{
	/**
	 * Read by BattlegroundsManager to decide whether a joining or dying player spectates.
	 */
	public static EnumMatchStatus matchStatus = EnumMatchStatus.WAITING;

	public static void tick()
	{
		MinecraftServer server = MinecraftServer.func_71276_C();
		List players = server.func_71203_ab().field_72404_b;

		switch (matchStatus)
		{
		case WAITING:
			// Entering STARTING here resets the countdown, so a countdown broken off for lack of
			// players restarts in full.
			if (players.size() >= Variables_Server_Battlegrounds.minPlayers)
			{
				Variables_Server_Battlegrounds.matchTimer = Variables_Server_Battlegrounds.startingTime;
				setMatchStatus(EnumMatchStatus.STARTING);
				BattlegroundsManager.broadcast(EnumChatFormatting.GRAY + "The match starts in " + EnumChatFormatting.GREEN + Variables_Server_Battlegrounds.matchTimer / 20 + EnumChatFormatting.GRAY + " seconds!");
			}
			break;
		case STARTING:
			// The player count is checked before the timer, so a drop below minPlayers cancels the
			// countdown even on its last tick.
			if (players.size() < Variables_Server_Battlegrounds.minPlayers)
			{
				setMatchStatus(EnumMatchStatus.WAITING);
				BattlegroundsManager.broadcast(EnumChatFormatting.RED + "Not enough players! Waiting for more players...");
			}
			else if (--Variables_Server_Battlegrounds.matchTimer <= 0)
			{
				// The timer is decremented before the test: with startingTime 600 the match starts
				// on the 600th STARTING tick.
				startMatch(server, players);
			}
			else if (Variables_Server_Battlegrounds.matchTimer % 200 == 0)
			{
				// With startingTime 600 this announces 20 and then 10 seconds; the 30-second
				// message came from WAITING.
				BattlegroundsManager.broadcast(EnumChatFormatting.GRAY + "The match starts in " + EnumChatFormatting.GREEN + Variables_Server_Battlegrounds.matchTimer / 20 + EnumChatFormatting.GRAY + " seconds!");
			}
			break;
		case INGAME:
			// Reaching zero alive players also ends the match, and endMatch then finds no winner.
			if (Variables_Server_Battlegrounds.alivePlayers.size() <= 1)
			{
				endMatch(server);
			}
			break;
		case ENDED:
			// Counts down endedTime (200 ticks, 10 seconds) before the next wait for players.
			if (--Variables_Server_Battlegrounds.matchTimer <= 0)
			{
				resetMatch(players);
			}
			break;
		}

		// The players' match counters are brought up to date once a second.
		if (server.func_71259_af() % 20 == 0)
		{
			// Between matches both counts are 0, because resetMatch clears them.
			Decimation.mainNetworkChannel.sendToAll(new Message_Battlegrounds_MatchStats(Variables_Server_Battlegrounds.alivePlayers.size(), Variables_Server_Battlegrounds.maxPlayers));
		}
	}

	private static void setMatchStatus(EnumMatchStatus givenStatus)
	{
		// Assigned before the list update so the update sees the new stage.
		matchStatus = givenStatus;
		// Keeps the matchmaking list's "started" flag of this server up to date.
		Manager_CommunityServerList.add();
	}

	/**
	 * Every online player enters the match alive, and the loot sets are dropped on the loot points.
	 */
	private static void startMatch(MinecraftServer server, List players)
	{
		// Cleared first so no one from the previous match stays counted as alive.
		Variables_Server_Battlegrounds.alivePlayers.clear();
		for (Object player : players)
		{
			EntityPlayer thePlayer = (EntityPlayer) player;
			// Profile ids are stored because eliminations remove players by the same id.
			Variables_Server_Battlegrounds.alivePlayers.add(thePlayer.func_146103_bH().getId());
			DeciPlayerData data = DeciPlayerData.get(thePlayer);
			data.setConditionSpectating(false);
			data.sync();
		}
		// The starting count, kept for the stats message while alivePlayers shrinks.
		Variables_Server_Battlegrounds.maxPlayers = players.size();
		BattlegroundsLootSpawnManager.spawnLootOnMap(server);
		setMatchStatus(EnumMatchStatus.INGAME);
		BattlegroundsManager.broadcast(EnumChatFormatting.GREEN + "The match has begun! " + EnumChatFormatting.GRAY + "Last one standing wins!");
	}

	/**
	 * The last player alive wins, and the win and its XP are reported to the management server.
	 */
	private static void endMatch(MinecraftServer server)
	{
		EntityPlayerMP winner = null;
		// Only online players are searched, so a last alive id whose player has left gives no
		// winner.
		for (Object player : server.func_71203_ab().field_72404_b)
		{
			if (Variables_Server_Battlegrounds.alivePlayers.contains(((EntityPlayer) player).func_146103_bH().getId()))
			{
				winner = (EntityPlayerMP) player;
			}
		}
		if (winner != null)
		{
			BattlegroundsManager.broadcast(EnumChatFormatting.GREEN + winner.getDisplayName() + EnumChatFormatting.GRAY + " has won the match!");

			Request_FromClient_AddBattlegroundsWin winRequest = new Request_FromClient_AddBattlegroundsWin();
			winRequest.setPlayerUUID(winner.func_146103_bH().getId().toString());
			winRequest.setAuthCode(Variables_Server.serverAuthCode);
			BattlegroundsManager.sendToManagementServer(winRequest);

			Request_FromClient_AddBattlegroundsXP xpRequest = new Request_FromClient_AddBattlegroundsXP();
			xpRequest.setPlayerUUID(winner.func_146103_bH().getId().toString());
			xpRequest.setAmount(Variables_Server_Battlegrounds.winXP);
			xpRequest.setAuthCode(Variables_Server.serverAuthCode);
			BattlegroundsManager.sendToManagementServer(xpRequest);
		}
		else
		{
			BattlegroundsManager.broadcast(EnumChatFormatting.GRAY + "The match has ended without a winner!");
		}
		// The timer is set before the stage switch so the first ENDED tick counts down from
		// endedTime.
		Variables_Server_Battlegrounds.matchTimer = Variables_Server_Battlegrounds.endedTime;
		setMatchStatus(EnumMatchStatus.ENDED);
	}

	/**
	 * Clears the match; every online player stops spectating and waits for the next one.
	 */
	private static void resetMatch(List players)
	{
		Variables_Server_Battlegrounds.alivePlayers.clear();
		Variables_Server_Battlegrounds.maxPlayers = 0;
		for (Object player : players)
		{
			DeciPlayerData data = DeciPlayerData.get((EntityPlayer) player);
			// This also returns players who died or joined mid-match to normal play.
			data.setConditionSpectating(false);
			data.sync();
		}
		setMatchStatus(EnumMatchStatus.WAITING);
		BattlegroundsManager.broadcast(EnumChatFormatting.GRAY + "Waiting for players for the next match...");
	}
}
