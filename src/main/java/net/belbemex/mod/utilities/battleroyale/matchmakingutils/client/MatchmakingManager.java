/*
 * Keeps a client-side matchmaking search as static state and, while it is active, sends a
 * FindMatch request with the player's UUID on a fixed tick countdown.
 */
package net.belbemex.mod.utilities.battleroyale.matchmakingutils.client;

import net.teldeto.discord.main.servermanager.managementserver.NetworkConnectionClient;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_Battlegrounds_FindMatch;
import net.minecraft.client.Minecraft;

public class MatchmakingManager {
	public static int searchTimer = 0;
	public static int maxSearchTimer = 160;

	public static boolean isSearching;

	public static void startSearch() {
		isSearching = true;
	}

	public static void cancelSearch() {
		isSearching = false;
	}

	/**
	 * Starting from 0, the first tick asks at once; each request is then followed by 160
	 * decrementing ticks, so one is sent every 161 calls. cancelSearch leaves the counter as it
	 * is.
	 */
	public static void tick() {
		if (isSearching) {
			if (searchTimer > 0) {
				searchTimer--;
			} else if (searchTimer <= 0) {
				System.out.println("Asking!");
				askForMatch();
				searchTimer = maxSearchTimer;
			}
		}
	}

	public static void askForMatch() {
		Request_FromClient_Battlegrounds_FindMatch request = new Request_FromClient_Battlegrounds_FindMatch();
		request.setPlayerUUID(Minecraft.func_71410_x().func_110432_I().func_148256_e().getId().toString());
		NetworkConnectionClient.client.sendTCP(request);
	}
}
