package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.client.particle.ParticleJet;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;

/**
 * Sent to every client when a player calls a supply drop: the clients that see that player show
 * the jet flying over him.
 */
public class Message_JetParticle implements IMessage {

	public int entityID;

	// required: empty
	public Message_JetParticle() {

	}

	/**
	 * Main message constructor, for the player who called the drop.
	 */
	public Message_JetParticle(final int givenEntityID) {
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

	public static class Handler implements IMessageHandler<Message_JetParticle, IMessage> {

		@Override
		// for usage on client side.
		@SideOnly(Side.CLIENT)
		public IMessage onMessage(final Message_JetParticle message, final MessageContext ctx) {
			final Minecraft mc = Minecraft.func_71410_x();
			if (mc.field_71441_e != null) {
				final Entity caller = mc.field_71441_e.func_73045_a(message.entityID);
				if (caller != null) {
					mc.field_71452_i.func_78873_a(new ParticleJet(mc.field_71441_e, caller.field_70165_t, caller.field_70163_u, caller.field_70161_v));
				}
			}
			return null;
		}

	}
}
