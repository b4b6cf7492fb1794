/*
 * Tracks the player counts of the battlegrounds servers held in
 * BattlegroundsVariables.serverObjects and picks a server for a new player. Servers are matched by
 * IP and port; counts stay between zero and each server's maximum.
 */
package net.teldeto.discord.main.servermanager.managementserver.battlegrounds;

import java.util.Objects;

import net.teldeto.discord.main.servermanager.common.DecimationLogger;
import net.teldeto.discord.main.servermanager.common.enums.EnumLogType;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectBattlegroundsServer;

public class ServerListManager{

	
	//Adds player to server player count
	public static void addPlayerToServerCount(String givenIP, int givenPort){
		// Every entry with this IP and port is updated, so duplicate entries each gain a player.
		for(int i = 0; i < BattlegroundsVariables.serverObjects.size(); i++){
			ObjectBattlegroundsServer theServer = BattlegroundsVariables.serverObjects.get(i);
			// With playerCount 7 and maxPlayerCount 8 the count becomes 8; a further call leaves
			// it at 8.
			if(Objects.equals(theServer.serverIP, givenIP) && theServer.serverPort == givenPort && theServer.playerCount != theServer.maxPlayerCount){
				theServer.playerCount++;
			}
		}
	}
	
	//Subtracts player from server player count
	public static void removePlayerFromServerCount(String givenIP, int givenPort){
		for(int i = 0; i < BattlegroundsVariables.serverObjects.size(); i++){
			ObjectBattlegroundsServer theServer = BattlegroundsVariables.serverObjects.get(i);
			// A count already at 0 is left alone, so a stray removal never makes it negative.
			if(Objects.equals(theServer.serverIP, givenIP) && theServer.serverPort == givenPort && theServer.playerCount != 0){
				theServer.playerCount--;
			}
		}
	}
	
	//Returns the first server that is not full, not started and has an address, or null if none
	public static ObjectBattlegroundsServer getEmptyServer(){
		if(BattlegroundsVariables.serverObjects.size() <= 0){
			return null;
		}
		for(ObjectBattlegroundsServer theServer : BattlegroundsVariables.serverObjects){
			// The null check runs before isEmpty, so a server with no IP is skipped instead of
			// throwing; port 0 counts as unset.
			if(theServer.playerCount < theServer.maxPlayerCount && !theServer.hasStarted && theServer.serverIP != null
					&& theServer.serverPort != 0 && !theServer.serverIP.isEmpty()){
				DecimationLogger.printLine(EnumLogType.NETWORK, "SENDING SERVER IP: " + theServer.serverIP + " TO CLIENT!");
				return theServer;
			}
		}
		return null;
	}
}
