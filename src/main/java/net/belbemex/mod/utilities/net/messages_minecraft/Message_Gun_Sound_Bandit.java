package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

/**
 * A gunshot of a non-player shooter (EntitySoldier), sent by the server to every client.
 */
public class Message_Gun_Sound_Bandit implements IMessage {

	public boolean isSuppressed;
	public int entityID;
	public String fireSound, fireDistantSound, fireSuppressedSound;

	// required: empty
	public Message_Gun_Sound_Bandit() {

	}

	/**
	 * Main message constructor; the sound names are full resource names ("deci:...").
	 */
	public Message_Gun_Sound_Bandit(final boolean givenSuppressed, final int givenEntityID, final String givenFire,
			final String givenFireDistant, final String givenFireSuppressed) {
		isSuppressed = givenSuppressed;
		entityID = givenEntityID;
		fireSound = givenFire;
		fireDistantSound = givenFireDistant;
		fireSuppressedSound = givenFireSuppressed;
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		isSuppressed = buf.readBoolean();
		entityID = buf.readInt();
		fireSound = ByteBufUtils.readUTF8String(buf);
		fireDistantSound = ByteBufUtils.readUTF8String(buf);
		fireSuppressedSound = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeBoolean(isSuppressed);
		buf.writeInt(entityID);
		ByteBufUtils.writeUTF8String(buf, fireSound);
		ByteBufUtils.writeUTF8String(buf, fireDistantSound);
		ByteBufUtils.writeUTF8String(buf, fireSuppressedSound);
	}

	public static class Handler implements IMessageHandler<Message_Gun_Sound_Bandit, IMessage> {

		@Override
		// for usage on client side.
		@SideOnly(Side.CLIENT)
		public IMessage onMessage(final Message_Gun_Sound_Bandit message, final MessageContext ctx) {
			// Same layers as a player's shot, always with the bass.
			Message_Gun_Sound_Player.playGunSound(message.entityID, message.isSuppressed, false, message.fireSound,
					message.fireDistantSound, message.fireSuppressedSound);
			return null;
		}

	}
}
