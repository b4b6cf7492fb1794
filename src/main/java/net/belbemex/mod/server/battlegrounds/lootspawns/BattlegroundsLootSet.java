package net.belbemex.mod.server.battlegrounds.lootspawns;

import net.minecraft.item.ItemStack;

/**
 * The four items dropped around one loot point. Each call hands out a fresh copy, so the same set
 * can be dropped at many points.
 */
public class BattlegroundsLootSet
{
	private final ItemStack item1, item2, item3, item4;

	public BattlegroundsLootSet(ItemStack givenItem1, ItemStack givenItem2, ItemStack givenItem3, ItemStack givenItem4)
	{
		item1 = givenItem1;
		item2 = givenItem2;
		item3 = givenItem3;
		item4 = givenItem4;
	}

	public ItemStack getItem1()
	{
		return item1.func_77946_l();
	}

	public ItemStack getItem2()
	{
		return item2.func_77946_l();
	}

	public ItemStack getItem3()
	{
		return item3.func_77946_l();
	}

	public ItemStack getItem4()
	{
		return item4.func_77946_l();
	}
}
