/*
 * Carries a player's entity ID and every slot of his backpack inventory to that player's client.
 * The constructor copies each slot of InventoryBackpack into stacks. toBytes writes the ID, the
 * slot count and then each stack, and fromBytes reads the count first to size the array. The
 * client Handler acts only when the ID is the local player's, writing stack i into slot i of the
 * ItemBackpack he wears.
 */
package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.client.gui.container.InventoryBackpack;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.item.itemTemplates.ItemBackpack;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * The contents of a player's worn backpack after the server changed them, sent to that player so
 * his client copy of the backpack item holds the same stacks.
 */
public class Message_Backpack implements IMessage {

	public int entityID;
	/**
	 * Starts empty, so a message made by the empty constructor is written as a count of zero with
	 * no stacks.
	 */
	public ItemStack[] stacks = new ItemStack[0];

	// required: empty
	public Message_Backpack() {

	}

	/**
	 * Main message constructor.
	 */
	public Message_Backpack(final DeciPlayerData data, final InventoryBackpack inventory) {
		entityID = data.getPlayer().func_145782_y();
		// One entry per inventory slot: with 9 slots the array holds 9 stacks, null where a slot
		// is empty.
		stacks = new ItemStack[inventory.func_70302_i_()];
		for (int i = 0; i < stacks.length; i++) {
			stacks[i] = inventory.func_70301_a(i);
		}
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		entityID = buf.readInt();
		stacks = new ItemStack[buf.readInt()];
		for (int i = 0; i < stacks.length; i++) {
			stacks[i] = ByteBufUtils.readItemStack(buf);
		}
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeInt(entityID);
		buf.writeInt(stacks.length);
		for (final ItemStack stack : stacks) {
			ByteBufUtils.writeItemStack(buf, stack);
		}
	}

	public static class Handler implements IMessageHandler<Message_Backpack, IMessage> {

		@Override
		// for usage on client side.
		@SideOnly(Side.CLIENT)
		public IMessage onMessage(final Message_Backpack message, final MessageContext ctx) {
			final EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
			if (player != null && player.func_145782_y() == message.entityID) {
				final ItemStack backpack = DeciPlayerData.get(player).getBackpack();
				// Nothing is written if the player no longer wears an ItemBackpack when the
				// message arrives.
				if (backpack != null && backpack.func_77973_b() instanceof ItemBackpack) {
					final ItemBackpack pack = (ItemBackpack) backpack.func_77973_b();
					for (int i = 0; i < message.stacks.length; i++) {
						// Slots at or past the message's length keep their current stacks.
						pack.setStackInSlot(backpack, message.stacks[i], i);
					}
				}
			}
			return null;
		}

	}
}
