/*
 * Delivers one clan-allied member's username to clients, which append it to a client-side list of
 * allied members. The payload is the target entity ID followed by the UTF-8 username.
 */
package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.server.Variables_Server;
import net.minecraft.client.Minecraft;

public class Message_GetClanAlliedMembers implements IMessage {

	public String playerUsername;
	public int entityID = 0;

	// required: empty
	public Message_GetClanAlliedMembers() {

	}

	/**
	 * Main message constructor.
	 */
	public Message_GetClanAlliedMembers(final int givenEntityID, final String givenUsername) {
		if (Variables_Server.enableDebugMode) {
			System.out.println("Message_GetClanAlliedMembers");
		}
		entityID = givenEntityID;
		playerUsername = givenUsername;
	}

	/**
	 * Alt message constructor.
	 */
	public Message_GetClanAlliedMembers(final String givenUsername) {
		if (Variables_Server.enableDebugMode) {
			System.out.println("Message_GetClanAlliedMembers");
		}
		playerUsername = givenUsername;
		entityID = 0;
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		entityID = buf.readInt();
		playerUsername = ByteBufUtils.readUTF8String(buf);
	}

	/**
	 * The ID must be written before the string because fromBytes reads them in that order.
	 */
	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeInt(entityID);
		ByteBufUtils.writeUTF8String(buf, playerUsername);
	}

	public static class Handler implements IMessageHandler<Message_GetClanAlliedMembers, IMessage> {

		@Override
		// for usage on client side.
		@SideOnly(Side.CLIENT)
		public IMessage onMessage(final Message_GetClanAlliedMembers message, final MessageContext ctx) {
			// The name is recorded only when the ID is 0 or matches the local player's entity ID,
			// so other clients ignore a targeted message.
			if ((message.entityID == Minecraft.func_71410_x().field_71439_g.func_145782_y()) || (message.entityID == 0)) {
				Variables_Client.givenClanAlliedMembers.add(message.playerUsername);
			}
			return null;
		}

	}
}
