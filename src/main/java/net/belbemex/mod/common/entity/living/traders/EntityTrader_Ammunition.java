/*
 * Builds the ammunition trader, which sets up its AI tasks and size and then offers sixteen
 * magazines, boxes and bolts through addTradableItem. That method keeps one list per class in
 * EntityTraderMob.trades, and the order of the calls here is the order of that list.
 */
package net.belbemex.mod.common.entity.living.traders;

import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Trader for magazines, bolts and shells of the common guns.
 */
public class EntityTrader_Ammunition extends EntityTraderMob
{
	public EntityTrader_Ammunition(World world)
	{
		super(world);
		// 100.0 matches the value EntityTraderMob sets in func_110147_ax.
		this.func_70606_j(100.0F);
		this.func_70661_as().func_75498_b(true);
		// Swimming is at 0; watching players within 8.0 and idle looking come at 11 and 12.
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
		this.field_70714_bg.func_75776_a(12, new EntityAILookIdle(this));
		this.func_70105_a(0.6F, 1.8F);
		this.func_70014_b(this.getEntityData());
		
		// Same prices as the gun traders ask for these magazines.
		this.addTradableItem(Manager_Items.itemColtMag, 25, 20);
		// The arguments are buy price then sell price, so a player pays 30 and gets 20 back, a
		// spread of 10.
		this.addTradableItem(Manager_Items.itemAPSMag, 30, 20);
		this.addTradableItem(Manager_Items.itemMakarovMag, 30, 20);
		this.addTradableItem(Manager_Items.itemGlock17Mag, 40, 25);
		this.addTradableItem(Manager_Items.itemMP5A3Mag, 60, 40);
		this.addTradableItem(Manager_Items.itemUMP45Mag, 60, 40);
		this.addTradableItem(Manager_Items.itemSKSMag, 50, 40);
		this.addTradableItem(Manager_Items.itemKAR98KMag, 100, 60);
		// Only the first trader of this class fills the list. Each later trader finds every item
		// already present by identity and returns early, so the list stays at sixteen entries.
		this.addTradableItem(Manager_Items.itemBolt, 150, 100);
		// EntityTrader_HeavyGuns sells the same box at 40 and 30. Because trades are keyed by
		// class, each of the two traders keeps its own entry.
		this.addTradableItem(Manager_Items.itemBullet_12gauge_box, 40, 30);
		// At 300 to buy and 200 back, the M14 and AK12 magazines are the dearest items here.
		this.addTradableItem(Manager_Items.itemM14Mag, 300, 200);
		this.addTradableItem(Manager_Items.itemAK12Mag, 300, 200);
		this.addTradableItem(Manager_Items.itemM16A1Mag, 180, 120);
		this.addTradableItem(Manager_Items.itemM16A2Mag, 200, 150);
		this.addTradableItem(Manager_Items.itemFALMag, 220, 180);
		this.addTradableItem(Manager_Items.itemDeagleMag, 150, 100);
		
		this.func_94061_f(true);
	}

	/**
	 * The coordinates are not used; TraderManager places the trader.
	 */
	public EntityTrader_Ammunition(World world, double x,
			double y, double z)
	{
		// Delegates so that a trader built with coordinates gets the same tasks and trade list.
		this(world);
	}
}
