package net.belbemex.mod.common.entity.living.traders;

import net.minecraft.item.ItemStack;

/**
 * One entry of a trader's list: the stack and its prices in bottle caps. A price of 0 means the
 * trader does not buy (sellPrice) or does not sell (buyPrice) that item.
 */
public class Trade {

    /** What a player pays to buy the stack. */
    public final int buyPrice;
    /** What a player gets for selling one. */
    public final int sellPrice;
    public final ItemStack stack;

    public Trade(ItemStack stack, int buyPrice, int sellPrice) {
        this.stack = stack;
        this.buyPrice = buyPrice;
        this.sellPrice = sellPrice;
    }
}
