package net.belbemex.mod.server.battlegrounds.lootspawns;

import java.util.ArrayList;
import java.util.List;

import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * The loot sets a battlegrounds loot point can drop: a firearm, two of its magazines and one
 * supply item. Built when first used, which is after the items are registered.
 */
public class BattlegroundsLootRegistry
{
	public static List<BattlegroundsLootSet> lootSets = new ArrayList<BattlegroundsLootSet>();

	static
	{
		lootSets.add(set(Manager_Items.itemMakarov, Manager_Items.itemMakarovMag, Manager_Items.itemCannedWater));
		lootSets.add(set(Manager_Items.itemColt, Manager_Items.itemColtMag, Manager_Items.itemBottledWater));
		lootSets.add(set(Manager_Items.itemGlock17, Manager_Items.itemGlock17Mag, Manager_Items.itemCannedCarrot));
		lootSets.add(set(Manager_Items.itemAPS, Manager_Items.itemAPSMag, Manager_Items.itemRag));
		lootSets.add(set(Manager_Items.itemMP5A3, Manager_Items.itemMP5A3Mag, Manager_Items.itemBottledWater));
		lootSets.add(set(Manager_Items.itemUMP45, Manager_Items.itemUMP45Mag, Manager_Items.itemCannedWater));
		lootSets.add(set(Manager_Items.itemSKS, Manager_Items.itemSKSMag, Manager_Items.itemRag));
		lootSets.add(set(Manager_Items.itemKAR98K, Manager_Items.itemKAR98KMag, Manager_Items.itemCannedCarrot));
	}

	private static BattlegroundsLootSet set(Item givenGun, Item givenMagazine, Item givenSupply)
	{
		return new BattlegroundsLootSet(new ItemStack(givenGun), new ItemStack(givenMagazine), new ItemStack(givenMagazine), new ItemStack(givenSupply));
	}
}
