package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.common.DeciPlayerData;

/**
 * The client's cosmetic choices (cape design, cape on/off, emblem) from its ProfileData, sent on
 * login (in answer to Message_CapeDetails) and whenever the player changes them in the menu.
 */
public class Message_CapeDetails_Return implements IMessage {

	public int capeID;
	public boolean enableCape;
	public int emblemID;

	// required: empty
	public Message_CapeDetails_Return() {

	}

	/**
	 * Main message constructor.
	 */
	public Message_CapeDetails_Return(final int givenCapeID, final boolean givenEnableCape, final int givenEmblemID) {
		capeID = givenCapeID;
		enableCape = givenEnableCape;
		emblemID = givenEmblemID;
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		capeID = buf.readInt();
		enableCape = buf.readBoolean();
		emblemID = buf.readInt();
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeInt(capeID);
		buf.writeBoolean(enableCape);
		buf.writeInt(emblemID);
	}

	public static class Handler implements IMessageHandler<Message_CapeDetails_Return, IMessage> {

		@Override
		public IMessage onMessage(final Message_CapeDetails_Return message, final MessageContext ctx) {
			final DeciPlayerData data = DeciPlayerData.get(ctx.getServerHandler().field_147369_b);
			// Only the choice is stored; whether a cape is drawn still depends on the supporter
			// status, which comes from the management server alone.
			data.setCapeID(message.capeID);
			data.enableCape(message.enableCape);
			data.setEmblemID(message.emblemID);
			data.sync();
			return null;
		}

	}
}
