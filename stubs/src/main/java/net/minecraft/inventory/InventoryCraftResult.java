/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.inventory.InventoryCraftResult (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.inventory;

/** The one-slot result of a crafting grid. */
public class InventoryCraftResult extends InventoryBasic
{
    public InventoryCraftResult()
    {
        super("Result", false, 1);
    }
}
