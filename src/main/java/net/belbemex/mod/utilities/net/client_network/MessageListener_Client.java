/*
 * Handles messages from the management server on the client connection, dispatching on their
 * concrete type. Most replies only overwrite static fields in Variables_Client or
 * Variables_Common, which code such as ClientServerListManager reads later, so each reply replaces
 * the previous value. Notifications, Discord auth codes, match assignments and profile views
 * trigger actions instead. Objects of any other type are ignored.
 */
package net.belbemex.mod.utilities.net.client_network;

import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;

import cpw.mods.fml.common.FMLCommonHandler;

import java.util.UUID;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.gui.menu.Gui_Menu_Home;
import net.belbemex.mod.client.notifications.NotificationManager;
import net.belbemex.mod.common.Variables_Common;
import net.belbemex.mod.utilities.battleroyale.matchmakingutils.client.MatchmakingManager;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_NotificationToClient;
import net.teldeto.discord.main.servermanager.common.DecimationLogger;
import net.teldeto.discord.main.servermanager.common.enums.EnumLogType;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_Battlegrounds_JoinMatch;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_DiscordAuthCode;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_GlobalStats;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_Notification;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_PlayerCount;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_PlayerProfile;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_ServerList;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_ViewProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

public class MessageListener_Client extends Listener {
	@Override
	public void received(Connection connection, Object object) {
		// The branches are exclusive, so each object is handled by at most one of them.
		if (object instanceof Response_FromServer_PlayerProfile) {
			Response_FromServer_PlayerProfile response = (Response_FromServer_PlayerProfile) object;
			// Replaces any earlier profile; the reference from the message is stored as is.
			Variables_Client.myProfile = response.givenProfile;
		} else if (object instanceof Response_FromServer_GlobalStats) {
			Response_FromServer_GlobalStats response = (Response_FromServer_GlobalStats) object;
			Variables_Common.globalHumanKills = response.getGlobalStats().globalHumanDeaths;
			Variables_Common.globalZombieKills = response.getGlobalStats().globalZombieDeaths;
		} else if (object instanceof Response_FromServer_ServerList) {
			Response_FromServer_ServerList response = (Response_FromServer_ServerList) object;
			// The list is replaced whole; ClientServerListManager.getServerListFormatted reads it
			// and drops IP and port duplicates.
			Variables_Client.serverObjects = response.getServerObjects();
		} else if (object instanceof Response_FromServer_PlayerCount) {
			Response_FromServer_PlayerCount response = (Response_FromServer_PlayerCount) object;
			// Holds the latest total sent back after ClientServerListManager.updatePlayerCount
			// asked for it.
			Variables_Client.globalPlayerCount = response.getPlayerCount();
		} else if (object instanceof Response_FromServer_Notification) {
			Response_FromServer_Notification response = (Response_FromServer_Notification) object;

			// The warning icon is fixed here; only the title and text come from the message.
			NotificationManager.triggerNotification(response.notificationTitle, response.notificationText, new ResourceLocation("deci:textures/gui/menu/notification_warning.png"));
		} else if (object instanceof Response_FromServer_DiscordAuthCode) {
			Response_FromServer_DiscordAuthCode response = (Response_FromServer_DiscordAuthCode) object;
			DecimationLogger.printLine(EnumLogType.NET_MESSAGE, "Received Discord Auth Code from Server!");

			// Acted on only when this process is a dedicated server; on any other side only the
			// log line above is written.
			if (FMLCommonHandler.instance().getSide().isServer()) {
				// UUID.fromString throws IllegalArgumentException for a malformed UUID string,
				// which leaves this method before anything is sent. The same lookup is repeated
				// below to get the player.
				if (MinecraftServer.func_71276_C().func_130014_f_().func_152378_a(UUID.fromString(response.getPlayerUUID())) != null) {
					EntityPlayer thePlayer = MinecraftServer.func_71276_C().func_130014_f_().func_152378_a(UUID.fromString(response.getPlayerUUID()));
					if (thePlayer != null) {
						// The notification is handed to sendToAll but carries the target player's
						// entity id as its first value, while the code itself goes only to that
						// player's chat.
						Decimation.mainNetworkChannel.sendToAll(new Message_NotificationToClient(thePlayer.func_145782_y(), "You've been sent the Auth Code! Check chat!", "Join our Discord and follow the Instructions!", "deci:textures/gui/menu/notification_discord.png"));
						thePlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "Your Discord Auth Code is: " + EnumChatFormatting.WHITE + response.getAuthCode()));
					}
				}
			} 
		} else if (object instanceof Response_FromServer_Battlegrounds_JoinMatch) {
			Response_FromServer_Battlegrounds_JoinMatch response = (Response_FromServer_Battlegrounds_JoinMatch) object;

			if (response != null) {
				// Stores the assigned server address in Variables_Client. Clearing isSearching
				// stops MatchmakingManager.tick from sending further FindMatch requests.
				Variables_Client.joinServerIP = response.serverIP;
				Variables_Client.joinServerPort = response.serverPort;
				System.out.println("IP GIVEN: " + response.serverIP);
				MatchmakingManager.isSearching = false;
			} else {
				System.out.println("Unable to get server!");
			}

			System.out.println("Received!");
		} else if (object instanceof Response_FromServer_ViewProfile) {
			System.out.println("Received view profile response!!");
			Response_FromServer_ViewProfile response = (Response_FromServer_ViewProfile) object;
			Minecraft.func_71410_x().func_147108_a(new Gui_Menu_Home(response.profileObject));
		}
	}
}
