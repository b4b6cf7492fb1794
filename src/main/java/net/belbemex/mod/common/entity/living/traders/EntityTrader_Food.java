/*
 * Sets up a trader mob stocked with canned food, bottled drinks and energy bars. It uses the same
 * base setup calls as the other traders, registers each item with two small integers and ends with
 * func_94061_f(true). The four-argument constructor forwards to the one-argument one.
 */
package net.belbemex.mod.common.entity.living.traders;

import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityTrader_Food extends EntityTraderMob
{
	public EntityTrader_Food(World world)
	{
		super(world);
		this.func_70606_j(100.0F);
		this.func_70661_as().func_75498_b(true);
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
		this.field_70714_bg.func_75776_a(12, new EntityAILookIdle(this));
		this.func_70105_a(0.6F, 1.8F);
		this.func_70014_b(this.getEntityData());
		
		// All eighteen canned foods share the pair 8 and 4. The whole list keeps a gap of exactly
		// 4 between the two integers: 8−4, 7−3 and 6−2.
		this.addTradableItem(Manager_Items.itemCannedAppleGreen, 8, 4);
		this.addTradableItem(Manager_Items.itemCannedAppleRed, 8, 4);
		this.addTradableItem(Manager_Items.itemCannedApplesauce, 8, 4);
		this.addTradableItem(Manager_Items.itemCannedBlackberry, 8, 4);
		this.addTradableItem(Manager_Items.itemCannedBlueberry, 8, 4);
		this.addTradableItem(Manager_Items.itemCannedCarrot, 8, 4);
		this.addTradableItem(Manager_Items.itemCannedChocolatePowder, 8, 4);
		this.addTradableItem(Manager_Items.itemCannedCustard, 8, 4);
		this.addTradableItem(Manager_Items.itemCannedGrape, 8, 4);
		this.addTradableItem(Manager_Items.itemCannedLemon, 8, 4);
		this.addTradableItem(Manager_Items.itemCannedLime, 8, 4);
		this.addTradableItem(Manager_Items.itemCannedMacncheese, 8, 4);
		this.addTradableItem(Manager_Items.itemCannedMushroom, 8, 4);
		this.addTradableItem(Manager_Items.itemCannedPeach, 8, 4);
		this.addTradableItem(Manager_Items.itemCannedPear, 8, 4);
		this.addTradableItem(Manager_Items.itemCannedSweetcorn, 8, 4);
		this.addTradableItem(Manager_Items.itemCannedTuna, 8, 4);
		this.addTradableItem(Manager_Items.itemCannedKebab, 8, 4);
		// The eight bottled drinks use 7 and 3.
		this.addTradableItem(Manager_Items.itemBottledBerryade, 7, 3);
		this.addTradableItem(Manager_Items.itemBottledCherryade, 7, 3);
		this.addTradableItem(Manager_Items.itemBottledCoke, 7, 3);
		this.addTradableItem(Manager_Items.itemBottledIrnbru, 7, 3);
		this.addTradableItem(Manager_Items.itemBottledLemonade, 7, 3);
		this.addTradableItem(Manager_Items.itemBottledLimeade, 7, 3);
		this.addTradableItem(Manager_Items.itemBottledWater, 7, 3);
		this.addTradableItem(Manager_Items.itemBottledWhiskey, 7, 3);
		// Canned water takes the drink pair of 7 and 3 rather than the 8 and 4 used by the canned
		// foods above.
		this.addTradableItem(Manager_Items.itemCannedWater, 7, 3);
		// The two energy bars have the lowest pair, 6 and 2.
		this.addTradableItem(Manager_Items.itemBarEnergyApple, 6, 2);
		this.addTradableItem(Manager_Items.itemBarEnergyBlueberry, 6, 2);
		
		// As in most traders here, func_94061_f(true) runs only after every item has been added.
		this.func_94061_f(true);
	}

	/**
	 * Forwards to the world-only constructor so the stock and setup are shared.
	 */
	public EntityTrader_Food(World world, double x,
			double y, double z)
	{
		this(world);
	}
}
