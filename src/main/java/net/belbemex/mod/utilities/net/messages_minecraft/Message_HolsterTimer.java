package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.common.DeciPlayerData;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Sent to every client when a player fires a round, so that all clients draw his gun raised
 * instead of holstered (ModelDeciPlayer asks DeciPlayerData.shouldHolsterGun).
 */
public class Message_HolsterTimer implements IMessage {

	public int entityID;

	// required: empty
	public Message_HolsterTimer() {

	}

	/**
	 * Main message constructor, for the player who fired.
	 */
	public Message_HolsterTimer(final DeciPlayerData data) {
		entityID = data.getPlayer().func_145782_y();
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		entityID = buf.readInt();
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeInt(entityID);
	}

	public static class Handler implements IMessageHandler<Message_HolsterTimer, IMessage> {

		@Override
		// for usage on client side.
		@SideOnly(Side.CLIENT)
		public IMessage onMessage(final Message_HolsterTimer message, final MessageContext ctx) {
			if (Minecraft.func_71410_x().field_71441_e != null) {
				final Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.entityID);
				if (entity instanceof EntityPlayer) {
					// Raises the shooter's gun on this client for the holster time.
					DeciPlayerData.get((EntityPlayer) entity).resetHolsterTimer();
				}
			}
			return null;
		}

	}
}
