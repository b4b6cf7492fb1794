/*
 * Handles management-server replies on a Minecraft server's own connection. Supporter checks and
 * Discord auth codes are matched to online players by comparing UUID strings, and each new
 * connection registers through Manager_CommunityServerList. The player list is fetched on every
 * message, and every matching player is handled, not just the first.
 */
package net.belbemex.mod.utilities.net.client_network;

import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;

import cpw.mods.fml.common.FMLCommonHandler;

import java.util.List;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.server.managers.Manager_CommunityServerList;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_NotificationToClient;
import net.teldeto.discord.main.servermanager.common.DecimationLogger;
import net.teldeto.discord.main.servermanager.common.enums.EnumLogType;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_DiscordAuthCode;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_Supporter_ReturnCheck;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class MessageListener_Server extends Listener {
	@Override
	public void received(Connection connection, Object object) {
		MinecraftServer theServer = MinecraftServer.func_71276_C();
		List<EntityPlayer> playerList = theServer.func_130014_f_().field_73010_i;

		if (object instanceof Response_FromServer_Supporter_ReturnCheck) {
			Response_FromServer_Supporter_ReturnCheck response = (Response_FromServer_Supporter_ReturnCheck) object;

			for (EntityPlayer aPlayer : playerList) {
				// Both sides are compared as strings, so a malformed UUID in the reply matches
				// nobody instead of throwing.
				if (aPlayer.func_146103_bH().getId().toString().equals(response.userUUID.toString())) {
					DeciPlayerData playerData = DeciPlayerData.get(aPlayer);
					DecimationLogger.printLine(EnumLogType.PLAYERDATA, "Received reply! Is " + aPlayer.func_70005_c_() + " a Supporter? " + response.isSupporter + "!");
					// Only the supporter flag is written to DeciPlayerData; the cape design ID
					// appears only in the log line below.
					playerData.setSupporter(response.isSupporter);
					DecimationLogger.printLine(EnumLogType.PLAYERDATA, "Setting Cape ID of Player: " + aPlayer.func_70005_c_() + " to " + response.capeDesign.getID());
				}
			}
		} else if (object instanceof Response_FromServer_DiscordAuthCode) {
			Response_FromServer_DiscordAuthCode response = (Response_FromServer_DiscordAuthCode) object;

			// Skipped unless this process is a dedicated server, so on other sides this reply has
			// no effect.
			if (FMLCommonHandler.instance().getSide().isServer()) {
				for (EntityPlayer aPlayer : playerList) {
					if (aPlayer.func_146103_bH().getId().toString().equals(response.getPlayerUUID())) {
						Decimation.mainNetworkChannel.sendToAll(new Message_NotificationToClient(aPlayer.func_145782_y(), "Discord Auth Code", "You've been sent the Auth Code! Check chat!", "deci:textures/gui/menu/notification_discord.png"));
						aPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.WHITE + "Your Discord Auth Code is: " + EnumChatFormatting.RED + response.getAuthCode()));
						aPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.WHITE + "Type the following on our #link_profile Discord Channel:"));
						// Gives the player the exact !link command, built from their own UUID and
						// the code, to type in the Discord channel named above.
						aPlayer.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "!link " + aPlayer.func_146103_bH().getId().toString() + " " + response.getAuthCode()));
					}
				}
			}
		} 
	}

	@Override
	public void connected(Connection connection) {
		// Runs each time a connection is established, so add is called once per connect, including
		// reconnects.
		Manager_CommunityServerList.add();
	}
}
