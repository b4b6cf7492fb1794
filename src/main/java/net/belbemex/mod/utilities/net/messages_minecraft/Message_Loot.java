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
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

/**
 * The contents of a looted block, sent to the looting player just before the server opens the
 * loot screen (GUI 2, type 2), so the client's ContainerDeciInventory can show the same slots.
 */
public class Message_Loot implements IMessage {

	public ItemStack[] stacks = new ItemStack[0];

	// required: empty
	public Message_Loot() {

	}

	/**
	 * Main message constructor.
	 */
	public Message_Loot(final IInventory inventory) {
		stacks = new ItemStack[inventory.func_70302_i_()];
		for (int i = 0; i < stacks.length; i++) {
			stacks[i] = inventory.func_70301_a(i);
		}
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		stacks = new ItemStack[buf.readInt()];
		for (int i = 0; i < stacks.length; i++) {
			stacks[i] = ByteBufUtils.readItemStack(buf);
		}
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeInt(stacks.length);
		// Empty slots are written as null stacks.
		for (final ItemStack stack : stacks) {
			ByteBufUtils.writeItemStack(buf, stack);
		}
	}

	public static class Handler implements IMessageHandler<Message_Loot, IMessage> {

		@Override
		// for usage on client side.
		@SideOnly(Side.CLIENT)
		public IMessage onMessage(final Message_Loot message, final MessageContext ctx) {
			if (Minecraft.func_71410_x().field_71439_g != null) {
				final InventoryBasic loot = new InventoryBasic("Loot", true, message.stacks.length);
				for (int i = 0; i < message.stacks.length; i++) {
					loot.func_70299_a(i, message.stacks[i]);
				}
				DeciPlayerData.get(Minecraft.func_71410_x().field_71439_g).setOpenLoot(loot);
			}
			return null;
		}

	}
}
