package net.teldeto.discord.main.servermanager.managementserver;

import com.esotericsoftware.kryonet.Server;

import java.io.IOException;

import net.teldeto.discord.main.servermanager.managementserver.listeners.MessageListener_ServerManager;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectRegistry;

/**
 * Shared static KryoNet server, with the same buffer sizes as NetworkConnectionClient.
 */
public class NetworkConnectionServer{

	public static Server server;

	public static void initializeServer(int tcpPort, int udpPort) throws IOException{
		server = new Server(32768, 8192);

		// Registered before anyone can connect, in the same order as the clients.
		ObjectRegistry.registerObjects(server.getKryo());
		server.addListener(new MessageListener_ServerManager());

		server.start();
		server.bind(tcpPort, udpPort);

		System.out.println("Management server listening on ports TCP/UDP: " + tcpPort + "/" + udpPort);
	}

}
