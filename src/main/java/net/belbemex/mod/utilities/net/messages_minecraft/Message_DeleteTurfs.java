package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.client.Variables_Client;
import net.minecraft.client.Minecraft;

/**
 * Clears the client's turf list before the server sends it again with Message_GetTurfs; for one
 * player by entity ID, or for all clients when the ID is 0.
 */
public class Message_DeleteTurfs implements IMessage {

	public int entityID;

	// required: empty
	public Message_DeleteTurfs() {

	}

	/**
	 * Main message constructor.
	 */
	public Message_DeleteTurfs(final int givenEntityID) {
		entityID = givenEntityID;
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		entityID = buf.readInt();
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeInt(entityID);
	}

	public static class Handler implements IMessageHandler<Message_DeleteTurfs, IMessage> {

		@Override
		// for usage on client side.
		@SideOnly(Side.CLIENT)
		public IMessage onMessage(final Message_DeleteTurfs message, final MessageContext ctx) {
			// Messages for another entity ID are ignored; 0 is accepted by every client.
			if (message.entityID == 0 || message.entityID == Minecraft.func_71410_x().field_71439_g.func_145782_y()) {
				Variables_Client.givenTurfCoordinates.clear();
			}
			return null;
		}

	}
}
