/*
 * Asks a client to report anti-cheat details to the server: the handler sums the sizes of regular
 * files in the mods folder and replies with a Message_Cheating holding that total and the client's
 * cheating flag. Entity ID 0 addresses every receiving client, and any other ID addresses only the
 * client whose local player has that ID.
 */
package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.io.File;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.server.Variables_Server;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;

public class Message_Cheating_Request implements IMessage {

	public int entityID = 0;

	// required: empty
	public Message_Cheating_Request() {

	}

	/**
	 * Main message constructor.
	 */
	public Message_Cheating_Request(final int givenEntityID) {
		if (Variables_Server.enableDebugMode) {
			System.out.println("Message_Cheating_Request");
		}
		entityID = givenEntityID;
	}

	@Override
	public void toBytes(final ByteBuf out) {
		out.writeInt(entityID);
	}

	@Override
	public void fromBytes(final ByteBuf in) {
		entityID = in.readInt();
	}

	public static class Handler implements IMessageHandler<Message_Cheating_Request, IMessage> {

		@Override
		// for usage on client side.
		@SideOnly(Side.CLIENT)
		public IMessage onMessage(final Message_Cheating_Request message, final MessageContext ctx) {
			final EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			// Zero acts as a wildcard so one message can query all clients; clients whose player
			// ID differs ignore a targeted request.
			if ((player.func_145782_y() == message.entityID) || (message.entityID == 0)) {
				final File folder = new File("mods/");
				final File[] listOfFiles = folder.listFiles();
				long myDirectorySize = 0;
				for (final File file : listOfFiles) {
					if (file.isFile()) {
						// Files whose name contains "optifine" in any letter case are left out, so
						// a folder with 1000-byte and 2500-byte jars plus an OptiFine jar reports
						// 3500; subdirectories are never counted.
						if (!file.getAbsoluteFile().getName().toLowerCase().contains("optifine"))
						{
							myDirectorySize += file.getAbsoluteFile().length();
						}
					}
				}
				Decimation.mainNetworkChannel.sendToServer(new Message_Cheating(Variables_Client.cheating, myDirectorySize));
			}
			return null;
		}

	}
}
