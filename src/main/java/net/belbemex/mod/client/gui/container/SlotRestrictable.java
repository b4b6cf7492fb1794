package net.belbemex.mod.client.gui.container;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * A slot that takes only what its inventory accepts there (isItemValidForSlot), with a label the
 * inventory screen shows while it is empty (Hat, Mask, Backpack...).
 */
public class SlotRestrictable extends Slot
{
    public final String tag;

    public SlotRestrictable(IInventory inventory, int index, int x, int y, String tag)
    {
        super(inventory, index, x, y);
        this.tag = tag;
    }

    public SlotRestrictable(IInventory inventory, int index, int x, int y)
    {
        this(inventory, index, x, y, "");
    }

    @Override
    public boolean func_75214_a(ItemStack stack)
    {
        return stack != null && field_75224_c.func_94041_b(getSlotIndex(), stack);
    }
}
