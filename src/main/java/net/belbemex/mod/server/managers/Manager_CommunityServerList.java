package net.belbemex.mod.server.managers;

import java.io.File;

import net.belbemex.mod.server.Variables_Server;
import net.belbemex.mod.server.battlegrounds.battlegrounds.BattlegroundsGamemode;
import net.belbemex.mod.server.battlegrounds.battlegrounds.EnumMatchStatus;
import net.belbemex.mod.utilities.net.client_network.ConnectionUtils;
import net.belbemex.mod.utilities.utils.Utils_Updater;
import net.teldeto.discord.main.servermanager.common.DecimationLogger;
import net.teldeto.discord.main.servermanager.common.enums.EnumLogType;
import net.teldeto.discord.main.servermanager.common.enums.EnumServerType;
import net.teldeto.discord.main.servermanager.managementserver.NetworkConnectionClient;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddBattlegroundsServer;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddServer;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectBattlegroundsServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.dedicated.PropertyManager;

/**
 * Lists this server with the management server. A battle royale server goes on the matchmaking
 * list, with its player count and whether its match has started; any other server goes on the
 * community server list when showOnCommunityServers is set. The address, port, player limit and
 * MOTD are those of server.properties.
 */
public class Manager_CommunityServerList
{
	public static void add()
	{
		if (!NetworkConnectionClient.client.isConnected())
		{
			return;
		}
		MinecraftServer server = MinecraftServer.func_71276_C();
		PropertyManager settings = new PropertyManager(new File("server.properties"));
		String serverIP = server == null ? "" : ConnectionUtils.getMyIP();
		int serverPort = settings.func_73669_a("server-port", 25565);
		Object request = null;

		if (Variables_Server.serverType == EnumServerType.BATTLE_ROYALE)
		{
			Request_FromClient_AddBattlegroundsServer battlegroundsRequest = new Request_FromClient_AddBattlegroundsServer();
			battlegroundsRequest.theServer = new ObjectBattlegroundsServer();
			battlegroundsRequest.theServer.serverIP = serverIP;
			battlegroundsRequest.theServer.serverPort = serverPort;
			battlegroundsRequest.theServer.playerCount = server == null ? 0 : server.func_71203_ab().field_72404_b.size();
			battlegroundsRequest.theServer.maxPlayerCount = settings.func_73669_a("max-players", 20);
			battlegroundsRequest.theServer.hasStarted = BattlegroundsGamemode.matchStatus == EnumMatchStatus.INGAME || BattlegroundsGamemode.matchStatus == EnumMatchStatus.ENDED;
			battlegroundsRequest.serverAuthCode = Variables_Server.serverAuthCode;
			request = battlegroundsRequest;
		}
		else if (Variables_Server.showOnCommunityServers)
		{
			String motd = settings.func_73671_a("motd", "A Minecraft Server");
			Request_FromClient_AddServer serverRequest = new Request_FromClient_AddServer();
			serverRequest.setServerIP(serverIP);
			serverRequest.setServerPort(serverPort);
			serverRequest.setServerName(motd);
			serverRequest.setServerMOTD(motd);
			serverRequest.setServerModVersion(Utils_Updater.currentVersion);
			request = serverRequest;
		}

		if (request != null)
		{
			try
			{
				NetworkConnectionClient.client.sendTCP(request);
				DecimationLogger.printLine(EnumLogType.NETWORK, "Listed this server on the Decimation Network (" + serverIP + ":" + serverPort + ")");
			}
			catch (RuntimeException e)
			{
				// On the first connect the message classes may not be registered yet; the first
				// server tick lists the server again.
				DecimationLogger.printError(EnumLogType.NETWORK, "Failed to list this server: " + e.getMessage());
			}
		}
	}
}
