/*
 * Can variant of ItemDrinkable whose water amount comes from the constructor instead of the fixed
 * 6. It plays a can sound when opened and adds Manager_Items.itemEmptyCan to the inventory when
 * finished. As in ItemDrinkable, use only starts when DeciPlayerData.canDrink() returns true.
 */
package net.belbemex.mod.common.item.drink;

import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemDrinkableCan extends Item
{

	private final int waterAmount;
	
	/**
	 * Any int is stored as given; for example, 4 makes each finished can add 4 water through
	 * giveWater.
	 */
	public ItemDrinkableCan(int waterAmount)
	{
		this.waterAmount = waterAmount;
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
			player.func_71008_a(stack, this.func_77626_a(stack));
			world.func_72956_a(player, "deci:item.can.open", 3.0F, 1.0F);
		}

		return stack;
	}

	/**
	 * Consumes one can, adds water, syncs the player data and returns an empty can.
	 */
	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player)
	{
		--stack.field_77994_a;
		// The decrement comes first, so a stack of 1 is returned with count 0; the water is added
		// before sync so the data sent already includes it.
		DeciPlayerData.get(player).giveWater(this.waterAmount);
		DeciPlayerData.get(player).sync();
		player.field_71071_by.func_70441_a(new ItemStack(Manager_Items.itemEmptyCan));
		return stack;
	}
}
