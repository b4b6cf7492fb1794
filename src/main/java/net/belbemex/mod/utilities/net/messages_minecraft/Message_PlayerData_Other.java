package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.DeciPlayerData;

/**
 * The part of a player's data that other players see (gesture, stance, cape, clan...), sent to
 * the players watching him. Client side only.
 */
public class Message_PlayerData_Other implements IMessage {

	/** Entity ID of the player the data belongs to. */
	public int entityID;
	public int gesture;
	public boolean isParachuting, isHaunted, holstered, isSupporter;
	public int capeID;
	public boolean enableCape;
	public int stance;
	public boolean isSpectator;
	public String clanName;
	public int emblemID;

	// required: empty
	public Message_PlayerData_Other() {

	}

	/**
	 * Main message constructor.
	 */
	public Message_PlayerData_Other(final DeciPlayerData data) {
		entityID = data.getPlayer().func_145782_y();
		gesture = data.getGesture();
		isParachuting = data.isParachuting();
		isHaunted = data.isHaunted();
		holstered = data.isHolstered();
		isSupporter = data.isSupporter();
		capeID = data.getCapeID();
		enableCape = data.isCapeEnabled();
		stance = data.getStance();
		isSpectator = data.isSpectator();
		clanName = data.getClanName();
		emblemID = data.getEmblemID();
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		entityID = buf.readInt();
		gesture = buf.readInt();
		isParachuting = buf.readBoolean();
		isHaunted = buf.readBoolean();
		holstered = buf.readBoolean();
		isSupporter = buf.readBoolean();
		capeID = buf.readInt();
		enableCape = buf.readBoolean();
		stance = buf.readInt();
		isSpectator = buf.readBoolean();
		clanName = Message_PlayerData.readNullableString(buf);
		emblemID = buf.readInt();
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeInt(entityID);
		buf.writeInt(gesture);
		buf.writeBoolean(isParachuting);
		buf.writeBoolean(isHaunted);
		buf.writeBoolean(holstered);
		buf.writeBoolean(isSupporter);
		buf.writeInt(capeID);
		buf.writeBoolean(enableCape);
		buf.writeInt(stance);
		buf.writeBoolean(isSpectator);
		Message_PlayerData.writeNullableString(buf, clanName);
		buf.writeInt(emblemID);
	}

	public static class Handler implements IMessageHandler<Message_PlayerData_Other, IMessage> {

		@Override
		// for usage on client side.
		@SideOnly(Side.CLIENT)
		public IMessage onMessage(final Message_PlayerData_Other message, final MessageContext ctx) {
			// Proxy_Common's default throws; only the client proxy handles other players' data.
			if (ctx.side.isClient()) {
				Decimation.proxy.otherPlayerDataReceived(message.entityID, message);
			}
			return null;
		}

	}
}
