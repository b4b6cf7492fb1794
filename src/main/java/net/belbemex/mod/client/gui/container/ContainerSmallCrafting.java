/*
 * Backs the small crafting screen: four grid slots feed a result slot that is rebuilt whenever the
 * grid changes, above the player's 36 inventory slots. Shift-clicks move stacks between the
 * crafting side (slots 0-4) and the inventory (5-40), and closing hands leftover grid items back.
 */
package net.belbemex.mod.client.gui.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.inventory.Slot;
import net.minecraft.inventory.SlotCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;

/**
 * The small crafting grid the craft key opens anywhere: 2x2 with its result, over the player's
 * inventory. Slot 0 is the result, 1-4 the grid, 5-31 the main inventory, 32-40 the hotbar. What
 * is left in the grid goes back to the player when it closes.
 */
public class ContainerSmallCrafting extends Container
{
    public final InventoryCrafting craftMatrix = new InventoryCrafting(this, 2, 2);
    public final IInventory craftResult = new InventoryCraftResult();
    private final EntityPlayer player;

    public ContainerSmallCrafting(InventoryPlayer inventory)
    {
        this.player = inventory.field_70458_d;
        // The order of these additions fixes the slot indices that the shift-click ranges rely on.
        func_75146_a(new SlotCrafting(player, craftMatrix, craftResult, 0, 134, 36));
        for (int i = 0; i < 4; i++)
        {
            // Grid slot i sits at column i % 2, row i / 2, so slot 3 lands at (88, 45).
            func_75146_a(new Slot(craftMatrix, i, 70 + i % 2 * 18, 27 + i / 2 * 18));
        }
        for (int i = 0; i < 27; i++)
        {
            func_75146_a(new Slot(inventory, i + 9, 8 + i % 9 * 18, 84 + i / 9 * 18));
        }
        for (int i = 0; i < 9; i++)
        {
            func_75146_a(new Slot(inventory, i, 8 + i * 18, 142));
        }
    }

    @Override
    public void func_75130_a(IInventory inventory)
    {
        // Rebuilds the result from the whole grid, whichever inventory changed.
        craftResult.func_70299_a(0, CraftingManager.func_77594_a().func_82787_a(craftMatrix, player.field_70170_p));
    }

    @Override
    public void func_75134_a(EntityPlayer player)
    {
        super.func_75134_a(player);
        if (!player.field_70170_p.field_72995_K)
        {
            for (int i = 0; i < craftMatrix.func_70302_i_(); i++)
            {
                ItemStack stack = craftMatrix.func_70304_b(i);
                // What the inventory cannot take is dropped at the player.
                if (stack != null && !player.field_71071_by.func_70441_a(stack))
                {
                    player.func_70099_a(stack, 0.0F);
                }
            }
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player)
    {
        return true;
    }

    /** Shift-click: the result and the grid go to the inventory, the inventory goes to the grid. */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index)
    {
        Slot slot = (Slot) field_75151_b.get(index);
        if (slot == null || !slot.func_75216_d())
        {
            return null;
        }
        ItemStack stack = slot.func_75211_c();
        // The copy keeps the count from before the move; it is returned and passed to the result's
        // pickup.
        ItemStack copy = stack.func_77946_l();
        // From slots 0-4 the stack goes to 5-40 (the end bound 41 is one past the last); from the
        // inventory it goes to grid slots 1-4.
        boolean moved = index < 5 ? func_75135_a(stack, 5, 41, true) : func_75135_a(stack, 1, 5, false);
        if (!moved)
        {
            return null;
        }
        // An emptied stack clears the slot; a partly moved one only marks it changed.
        if (stack.field_77994_a == 0)
        {
            slot.func_75215_d(null);
        }
        else
        {
            slot.func_75218_e();
        }
        if (index == 0)
        {
            slot.func_82870_a(player, copy);
        }
        return copy;
    }
}
