/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemSword (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.item;

public class ItemSword extends Item
{
    private final Item.ToolMaterial material;

    public ItemSword(Item.ToolMaterial material)
    {
        this.material = material;
        this.field_77777_bU = 1;
        func_77664_n();
    }

    public EnumAction func_77661_b(ItemStack stack)
    {
        return EnumAction.block;
    }

    public int func_77626_a(ItemStack stack)
    {
        return 72000;
    }

    /** getToolMaterialName */
    public String func_150932_j()
    {
        return material.toString();
    }
}
