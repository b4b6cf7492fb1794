/*
 * Carries one player's entity ID and his backpack, mask and vest stacks from DeciPlayerData to
 * clients. The data constructor fills the fields; toBytes writes the ID and then backpack, mask
 * and vest, and fromBytes reads them back in that same order. On the client, the Handler finds the
 * entity by ID in the loaded world and copies the three stacks into that player's DeciPlayerData.
 */
package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.ByteBufUtils;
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
import net.minecraft.item.ItemStack;

/**
 * A player's backpack, mask and vest, sent to every client so that each draws them on that player.
 */
public class Message_ArmorPack implements IMessage {

	/**
	 * Looked up in the receiving client's world, so only a client that has this player loaded
	 * applies the message.
	 */
	public int entityID;
	public ItemStack backpack, mask, vest;

	// required: empty
	public Message_ArmorPack() {

	}

	/**
	 * Main message constructor.
	 */
	public Message_ArmorPack(final DeciPlayerData data) {
		entityID = data.getPlayer().func_145782_y();
		backpack = data.getBackpack();
		mask = data.getMask();
		vest = data.getVest();
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		entityID = buf.readInt();
		// The read order must match toBytes exactly; reading mask before backpack would put each
		// stack in the wrong slot.
		backpack = ByteBufUtils.readItemStack(buf);
		mask = ByteBufUtils.readItemStack(buf);
		vest = ByteBufUtils.readItemStack(buf);
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeInt(entityID);
		// An empty slot is written as a null stack.
		ByteBufUtils.writeItemStack(buf, backpack);
		ByteBufUtils.writeItemStack(buf, mask);
		ByteBufUtils.writeItemStack(buf, vest);
	}

	public static class Handler implements IMessageHandler<Message_ArmorPack, IMessage> {

		@Override
		// for usage on client side.
		@SideOnly(Side.CLIENT)
		public IMessage onMessage(final Message_ArmorPack message, final MessageContext ctx) {
			if (Minecraft.func_71410_x().field_71441_e != null) {
				final Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.entityID);
				// A null entity also fails instanceof, so an unknown ID or a non-player entity is
				// ignored.
				if (entity instanceof EntityPlayer) {
					final DeciPlayerData data = DeciPlayerData.get((EntityPlayer) entity);
					data.setBackpack(message.backpack);
					data.setMask(message.mask);
					data.setVest(message.vest);
				}
			}
			return null;
		}

	}
}
