package net.belbemex.mod.server.battlegrounds.battlegrounds;

import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.server.Variables_Server;
import net.belbemex.mod.server.Variables_Server_Battlegrounds;
import net.belbemex.mod.server.turf.TurfManager;
import net.teldeto.discord.main.servermanager.managementserver.NetworkConnectionClient;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddBattlegroundsLoss;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddBattlegroundsXP;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumChatFormatting;

/**
 * The player side of a battlegrounds match: who plays and who spectates. A player who dies in a
 * running match, or joins while one runs, spectates until it is over; Handler_Server_Events keeps
 * spectators from dealing or taking damage and from dropping items.
 */
public class BattlegroundsManager
{
	public static void onPlayerJoin(EntityPlayer givenPlayer)
	{
		DeciPlayerData data = DeciPlayerData.get(givenPlayer);
		boolean matchIsRunning = BattlegroundsGamemode.matchStatus == EnumMatchStatus.INGAME || BattlegroundsGamemode.matchStatus == EnumMatchStatus.ENDED;
		data.setConditionSpectating(matchIsRunning);
		data.sync();
		if (matchIsRunning)
		{
			givenPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "A match is running! You are spectating until it ends."));
		}
		else
		{
			givenPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "Waiting for the match to start..."));
		}
	}

	/**
	 * A player who dies in the running match is out: he spectates, his loss is reported, and a
	 * player who killed him gets the kill XP.
	 */
	public static void onPlayerDeath(EntityPlayer givenPlayer, DamageSource givenSource)
	{
		if (BattlegroundsGamemode.matchStatus != EnumMatchStatus.INGAME || !Variables_Server_Battlegrounds.alivePlayers.remove(givenPlayer.func_146103_bH().getId()))
		{
			return;
		}
		DeciPlayerData data = DeciPlayerData.get(givenPlayer);
		data.setConditionSpectating(true);
		data.sync();
		broadcast(EnumChatFormatting.RED + givenPlayer.getDisplayName() + EnumChatFormatting.GRAY + " has been eliminated! " + EnumChatFormatting.GREEN + Variables_Server_Battlegrounds.alivePlayers.size() + EnumChatFormatting.GRAY + " players remain.");

		Request_FromClient_AddBattlegroundsLoss lossRequest = new Request_FromClient_AddBattlegroundsLoss();
		lossRequest.setPlayerUUID(givenPlayer.func_146103_bH().getId().toString());
		lossRequest.setAuthCode(Variables_Server.serverAuthCode);
		sendToManagementServer(lossRequest);

		if (givenSource.func_76346_g() instanceof EntityPlayer && givenSource.func_76346_g() != givenPlayer)
		{
			Request_FromClient_AddBattlegroundsXP xpRequest = new Request_FromClient_AddBattlegroundsXP();
			xpRequest.setPlayerUUID(((EntityPlayer) givenSource.func_76346_g()).func_146103_bH().getId().toString());
			xpRequest.setAmount(Variables_Server_Battlegrounds.killXP);
			xpRequest.setAuthCode(Variables_Server.serverAuthCode);
			sendToManagementServer(xpRequest);
		}
	}

	public static void onPlayerRespawn(EntityPlayer givenPlayer)
	{
		if (DeciPlayerData.get(givenPlayer).isSpectator())
		{
			givenPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You are spectating until the match ends."));
		}
	}

	/**
	 * While a match runs, a player who is not in it (for example one whose data was reset) is
	 * made a spectator.
	 */
	public static void onPlayerTick(EntityPlayer givenPlayer)
	{
		if (givenPlayer.field_70170_p.field_72995_K || BattlegroundsGamemode.matchStatus != EnumMatchStatus.INGAME)
		{
			return;
		}
		DeciPlayerData data = DeciPlayerData.get(givenPlayer);
		if (!data.isSpectator() && !Variables_Server_Battlegrounds.alivePlayers.contains(givenPlayer.func_146103_bH().getId()))
		{
			data.setConditionSpectating(true);
			data.sync();
		}
	}

	public static boolean isBetween(int first, int second, int value)
	{
		return TurfManager.isBetween(first, second, value);
	}

	static void broadcast(String givenMessage)
	{
		MinecraftServer.func_71276_C().func_71203_ab().func_148539_a(new ChatComponentText(givenMessage));
	}

	/**
	 * Match results only count while the management server is connected, like the kill stats.
	 */
	static void sendToManagementServer(Object givenRequest)
	{
		if (NetworkConnectionClient.client.isConnected())
		{
			NetworkConnectionClient.client.sendTCP(givenRequest);
		}
	}
}
