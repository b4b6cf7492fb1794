/*
 * Carries one double, the throwing force, from client to server. The server Handler takes the
 * sending player's held stack and, if its item is an ItemGrenade, passes the stack, world, player
 * and force to onGrenadeThrown.
 */
package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.common.item.weapon.projectile.ItemGrenade;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * Client-to-server grenade throw: the client measures how hard the player throws, the server
 * spawns the grenade and takes the item.
 */
public class Message_Grenade implements IMessage {

	public double throwingForce;

	// required: empty
	public Message_Grenade() {

	}

	/**
	 * Main message constructor.
	 */
	public Message_Grenade(final double givenThrowingForce) {
		throwingForce = givenThrowingForce;
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		throwingForce = buf.readDouble();
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeDouble(throwingForce);
	}

	public static class Handler implements IMessageHandler<Message_Grenade, IMessage> {

		@Override
		public IMessage onMessage(final Message_Grenade message, final MessageContext ctx) {
			// The player comes from the connection, not from the message, so a client can only
			// throw the grenade its own player holds.
			final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			final ItemStack held = player.func_70694_bm();
			// If the hand is empty, or the held item changed before the message arrived, the throw
			// is dropped.
			if (held != null && held.func_77973_b() instanceof ItemGrenade) {
				((ItemGrenade) held.func_77973_b()).onGrenadeThrown(held, player.field_70170_p, player, message.throwingForce);
			}
			return null;
		}

	}
}
