/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemStack (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack
{
    /** stackSize */
    public int field_77994_a;
    /** stackTagCompound */
    public NBTTagCompound field_77990_d;
    /** itemDamage */
    int field_77991_e;
    private Item item;

    public ItemStack(Block block)
    {
        this(block, 1);
    }

    public ItemStack(Block block, int size)
    {
        this(block, size, 0);
    }

    public ItemStack(Block block, int size, int damage)
    {
        this(Item.func_150898_a(block), size, damage);
    }

    public ItemStack(Item item)
    {
        this(item, 1);
    }

    public ItemStack(Item item, int size)
    {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int damage)
    {
        this.item = item;
        this.field_77994_a = size;
        this.field_77991_e = Math.max(damage, 0);
    }

    /** loadItemStackFromNBT: null for a tag without an item */
    public static ItemStack func_77949_a(NBTTagCompound nbt)
    {
        ItemStack stack = new ItemStack((Item) null, 0);
        stack.func_77963_c(nbt);
        return stack.item != null ? stack : null;
    }

    /** writeToNBT */
    public NBTTagCompound func_77955_b(NBTTagCompound nbt)
    {
        nbt.func_74777_a("id", (short) Item.func_150891_b(item));
        nbt.func_74774_a("Count", (byte) field_77994_a);
        nbt.func_74777_a("Damage", (short) field_77991_e);
        if (field_77990_d != null)
        {
            nbt.func_74782_a("tag", field_77990_d);
        }
        return nbt;
    }

    /** readFromNBT */
    public void func_77963_c(NBTTagCompound nbt)
    {
        item = Item.func_150899_d(nbt.func_74765_d("id"));
        field_77994_a = nbt.func_74771_c("Count");
        field_77991_e = Math.max(nbt.func_74765_d("Damage"), 0);
        // A missing tag sets the tag to null here, whereas Minecraft's readFromNBT leaves the
        // stack's existing tag in place.
        field_77990_d = nbt.func_150297_b("tag", 10) ? nbt.func_74775_l("tag") : null;
    }

    /** getItem */
    public Item func_77973_b()
    {
        return item;
    }

    /** splitStack */
    public ItemStack func_77979_a(int amount)
    {
        ItemStack split = new ItemStack(item, amount, field_77991_e);
        if (field_77990_d != null)
        {
            split.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        }
        field_77994_a -= amount;
        return split;
    }

    /** getMaxStackSize */
    public int func_77976_d()
    {
        return item.getItemStackLimit(this);
    }

    /** isStackable */
    public boolean func_77985_e()
    {
        return func_77976_d() > 1 && (!func_77984_f() || !func_77951_h());
    }

    /** isItemStackDamageable */
    public boolean func_77984_f()
    {
        // Looks only at max damage; Minecraft's also gives false for a null item and for a stack
        // whose tag has Unbreakable set.
        return item.getMaxDamage(this) > 0;
    }

    /** isItemDamaged */
    public boolean func_77951_h()
    {
        return func_77984_f() && field_77991_e > 0;
    }

    /** getItemDamage */
    public int func_77960_j()
    {
        return item.getDamage(this);
    }

    /** setItemDamage */
    public void func_77964_b(int damage)
    {
        item.setDamage(this, damage);
    }

    /** getMaxDamage */
    public int func_77958_k()
    {
        return item.getMaxDamage(this);
    }

    /** damageItem: a used-up stack shrinks by one */
    public void func_77972_a(int amount, EntityLivingBase entity)
    {
        if (entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d || !func_77984_f())
        {
            return;
        }
        // The whole amount is added here; Minecraft's damageItem goes through attemptDamageItem,
        // where the Unbreaking enchantment can cancel single points, and a break also shows the
        // broken-item effect and counts a stat.
        func_77964_b(func_77960_j() + amount);
        if (func_77960_j() > func_77958_k())
        {
            --field_77994_a;
            if (field_77994_a < 0)
            {
                field_77994_a = 0;
            }
            func_77964_b(0);
        }
    }

    /** copy */
    public ItemStack func_77946_l()
    {
        ItemStack copy = new ItemStack(item, field_77994_a, field_77991_e);
        if (field_77990_d != null)
        {
            copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        }
        return copy;
    }

    /** copyItemStack: null-safe copy */
    public static ItemStack func_77944_b(ItemStack stack)
    {
        return stack == null ? null : stack.func_77946_l();
    }

    /** areItemStackTagsEqual */
    public static boolean func_77970_a(ItemStack a, ItemStack b)
    {
        if (a == null || b == null)
        {
            return a == b;
        }
        return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
    }

    /** areItemStacksEqual: item, size, damage and tag */
    public static boolean func_77989_b(ItemStack a, ItemStack b)
    {
        if (a == null || b == null)
        {
            return a == b;
        }
        return a.field_77994_a == b.field_77994_a && a.func_77969_a(b) && func_77970_a(a, b);
    }

    /** isItemEqual: item and damage */
    public boolean func_77969_a(ItemStack other)
    {
        return other != null && item == other.item && field_77991_e == other.field_77991_e;
    }

    /** getUnlocalizedName */
    public String func_77977_a()
    {
        return item.func_77667_c(this);
    }

    /** setTagCompound */
    public void func_77982_d(NBTTagCompound nbt)
    {
        field_77990_d = nbt;
    }

    /** getDisplayName: the custom name, else the item's name */
    public String func_82833_r()
    {
        if (field_77990_d != null && field_77990_d.func_150297_b("display", 10))
        {
            NBTTagCompound display = field_77990_d.func_74775_l("display");
            if (display.func_150297_b("Name", 8))
            {
                return display.func_74779_i("Name");
            }
        }
        return item.func_77653_i(this);
    }

    /** setStackDisplayName */
    public ItemStack func_151001_c(String name)
    {
        if (field_77990_d == null)
        {
            field_77990_d = new NBTTagCompound();
        }
        if (!field_77990_d.func_150297_b("display", 10))
        {
            field_77990_d.func_74782_a("display", new NBTTagCompound());
        }
        field_77990_d.func_74775_l("display").func_74778_a("Name", name);
        return this;
    }

    @Override
    public String toString()
    {
        // Prints null for a missing item, where Minecraft's toString would throw a
        // NullPointerException.
        return field_77994_a + "x" + (item == null ? "null" : item.func_77658_a()) + "@" + field_77991_e;
    }
}
