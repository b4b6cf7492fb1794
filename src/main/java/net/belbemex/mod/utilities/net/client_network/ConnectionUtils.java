/*
 * Returns a string taken from the currently running MinecraftServer instance.
 */
package net.belbemex.mod.utilities.net.client_network;

import net.minecraft.server.MinecraftServer;

public class ConnectionUtils {
	public static String getMyIP() {
		return MinecraftServer.func_71276_C().func_71211_k();
	}
}
