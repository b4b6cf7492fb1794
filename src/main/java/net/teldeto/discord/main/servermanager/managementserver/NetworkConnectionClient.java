/*
 * Holds one shared Kryonet client used to connect to the management server and to reconnect to it
 * later. initializeClientConnection must run first; reconnect reuses the address and ports given
 * there.
 */
package net.teldeto.discord.main.servermanager.managementserver;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryonet.Client;

import java.io.IOException;

import net.teldeto.discord.main.servermanager.common.DecimationLogger;
import net.teldeto.discord.main.servermanager.common.enums.EnumLogType;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectRegistry;

public class NetworkConnectionClient{

	/**
	 * The write buffer is 32768 bytes and the object buffer 8192 bytes, which sets the maximum
	 * size of one serialized message.
	 */
	public static Client client = new Client(32768, 8192);
	public static Kryo kryoInstance;
	
	public static void initializeClientConnection(String ip, int tcpPort, int udpPort) throws IOException{
		// start launches the client's update thread, which connect needs in order to finish its
		// handshake.
		client.start();
		
		// Blocks for up to 5000 ms and throws IOException to the caller if no connection is made.
		client.connect(5000, ip, tcpPort, udpPort);

		kryoInstance = client.getKryo();
		
		System.out.println("Connecting to " + ip + " on ports TCP/UDP: " + tcpPort + "/" + udpPort);
		
		// Registers the message classes on the client's Kryo instance so both sides serialize them
		// the same way.
		ObjectRegistry.registerObjects(kryoInstance);
	}
	
	public static void attemptReconnectionFromClient(){
		// Reconnection runs on a new thread so the caller is not blocked; a failure is only logged
		// and not retried.
		Thread connThread = new Thread(){
			@Override
			public void run(){
				DecimationLogger.printLine(EnumLogType.NETWORK, "Attempting to reconnect to management server...");
				try{
					client.reconnect();
					DecimationLogger.printLine(EnumLogType.NETWORK, "Connection successfully re-established!");
				}catch(IOException ex){
					DecimationLogger.printError(EnumLogType.NETWORK, "Failed to re-connect to management server!");
				}
			}
		};
		connThread.start();
	}

}
