/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.inventory.InventoryBasic (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory
{
    private String inventoryTitle;
    private final int slotsCount;
    private final ItemStack[] inventoryContents;
    private boolean hasCustomName;

    public InventoryBasic(String title, boolean hasCustomName, int slots)
    {
        this.inventoryTitle = title;
        this.hasCustomName = hasCustomName;
        this.slotsCount = slots;
        this.inventoryContents = new ItemStack[slots];
    }

    public ItemStack func_70301_a(int slot)
    {
        return slot >= 0 && slot < inventoryContents.length ? inventoryContents[slot] : null;
    }

    public ItemStack func_70298_a(int slot, int count)
    {
        if (inventoryContents[slot] == null)
        {
            return null;
        }
        ItemStack taken;
        if (inventoryContents[slot].field_77994_a <= count)
        {
            taken = inventoryContents[slot];
            inventoryContents[slot] = null;
        }
        else
        {
            taken = inventoryContents[slot].func_77979_a(count);
            if (inventoryContents[slot].field_77994_a == 0)
            {
                inventoryContents[slot] = null;
            }
        }
        func_70296_d();
        return taken;
    }

    public ItemStack func_70304_b(int slot)
    {
        ItemStack stack = inventoryContents[slot];
        inventoryContents[slot] = null;
        return stack;
    }

    public void func_70299_a(int slot, ItemStack stack)
    {
        inventoryContents[slot] = stack;
        if (stack != null && stack.field_77994_a > func_70297_j_())
        {
            stack.field_77994_a = func_70297_j_();
        }
        func_70296_d();
    }

    public int func_70302_i_()
    {
        return slotsCount;
    }

    public String func_145825_b()
    {
        return inventoryTitle;
    }

    public boolean func_145818_k_()
    {
        return hasCustomName;
    }

    public int func_70297_j_()
    {
        return 64;
    }

    /**
     * Empty here, whereas Minecraft's InventoryBasic.markDirty calls onInventoryChanged on each
     * IInvBasic listener added to the inventory, so no listener hears of slot changes.
     */
    public void func_70296_d()
    {
    }

    public boolean func_70300_a(EntityPlayer player)
    {
        return true;
    }

    public void func_70295_k_()
    {
    }

    public void func_70305_f()
    {
    }

    public boolean func_94041_b(int slot, ItemStack stack)
    {
        return true;
    }
}
