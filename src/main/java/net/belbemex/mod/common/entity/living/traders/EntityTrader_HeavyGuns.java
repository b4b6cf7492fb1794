/*
 * Builds the heavy-gun trader, which adds seven weapons and then seven ammunition entries in the
 * same order. The second half of the list therefore lines up with the first. Entries go through
 * addTradableItem, which keeps one list for this class and skips items it already holds.
 */
package net.belbemex.mod.common.entity.living.traders;

import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Trader for machine guns, the sniper rifle, shotguns and the rocket launcher, each followed by its ammunition.
 */
public class EntityTrader_HeavyGuns extends EntityTraderMob
{
	public EntityTrader_HeavyGuns(World world)
	{
		super(world);
		this.func_70606_j(100.0F);
		this.func_70661_as().func_75498_b(true);
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
		this.field_70714_bg.func_75776_a(12, new EntityAILookIdle(this));
		this.func_70105_a(0.6F, 1.8F);
		this.func_70014_b(this.getEntityData());
		
		this.addTradableItem(Manager_Items.itemM60, 4000, 3700);
		this.addTradableItem(Manager_Items.itemM240, 4800, 4200);
		// The PKP loses the most on resale: 3800 paid and 2500 back is 1300 lost, while the L115A3
		// and Spas12 each lose only 200.
		this.addTradableItem(Manager_Items.itemPKP, 3800, 2500);
		this.addTradableItem(Manager_Items.itemL115A3, 2400, 2200);
		this.addTradableItem(Manager_Items.itemSpas12, 2000, 1800);
		this.addTradableItem(Manager_Items.itemAA12, 2200, 1900);
		this.addTradableItem(Manager_Items.itemRPG18, 4000, 3500);
		
		// From here each entry is the ammunition for the weapon in the same place above.
		this.addTradableItem(Manager_Items.itemM60Mag, 800, 600);
		this.addTradableItem(Manager_Items.itemM240Mag, 900, 650);
		this.addTradableItem(Manager_Items.itemPKPMag, 700, 500);
		this.addTradableItem(Manager_Items.itemL115A3Mag, 700, 600);
		// This box sits fifth, matching the Spas12's place among the weapons. Its 40 and 30 equal
		// the ammunition trader's prices, and since trades are kept per class both lists hold it.
		this.addTradableItem(Manager_Items.itemBullet_12gauge_box, 40, 30);
		this.addTradableItem(Manager_Items.itemAA12Mag, 700, 500);
		this.addTradableItem(Manager_Items.itemRPG18Rocket, 700, 500);
		
		this.func_94061_f(true);
	}

	/**
	 * The coordinates are not used; TraderManager places the trader.
	 */
	public EntityTrader_HeavyGuns(World world, double x,
			double y, double z)
	{
		// Delegates so that a trader built with coordinates gets the same tasks and trade list.
		this(world);
	}
}
