/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemSword (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.item;

public class ItemSword extends Item
{
    public EnumAction func_77661_b(ItemStack stack)
    {
        return EnumAction.block;
    }

    public int func_77626_a(ItemStack stack)
    {
        return 72000;
    }
}
