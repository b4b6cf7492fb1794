/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.inventory.SlotCrafting (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** The result slot: nothing can be put in; taking the result uses up one item of each grid slot. */
public class SlotCrafting extends Slot
{
    private final IInventory craftMatrix;

    public SlotCrafting(EntityPlayer player, IInventory craftMatrix, IInventory result, int index, int x, int y)
    {
        super(result, index, x, y);
        this.craftMatrix = craftMatrix;
    }

    public boolean func_75214_a(ItemStack stack)
    {
        return false;
    }

    public void func_82870_a(EntityPlayer player, ItemStack stack)
    {
        for (int i = 0; i < craftMatrix.func_70302_i_(); i++)
        {
            if (craftMatrix.func_70301_a(i) != null)
            {
                craftMatrix.func_70298_a(i, 1);
            }
        }
        super.func_82870_a(player, stack);
    }
}
