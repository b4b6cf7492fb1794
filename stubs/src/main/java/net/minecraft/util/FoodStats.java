/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.util.FoodStats (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.util;

import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;

public class FoodStats
{
    private int foodLevel = 20;
    private float foodSaturationLevel = 5.0F;

    /** addStats */
    public void func_75122_a(int food, float saturation)
    {
        foodLevel = Math.min(food + foodLevel, 20);
        foodSaturationLevel = Math.min(foodSaturationLevel + food * saturation * 2.0F, foodLevel);
    }

    /** addStats of an eaten food item */
    public void func_151686_a(ItemFood food, ItemStack stack)
    {
        func_75122_a(food.func_150905_g(stack), food.func_150906_h(stack));
    }

    /** getFoodLevel */
    public int func_75116_a()
    {
        return foodLevel;
    }

    /** setFoodLevel */
    public void func_75114_a(int level)
    {
        foodLevel = level;
    }

    /** needFood */
    public boolean func_75121_c()
    {
        return foodLevel < 20;
    }
}
