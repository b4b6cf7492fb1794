/*
 * Acts as a server-to-client request with an empty payload; the client answers by sending its
 * current profile's cape design ID, cape-enabled flag and emblem design ID to the server in a
 * Message_CapeDetails_Return. Nothing is serialized, so only the arrival of the message matters.
 */
package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.Variables_Client;

public class Message_CapeDetails implements IMessage {
	// required: empty
	public Message_CapeDetails() {

	}

	@Override
	public void toBytes(final ByteBuf out) {

	}

	@Override
	public void fromBytes(final ByteBuf in) {

	}

	public static class Handler implements IMessageHandler<Message_CapeDetails, IMessage> {

		@Override
		// for usage on client side.
		@SideOnly(Side.CLIENT)
		public IMessage onMessage(final Message_CapeDetails message, final MessageContext ctx) {
			// The values are read from the client's profile data at the moment this message
			// arrives.
			Decimation.mainNetworkChannel.sendToServer(new Message_CapeDetails_Return(
					Variables_Client.profileData.capeDesignID, Variables_Client.profileData.enableCape,
					Variables_Client.profileData.emblemDesignID));
			return null;
		}

	}
}
