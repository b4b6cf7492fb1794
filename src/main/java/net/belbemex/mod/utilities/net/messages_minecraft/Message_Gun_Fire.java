package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.item.weapon.firearm.ItemGun;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * Client-to-server trigger of the held gun: fire starts a shot (auto and burst guns keep firing
 * on the server until told to stop), !fire stops firing.
 */
public class Message_Gun_Fire implements IMessage {

	public boolean fire = true;

	// The no-argument form is the start of firing (ItemGun.fireClient).
	public Message_Gun_Fire() {

	}

	public Message_Gun_Fire(final boolean givenFire) {
		fire = givenFire;
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		fire = buf.readBoolean();
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeBoolean(fire);
	}

	public static class Handler implements IMessageHandler<Message_Gun_Fire, IMessage> {

		@Override
		public IMessage onMessage(final Message_Gun_Fire message, final MessageContext ctx) {
			final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			final DeciPlayerData data = DeciPlayerData.get(player);
			if (!message.fire) {
				data.setFiring(false);
				return null;
			}
			final ItemStack stack = player.func_71124_b(0);
			if (stack != null && stack.func_77973_b() instanceof ItemGun && stack.field_77990_d != null) {
				// fireServer shoots once and, for auto and burst modes, sets firing, so that
				// ItemGun.onUpdateServer goes on shooting each time the delay allows.
				((ItemGun) stack.func_77973_b()).fireServer(stack, player);
			}
			return null;
		}

	}
}
