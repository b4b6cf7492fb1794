/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.inventory.Container (see README, "Stand-ins"): only the members the project calls.
 * slotClick handles plain clicks (pick up, put down, swap, merge) and shift-clicks (transferStackInSlot).
 */
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container
{
    /** inventoryItemStacks: the last seen copy of each slot's stack */
    public List field_75153_a = new ArrayList();
    /** inventorySlots */
    public List field_75151_b = new ArrayList();

    /** addSlotToContainer */
    protected Slot func_75146_a(Slot slot)
    {
        field_75151_b.add(slot);
        field_75153_a.add(null);
        return slot;
    }

    /** detectAndSendChanges: records each slot's current stack */
    public void func_75142_b()
    {
        for (int i = 0; i < field_75151_b.size(); ++i)
        {
            ItemStack current = ((Slot) field_75151_b.get(i)).func_75211_c();
            if (!ItemStack.func_77989_b((ItemStack) field_75153_a.get(i), current))
            {
                // Only this copy is updated and no listener hears of the change, whereas the real
                // method also sends each changed slot to the container's crafters.
                field_75153_a.set(i, ItemStack.func_77944_b(current));
            }
        }
    }

    /** getSlot */
    public Slot func_75139_a(int index)
    {
        return (Slot) field_75151_b.get(index);
    }

    /** getSlotFromInventory */
    public Slot func_75147_a(IInventory inventory, int index)
    {
        for (Object o : field_75151_b)
        {
            if (((Slot) o).func_75217_a(inventory, index))
            {
                return (Slot) o;
            }
        }
        return null;
    }

    /** transferStackInSlot: shift-click */
    public ItemStack func_82846_b(EntityPlayer player, int index)
    {
        Slot slot = func_75139_a(index);
        return slot != null ? slot.func_75211_c() : null;
    }

    /** slotClick: mode 0 click (button 0 all, 1 half/one), mode 1 shift-click; slot -999 drops the held stack */
    public ItemStack func_75144_a(int slotId, int button, int mode, EntityPlayer player)
    {
        InventoryPlayer inventory = player.field_71071_by;
        if (mode == 1)
        {
            // transferStackInSlot runs once, whereas the real method keeps retrying while the same
            // item keeps coming back.
            return slotId < 0 ? null : func_82846_b(player, slotId);
        }
        if (mode != 0)
        {
            // Hotbar swaps, middle-click clones, drops, drags and double-clicks (modes 2 to 6) do
            // nothing here, unlike the real method.
            return null;
        }
        ItemStack held = inventory.func_70445_o();
        if (slotId == -999)
        {
            if (held != null)
            {
                // The whole held stack drops whatever the button, whereas the real method drops a
                // single item for a right click.
                player.func_70099_a(held, 0.0F);
                inventory.func_70437_b(null);
            }
            return null;
        }
        if (slotId < 0)
        {
            return null;
        }
        Slot slot = func_75139_a(slotId);
        ItemStack inSlot = slot.func_75211_c();
        ItemStack result = ItemStack.func_77944_b(inSlot);
        if (inSlot == null)
        {
            if (held != null && slot.func_75214_a(held))
            {
                int count = Math.min(button == 0 ? held.field_77994_a : 1, slot.func_75219_a());
                slot.func_75215_d(held.func_77979_a(count));
                if (held.field_77994_a == 0)
                {
                    inventory.func_70437_b(null);
                }
            }
        }
        else if (slot.func_82869_a(player))
        {
            if (held == null)
            {
                int count = button == 0 ? inSlot.field_77994_a : (inSlot.field_77994_a + 1) / 2;
                ItemStack taken = slot.func_75209_a(count);
                inventory.func_70437_b(taken);
                slot.func_82870_a(player, taken);
            }
            else if (slot.func_75214_a(held))
            {
                if (inSlot.func_77973_b() == held.func_77973_b() && inSlot.func_77960_j() == held.func_77960_j() && ItemStack.func_77970_a(inSlot, held))
                {
                    int room = Math.min(slot.func_75219_a(), held.func_77976_d()) - inSlot.field_77994_a;
                    int count = Math.min(button == 0 ? held.field_77994_a : 1, Math.max(room, 0));
                    held.field_77994_a -= count;
                    inSlot.field_77994_a += count;
                    if (held.field_77994_a == 0)
                    {
                        inventory.func_70437_b(null);
                    }
                }
                else if (held.field_77994_a <= slot.func_75219_a())
                {
                    slot.func_75215_d(held);
                    inventory.func_70437_b(inSlot);
                }
            }
            slot.func_75218_e();
        }
        return result;
    }

    /** onContainerClosed: drops the stack held on the cursor */
    public void func_75134_a(EntityPlayer player)
    {
        InventoryPlayer inventory = player.field_71071_by;
        if (inventory.func_70445_o() != null)
        {
            player.func_70099_a(inventory.func_70445_o(), 0.0F);
            inventory.func_70437_b(null);
        }
    }

    /** onCraftMatrixChanged */
    public void func_75130_a(IInventory inventory)
    {
        func_75142_b();
    }

    /** canInteractWith */
    public abstract boolean func_75145_c(EntityPlayer player);

    /** func_94530_a: whether a double-click may collect from the slot */
    public boolean func_94530_a(ItemStack stack, Slot slot)
    {
        return true;
    }

    /** mergeItemStack: moves the stack into slots start..end-1; true if anything moved */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean backwards)
    {
        boolean moved = false;
        for (int pass = 0; pass < 2 && stack.field_77994_a > 0; pass++)
        {
            for (int n = 0; n < end - start && stack.field_77994_a > 0; n++)
            {
                Slot slot = func_75139_a(backwards ? end - 1 - n : start + n);
                ItemStack inSlot = slot.func_75211_c();
                if (pass == 0 && inSlot != null && stack.func_77985_e() && inSlot.func_77973_b() == stack.func_77973_b()
                        && inSlot.func_77960_j() == stack.func_77960_j() && ItemStack.func_77970_a(stack, inSlot))
                {
                    int count = Math.min(stack.field_77994_a, stack.func_77976_d() - inSlot.field_77994_a);
                    if (count > 0)
                    {
                        stack.field_77994_a -= count;
                        inSlot.field_77994_a += count;
                        slot.func_75218_e();
                        moved = true;
                    }
                }
                else if (pass == 1 && inSlot == null)
                {
                    slot.func_75215_d(stack.func_77946_l());
                    stack.field_77994_a = 0;
                    moved = true;
                }
            }
        }
        return moved;
    }
}
