/*
 * Sends server-list and player-count requests over the management connection. It also turns the
 * ObjectServer list that MessageListener_Client stores in Variables_Client into Server entries.
 */
package net.belbemex.mod.utilities.net.client_network;

import java.util.ArrayList;
import java.util.List;

import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.gui.utilities.mainmenuutils.Server;
import net.belbemex.mod.utilities.utils.Utils_Updater;
import net.teldeto.discord.main.servermanager.managementserver.NetworkConnectionClient;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_PlayerCount;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_ServerList;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectServer;

public class ClientServerListManager {

	public static void requestServerList() {
		// Nothing is sent while an update is pending or the connection is down; the reply is
		// handled by MessageListener_Client.
		if (!Utils_Updater.hasUpdate() && NetworkConnectionClient.client.isConnected()) {
			Request_FromClient_ServerList request = new Request_FromClient_ServerList();
			NetworkConnectionClient.client.sendTCP(request);
		}
	}

	public static List<Server> getServerListFormatted() {
		List<Server> serverList = new ArrayList<Server>();

		for (ObjectServer serverObject : Variables_Client.serverObjects) {
			boolean cancelAdding = false;
			Server server = new Server(serverObject.getServerName(), serverObject.getServerMOTD(), serverObject.getServerIP(), serverObject.getServerPort(), serverObject.getServerModVersion());

			// Entries count as duplicates only when both IP and port match, and the first one in
			// serverObjects wins. For example, two objects for the same host and port yield one
			// Server, while the same IP on another port yields two.
			for (Server serverToCompare : serverList) {
				if (server.getIp().equals(serverToCompare.getIp()) && (server.getPort() == serverToCompare.getPort())) {
					cancelAdding = true;
				}
			}

			if (!cancelAdding) {
				serverList.add(server);
			}
		}

		return serverList;
	}

	public static void updatePlayerCount() {
		if (!Utils_Updater.hasUpdate() && NetworkConnectionClient.client.isConnected()) {
			Request_FromClient_PlayerCount request = new Request_FromClient_PlayerCount();
			NetworkConnectionClient.client.sendTCP(request);
		}
	}
}
