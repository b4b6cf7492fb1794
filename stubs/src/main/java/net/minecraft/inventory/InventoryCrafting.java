/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.inventory.InventoryCrafting (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/** A crafting grid; every change tells its container (onCraftMatrixChanged). */
public class InventoryCrafting extends InventoryBasic
{
    private final Container eventHandler;

    public InventoryCrafting(Container eventHandler, int width, int height)
    {
        super("container.crafting", false, width * height);
        this.eventHandler = eventHandler;
    }

    public ItemStack func_70298_a(int slot, int count)
    {
        ItemStack taken = super.func_70298_a(slot, count);
        eventHandler.func_75130_a(this);
        return taken;
    }

    public void func_70299_a(int slot, ItemStack stack)
    {
        super.func_70299_a(slot, stack);
        eventHandler.func_75130_a(this);
    }
}
