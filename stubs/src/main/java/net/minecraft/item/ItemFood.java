/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemFood (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemFood extends Item
{
    private final int healAmount;
    private final float saturationModifier;
    private final boolean isWolfsFavoriteMeat;

    /**
     * Unlike Minecraft's constructor, this one sets no creative tab.
     */
    public ItemFood(int healAmount, float saturationModifier, boolean isWolfsFavoriteMeat)
    {
        this.healAmount = healAmount;
        this.saturationModifier = saturationModifier;
        this.isWolfsFavoriteMeat = isWolfsFavoriteMeat;
    }

    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player)
    {
        --stack.field_77994_a;
        player.func_71024_bL().func_151686_a(this, stack);
        world.func_72956_a(player, "random.burp", 0.5F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
        func_77849_c(stack, world, player);
        return stack;
    }

    /** onFoodEaten: no food here has a potion effect */
    protected void func_77849_c(ItemStack stack, World world, EntityPlayer player)
    {
    }

    public int func_77626_a(ItemStack stack)
    {
        return 32;
    }

    public EnumAction func_77661_b(ItemStack stack)
    {
        return EnumAction.eat;
    }

    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
    {
        // Always passes false here; Minecraft's ItemFood passes its alwaysEdible flag, which
        // setAlwaysEdible turns on, so such food can be eaten when not hungry.
        if (player.func_71043_e(false))
        {
            player.func_71008_a(stack, func_77626_a(stack));
        }
        return stack;
    }

    /** getHealAmount */
    public int func_150905_g(ItemStack stack)
    {
        return healAmount;
    }

    /** getSaturationModifier */
    public float func_150906_h(ItemStack stack)
    {
        return saturationModifier;
    }

    /** isWolfsFavoriteMeat */
    public boolean func_77845_h()
    {
        return isWolfsFavoriteMeat;
    }
}
