/*
 * Drink item that adds a fixed 6 water to the player's DeciPlayerData when a use finishes.
 * Right-click starts a drink use of length 32, but only if canDrink() allows it. Finishing takes
 * one from the stack, adds the water, syncs, and puts a new Items.field_151069_bo stack into the
 * inventory.
 */
package net.belbemex.mod.common.item.drink;

import net.belbemex.mod.common.DeciPlayerData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemDrinkable extends Item
{

	private final int waterAmount;

	public ItemDrinkable()
	{
		this.waterAmount = 6;
	}

	@Override
	public EnumAction func_77661_b(ItemStack stack)
	{
		return EnumAction.drink;
	}
	
	@Override
	public int func_77626_a(ItemStack stack)
	{
		return 32;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player)
	{
		if (DeciPlayerData.get(player).canDrink())
		{
			// If canDrink() is false, nothing starts and no sound plays, and the stack comes back
			// unchanged.
			player.func_71008_a(stack, this.func_77626_a(stack));
			world.func_72956_a(player, "deci:item.bottle.open", 3.0F, 1.0F);
		}

		return stack;
	}

	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player)
	{
		--stack.field_77994_a;
		DeciPlayerData.get(player).giveWater(this.waterAmount);
		// giveWater runs before sync so the synced data already holds the new amount.
		DeciPlayerData.get(player).sync();
		player.field_71071_by.func_70441_a(new ItemStack(Items.field_151069_bo));
		player.field_71069_bz.func_75142_b();
		return stack;
	}
}
