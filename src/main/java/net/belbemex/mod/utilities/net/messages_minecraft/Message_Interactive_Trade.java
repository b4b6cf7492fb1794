/*
 * Carries a trade request from client to server as an id, an optional item stack and a cap price.
 * The sending constructor writes these into buffer at once, toBytes copies that buffer out, and
 * fromBytes reads them into id, stack and caps on the receiver. The server handler matches the
 * offer with findTrade, checks caps or inventory through playerHasItem and consumeItemFromPlayer,
 * then changes DeciPlayerData and syncs it. Id 0 buys, 1 sells and 2 buys a banker day for a fixed
 * 10 caps.
 */
package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.List;

import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.entity.living.traders.EntityTraderMob;
import net.belbemex.mod.common.entity.living.traders.Trade;
import net.belbemex.mod.common.managers.Manager_Achievements;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;

public class Message_Interactive_Trade implements IMessage {
	/**
	 * Holds the serialised fields on the sending side only; a message made with the no-arg
	 * constructor has no buffer.
	 */
	ByteBuf buffer;

	/*
	 * id = 0 - buy, id = 1, sell.
	 */
	private int id;
	private ItemStack stack;
	private int caps;

	public Message_Interactive_Trade() {
	}

	/**
	 * Layout is int id, a boolean telling whether a stack follows, the stack if present, then int
	 * caps; fromBytes must read in the same order. Here id and caps live only in buffer.
	 */
	public Message_Interactive_Trade(int messageId, ItemStack itemStack, int caps) {

		buffer = Unpooled.buffer();
		buffer.writeInt(messageId);
		this.stack = itemStack;
		if (itemStack != null) {
			buffer.writeBoolean(true);
			ByteBufUtils.writeItemStack(buffer, itemStack);
		} else {
			buffer.writeBoolean(false);
		}
		buffer.writeInt(caps);

	}

	/**
	 * Returns true on the first main-inventory stack of givenItem for which func_77951_h is false;
	 * a null givenItem always gives false.
	 */
	public static boolean playerHasItem(EntityPlayer givenPlayer, Item givenItem) {
		for (ItemStack currentItemStack : givenPlayer.field_71071_by.field_70462_a) {
			if (currentItemStack != null && givenItem != null) {

				if (currentItemStack.func_77973_b() != null) {

					if (currentItemStack.func_77973_b() == givenItem) {

						if (!currentItemStack.func_77951_h()) {
							return true;
						}

					}
				}

			}
		}
		return false;
	}

	/**
	 * Takes one unit from the first matching stack only; a stack of 1 drops to 0 and its slot is
	 * set to null.
	 */
	public static void consumeItemFromPlayer(EntityPlayer givenPlayer, Item givenItem) {
		for (int i = 0; i < givenPlayer.field_71071_by.field_70462_a.length; i++) {
			ItemStack currentItemStack = givenPlayer.field_71071_by.field_70462_a[i];
			if (currentItemStack != null) {

				if (currentItemStack.func_77973_b() != null) {
					if (!currentItemStack.func_77951_h()) {

						if (currentItemStack.func_77973_b() == givenItem) {

							if (--givenPlayer.field_71071_by.field_70462_a[i].field_77994_a <= 0) {
								givenPlayer.field_71071_by.field_70462_a[i] = null;
							}

							return;
						}
					}
				}

			}
		}
	}

	/**
	 * The server's own entry for what a client asks to buy (buying) or sell: a trader's trade of
	 * that item at that price, or null when no trader offers it.
	 */
	public static Trade findTrade(Item givenItem, int givenPrice, boolean buying) {
		synchronized (EntityTraderMob.trades) {
			for (List<Trade> list : EntityTraderMob.trades.values()) {
				for (Trade trade : list) {
					// A price of 0 marks a trade as not offered in that direction; the first trade
					// whose item and price both match wins.
					int price = buying ? trade.buyPrice : trade.sellPrice;
					if (trade.stack.func_77973_b() == givenItem && price > 0 && price == givenPrice) {
						return trade;
					}
				}
			}
		}
		return null;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		id = buf.readInt();

		boolean hasStack = buf.readBoolean();
		if (hasStack)
			stack = ByteBufUtils.readItemStack(buf);

		caps = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeBytes(buffer);
	}

	public static class Handler implements IMessageHandler<Message_Interactive_Trade, IMessage> {
		@Override
		public IMessage onMessage(Message_Interactive_Trade message, MessageContext ctx) {
			// Only the banker-day request may arrive without a stack; buy or sell requests without
			// one are dropped.
			if (message.stack == null && message.id != 2)
				return null;

			// The player comes from the server handler, so this handler expects messages received
			// on the server.
			EntityPlayer player = ctx.getServerHandler().field_147369_b;
			DeciPlayerData data = DeciPlayerData.get(player);
			if (message.id == 0) {
				Trade trade = findTrade(message.stack.func_77973_b(), message.caps, true);
				if (trade == null)
					return null;

				if (data.getBottleCaps() >= trade.buyPrice) {

					// With no room in the inventory the item is dropped at the player.
					ItemStack bought = trade.stack.func_77946_l();
					if (!player.field_71071_by.func_70441_a(bought))
						player.func_70099_a(bought, 0.0F);
					data.setBottleCaps(data.getBottleCaps() - trade.buyPrice);
					player.field_70170_p.func_72956_a(player, "deci:misc.bottlecap.drop", 1F, 1F);
					Manager_Achievements.tryAchievement(player, Manager_Achievements.achivementTrader_Buy);
				} else {
					player.func_146105_b(new ChatComponentText("You don't have enough bottle caps for that!"));
				}

			} else if (message.id == 1) {
				Trade trade = findTrade(message.stack.func_77973_b(), message.caps, false);
				if (trade == null)
					return null;

				if (playerHasItem(player, message.stack.func_77973_b())) {
					consumeItemFromPlayer(player, message.stack.func_77973_b());

					data.setBottleCaps(data.getBottleCaps() + trade.sellPrice);
					player.field_70170_p.func_72956_a(player, "deci:misc.bottlecap.pickup", 1F, 1F);
					Manager_Achievements.tryAchievement(player, Manager_Achievements.achivementTrader_Sell);
				} else {
					player.func_146105_b(new ChatComponentText("You don't have that item or its damaged!"));
				}
			} else if (message.id == 2) {
				// A banker day costs what the banker screen shows, whatever the client sends.
				int cost = 10;

				if (data.getBottleCaps() >= cost) {

					data.setDaysBought(data.getDaysBought() + 1);
					data.setBottleCaps(data.getBottleCaps() - cost);

					ZonedDateTime zdt = ZonedDateTime.now();

					data.setLastBoughtDate(Calendar.getInstance());

					data.getLastBoughtDate().set(Calendar.YEAR, zdt.getYear());
					// Calendar counts months from 0 and weekdays from Sunday = 1.
					data.getLastBoughtDate().set(Calendar.MONTH, zdt.getMonthValue() - 1);
					data.getLastBoughtDate().set(Calendar.DAY_OF_MONTH, zdt.getDayOfMonth());
					// DayOfWeek counts Monday = 1 to Sunday = 7, so % 7 + 1 maps Monday to 2 and
					// Sunday to 1.
					data.getLastBoughtDate().set(Calendar.DAY_OF_WEEK, zdt.getDayOfWeek().getValue() % 7 + 1);

				} else {
					player.func_146105_b(new ChatComponentText("You don't have enough bottle caps for that!"));
				}
			}

			// Runs after every request that got this far, including refused ones and unknown ids
			// that carried a stack.
			data.sync();

			return null;
		}
	}
}
