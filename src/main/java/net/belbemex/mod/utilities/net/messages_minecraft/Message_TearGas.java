package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.common.managers.Manager_Damage_Sources;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

/**
 * Sent by a client whose tear gas cloud reaches a player without a gas mask; the server gasses
 * that player. The client stops sending for a player while he is poisoned.
 */
public class Message_TearGas implements IMessage {

	public int entityID;

	// required: empty
	public Message_TearGas() {

	}

	/**
	 * Main message constructor, for the gassed player.
	 */
	public Message_TearGas(final int givenEntityID) {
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

	public static class Handler implements IMessageHandler<Message_TearGas, IMessage> {

		@Override
		public IMessage onMessage(final Message_TearGas message, final MessageContext ctx) {
			final Entity entity = ctx.getServerHandler().field_147369_b.field_70170_p.func_73045_a(message.entityID);
			if (entity instanceof EntityPlayer) {
				final EntityPlayer gassed = (EntityPlayer) entity;
				if (!gassed.field_71075_bZ.field_75098_d && !gassed.func_70644_a(Potion.field_76436_u)) {
					// Five seconds of poison; while the cloud lasts it is renewed after it wears off.
					gassed.func_70690_d(new PotionEffect(Potion.field_76436_u.field_76415_H, 100, 0));
					gassed.func_70097_a(Manager_Damage_Sources.tearGas, 1.0F);
				}
			}
			return null;
		}

	}
}
