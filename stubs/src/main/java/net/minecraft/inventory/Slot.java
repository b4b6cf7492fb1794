/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.inventory.Slot (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class Slot
{
    private final int slotIndex;
    /** inventory */
    public final IInventory field_75224_c;
    /** xDisplayPosition, yDisplayPosition */
    public int field_75223_e;
    public int field_75221_f;

    public Slot(IInventory inventory, int index, int x, int y)
    {
        this.field_75224_c = inventory;
        this.slotIndex = index;
        this.field_75223_e = x;
        this.field_75221_f = y;
    }

    /** onPickupFromSlot */
    public void func_82870_a(EntityPlayer player, ItemStack stack)
    {
        func_75218_e();
    }

    /** isItemValid */
    public boolean func_75214_a(ItemStack stack)
    {
        return true;
    }

    /** getStack */
    public ItemStack func_75211_c()
    {
        return field_75224_c.func_70301_a(slotIndex);
    }

    /** getHasStack */
    public boolean func_75216_d()
    {
        return func_75211_c() != null;
    }

    /** putStack */
    public void func_75215_d(ItemStack stack)
    {
        field_75224_c.func_70299_a(slotIndex, stack);
        func_75218_e();
    }

    /** onSlotChanged */
    public void func_75218_e()
    {
        field_75224_c.func_70296_d();
    }

    /** getSlotStackLimit */
    public int func_75219_a()
    {
        return field_75224_c.func_70297_j_();
    }

    /** decrStackSize */
    public ItemStack func_75209_a(int count)
    {
        return field_75224_c.func_70298_a(slotIndex, count);
    }

    /** isSlotInInventory */
    public boolean func_75217_a(IInventory inventory, int index)
    {
        return inventory == field_75224_c && index == slotIndex;
    }

    /** canTakeStack */
    public boolean func_82869_a(EntityPlayer player)
    {
        return true;
    }

    /** func_111238_b: whether the slot is shown and hoverable */
    public boolean func_111238_b()
    {
        return true;
    }

    public int getSlotIndex()
    {
        return slotIndex;
    }
}
