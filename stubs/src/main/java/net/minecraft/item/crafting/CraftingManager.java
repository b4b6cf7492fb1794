/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.item.crafting.CraftingManager (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** The recipes (the stand-in starts with none; a run or test adds its own). */
public class CraftingManager
{
    private static final CraftingManager instance = new CraftingManager();
    private final List<IRecipe> recipes = new ArrayList<IRecipe>();

    /** getInstance */
    public static CraftingManager func_77594_a()
    {
        return instance;
    }

    /** getRecipeList */
    public List<IRecipe> func_77592_b()
    {
        return recipes;
    }

    /** findMatchingRecipe */
    public ItemStack func_82787_a(InventoryCrafting grid, World world)
    {
        for (IRecipe recipe : recipes)
        {
            if (recipe.func_77569_a(grid, world))
            {
                return recipe.func_77572_b(grid);
            }
        }
        return null;
    }
}
