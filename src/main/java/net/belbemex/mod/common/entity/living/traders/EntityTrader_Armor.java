/*
 * Builds the armour trader, which sets up its AI tasks and size and then offers eighteen entries
 * through addTradableItem. These are four sets of helm, chest, pants and boots followed by two gas
 * masks. The list is held once for this class in EntityTraderMob.trades, and later traders'
 * repeats are skipped.
 */
package net.belbemex.mod.common.entity.living.traders;

import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Trader for armour sets and gas masks.
 */
public class EntityTrader_Armor extends EntityTraderMob
{
	public EntityTrader_Armor(World world)
	{
		super(world);
		this.func_70606_j(100.0F);
		this.func_70661_as().func_75498_b(true);
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
		this.field_70714_bg.func_75776_a(12, new EntityAILookIdle(this));
		this.func_70105_a(0.6F, 1.8F);
		this.func_70014_b(this.getEntityData());
		
		// Prices read buy first and sell second, so the militia helm costs 150 and sells back for
		// 100.
		this.addTradableItem(Manager_Items.itemMilitiaHelm, 150, 100);
		this.addTradableItem(Manager_Items.itemMilitiaVest, 300, 200);
		this.addTradableItem(Manager_Items.itemMilitiaPants, 200, 130);
		this.addTradableItem(Manager_Items.itemMilitiaBoots, 100, 70);
		this.addTradableItem(Manager_Items.itemNYPDHelm, 200, 130);
		this.addTradableItem(Manager_Items.itemNYPDCoat, 400, 260);
		this.addTradableItem(Manager_Items.itemNYPDPants, 250, 160);
		this.addTradableItem(Manager_Items.itemNYPDBoots, 150, 100);
		// Every marine piece costs twice its militia equivalent: helm 300 against 150, vest 600
		// against 300, pants 400 against 200 and boots 200 against 100.
		this.addTradableItem(Manager_Items.itemMarineHelm, 300, 200);
		this.addTradableItem(Manager_Items.itemMarineVest, 600, 400);
		this.addTradableItem(Manager_Items.itemMarinePants, 400, 260);
		this.addTradableItem(Manager_Items.itemMarineBoots, 200, 130);
		// The hazmat pieces match the marine prices except the vest, which is 500 and 330 instead
		// of 600 and 400.
		this.addTradableItem(Manager_Items.itemHazmatSuitHelm, 300, 200);
		this.addTradableItem(Manager_Items.itemHazmatSuitVest, 500, 330);
		this.addTradableItem(Manager_Items.itemHazmatSuitPants, 400, 260);
		this.addTradableItem(Manager_Items.itemHazmatSuitBoots, 200, 130);
		this.addTradableItem(Manager_Items.itemGasMask, 400, 250);
		// At 700 to buy, the military gas mask is the dearest entry of this list.
		this.addTradableItem(Manager_Items.itemGasMaskMilitary, 700, 450);
		
		this.func_94061_f(true);
	}

	/**
	 * The coordinates are not used; TraderManager places the trader.
	 */
	public EntityTrader_Armor(World world, double x,
			double y, double z)
	{
		// Delegates so that a trader built with coordinates gets the same tasks and trade list.
		this(world);
	}
}
