package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.common.entity.projectile.EntityStunGrenade;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/**
 * Sent by a client when a stun grenade goes off there; the server stuns the players around the
 * grenade (blinded and slowed).
 */
public class Message_StunGrenade implements IMessage {

	/** Players closer than this many blocks to the grenade are stunned. */
	private static final float STUN_RADIUS = 8.0F;
	/** Length of the stun in ticks. */
	private static final int STUN_TICKS = 100;

	public int entityID;

	// required: empty
	public Message_StunGrenade() {

	}

	/**
	 * Main message constructor, for the grenade that went off.
	 */
	public Message_StunGrenade(final int givenEntityID) {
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

	public static class Handler implements IMessageHandler<Message_StunGrenade, IMessage> {

		@Override
		public IMessage onMessage(final Message_StunGrenade message, final MessageContext ctx) {
			final World world = ctx.getServerHandler().field_147369_b.field_70170_p;
			final Entity grenade = world.func_73045_a(message.entityID);
			if (grenade instanceof EntityStunGrenade) {
				// Every client that saw the grenade reports it; giving the same effects again only
				// renews them.
				for (final Object o : world.field_73010_i) {
					final EntityPlayer player = (EntityPlayer) o;
					if (!player.field_71075_bZ.field_75098_d && player.func_70032_d(grenade) < STUN_RADIUS) {
						player.func_70690_d(new PotionEffect(Potion.field_76440_q.field_76415_H, STUN_TICKS, 0));
						player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, STUN_TICKS, 1));
					}
				}
			}
			return null;
		}

	}
}
