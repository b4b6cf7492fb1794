/*
 * Carries the battleground match counts, the players still alive and the player cap, to the
 * client, which stores them in static client fields for later reads. The payload is two longs
 * written and read in the same order, alive count first, so changing the order on only one side
 * would swap the two values.
 */
package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.client.Variables_Client_Battlegrounds;

public class Message_Battlegrounds_MatchStats implements IMessage {

	public long playersAlive;
	public long maxPlayers;
	
	// required: empty
	public Message_Battlegrounds_MatchStats() {

	}

	public Message_Battlegrounds_MatchStats(final long givenPlayersAlive, final long givenMaxPlayers) {
		playersAlive = givenPlayersAlive;
		maxPlayers = givenMaxPlayers;
	}

	@Override
	public void toBytes(final ByteBuf out) {
		out.writeLong(playersAlive);
		out.writeLong(maxPlayers);
	}

	@Override
	public void fromBytes(final ByteBuf in) {
		playersAlive = in.readLong();
		maxPlayers = in.readLong();
	}

	/**
	 * Runs on the client and overwrites both stored counts with the received ones; no reply is
	 * sent back.
	 */
	public static class Handler implements IMessageHandler<Message_Battlegrounds_MatchStats, IMessage> {

		@Override
		// for usage on client side.
		@SideOnly(Side.CLIENT)
		public IMessage onMessage(final Message_Battlegrounds_MatchStats message, final MessageContext ctx) {
			Variables_Client_Battlegrounds.playersAlive = message.playersAlive;
			Variables_Client_Battlegrounds.maxPlayerCount = message.maxPlayers;
			return null;
		}

	}
}
