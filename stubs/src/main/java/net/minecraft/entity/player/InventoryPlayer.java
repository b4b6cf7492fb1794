/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.InventoryPlayer (see README, "Stand-ins"): only the members the project calls.
 * Slots 0-35 are the main inventory (0-8 the hotbar), 36-39 the armor (36 boots .. 39 helmet).
 */
package net.minecraft.entity.player;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.inventory.IInventory;

public class InventoryPlayer implements IInventory
{
    /** mainInventory, armorInventory */
    public ItemStack[] field_70462_a = new ItemStack[36];
    public ItemStack[] field_70460_b = new ItemStack[4];
    /** currentItem: the selected hotbar slot */
    public int field_70461_c;
    /** player */
    public EntityPlayer field_70458_d;
    /** inventoryChanged */
    public boolean field_70459_e;
    private ItemStack itemStack;

    public InventoryPlayer(EntityPlayer player)
    {
        this.field_70458_d = player;
    }

    /** getCurrentItem */
    public ItemStack func_70448_g()
    {
        return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a[field_70461_c] : null;
    }

    /** hasItem */
    public boolean func_146028_b(Item item)
    {
        for (ItemStack stack : field_70462_a)
        {
            if (stack != null && stack.func_77973_b() == item)
            {
                return true;
            }
        }
        return false;
    }

    /** addItemStackToInventory: fills matching stacks, then empty slots; true if anything was added */
    public boolean func_70441_a(ItemStack stack)
    {
        if (stack == null || stack.field_77994_a == 0 || stack.func_77973_b() == null)
        {
            return false;
        }
        int before = stack.field_77994_a;
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++)
        {
            ItemStack slot = field_70462_a[i];
            if (slot != null && slot.func_77973_b() == stack.func_77973_b() && slot.func_77985_e() && slot.func_77960_j() == stack.func_77960_j()
                    && ItemStack.func_77970_a(slot, stack))
            {
                int count = Math.min(stack.field_77994_a, Math.min(slot.func_77976_d(), func_70297_j_()) - slot.field_77994_a);
                if (count > 0)
                {
                    slot.field_77994_a += count;
                    stack.field_77994_a -= count;
                }
            }
        }
        for (int i = 0; i < field_70462_a.length && stack.field_77994_a > 0; i++)
        {
            if (field_70462_a[i] == null)
            {
                field_70462_a[i] = stack.func_77946_l();
                stack.field_77994_a = 0;
            }
        }
        // There is no creative-mode case: when nothing fits, the stack is left as it was and false
        // comes back, whereas the real class empties the stack and returns true for a creative
        // player.
        if (stack.field_77994_a != before)
        {
            func_70296_d();
            return true;
        }
        return false;
    }

    /** armorItemInSlot: 0 boots .. 3 helmet */
    public ItemStack func_70440_f(int slot)
    {
        return field_70460_b[slot];
    }

    /** decrementAnimations: ticks every carried item (Item.onUpdate) */
    public void func_70429_k()
    {
        for (int i = 0; i < field_70462_a.length; ++i)
        {
            if (field_70462_a[i] != null)
            {
                field_70462_a[i].func_77973_b().func_77663_a(field_70462_a[i], field_70458_d.field_70170_p, field_70458_d, i, field_70461_c == i);
            }
        }
    }

    /** dropAllItems */
    public void func_70436_m()
    {
        for (ItemStack[] part : new ItemStack[][] {field_70462_a, field_70460_b})
        {
            for (int i = 0; i < part.length; ++i)
            {
                if (part[i] != null)
                {
                    field_70458_d.func_70099_a(part[i], 0.0F);
                    part[i] = null;
                }
            }
        }
    }

    /** copyInventory */
    public void func_70455_b(InventoryPlayer other)
    {
        for (int i = 0; i < field_70462_a.length; ++i)
        {
            field_70462_a[i] = ItemStack.func_77944_b(other.field_70462_a[i]);
        }
        for (int i = 0; i < field_70460_b.length; ++i)
        {
            field_70460_b[i] = ItemStack.func_77944_b(other.field_70460_b[i]);
        }
        field_70461_c = other.field_70461_c;
    }

    /** setItemStack: the stack held on the cursor */
    public void func_70437_b(ItemStack stack)
    {
        itemStack = stack;
    }

    /** getItemStack */
    public ItemStack func_70445_o()
    {
        return itemStack;
    }

    public int func_70302_i_()
    {
        return field_70462_a.length + field_70460_b.length;
    }

    public ItemStack func_70301_a(int slot)
    {
        return slot < field_70462_a.length ? field_70462_a[slot] : field_70460_b[slot - field_70462_a.length];
    }

    public ItemStack func_70298_a(int slot, int count)
    {
        ItemStack stack = func_70301_a(slot);
        if (stack == null)
        {
            return null;
        }
        ItemStack taken;
        if (stack.field_77994_a <= count)
        {
            taken = stack;
            func_70299_a(slot, null);
        }
        else
        {
            taken = stack.func_77979_a(count);
        }
        func_70296_d();
        return taken;
    }

    public ItemStack func_70304_b(int slot)
    {
        ItemStack stack = func_70301_a(slot);
        func_70299_a(slot, null);
        return stack;
    }

    public void func_70299_a(int slot, ItemStack stack)
    {
        if (slot < field_70462_a.length)
        {
            field_70462_a[slot] = stack;
        }
        else
        {
            field_70460_b[slot - field_70462_a.length] = stack;
        }
    }

    public String func_145825_b()
    {
        return "container.inventory";
    }

    public boolean func_145818_k_()
    {
        return false;
    }

    public int func_70297_j_()
    {
        return 64;
    }

    public void func_70296_d()
    {
        field_70459_e = true;
    }

    public boolean func_70300_a(EntityPlayer player)
    {
        // Only whether the owner is dead is checked. The argument is ignored and there is no
        // distance test, unlike the real class, which also needs the player to be within a squared
        // distance of 64.
        return !field_70458_d.field_70128_L;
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
