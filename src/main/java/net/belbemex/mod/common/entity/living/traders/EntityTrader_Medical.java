/*
 * Builds the medical trader, which sets up the usual AI tasks and size and then adds three entries
 * through addTradableItem. The entries are kept once for this class in EntityTraderMob.trades.
 */
package net.belbemex.mod.common.entity.living.traders;

import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Trader for bandages, rags and the infection cure.
 */
public class EntityTrader_Medical extends EntityTraderMob
{
	public EntityTrader_Medical(World world)
	{
		super(world);
		this.func_70606_j(100.0F);
		this.func_70661_as().func_75498_b(true);
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
		this.field_70714_bg.func_75776_a(12, new EntityAILookIdle(this));
		this.func_70105_a(0.6F, 1.8F);
		this.func_70014_b(this.getEntityData());
		
		// Every item here sells back for exactly half its buy price: 60 to 30, 30 to 15 and 800 to
		// 400.
		this.addTradableItem(Manager_Items.itemBandage, 60, 30);
		this.addTradableItem(Manager_Items.itemRag, 30, 15);
		this.addTradableItem(Manager_Items.itemInfectionFix, 800, 400);
		
		this.func_94061_f(true);
	}

	/**
	 * The coordinates are not used; TraderManager places the trader.
	 */
	public EntityTrader_Medical(World world, double x,
			double y, double z)
	{
		// Delegates so that a trader built with coordinates gets the same tasks and trade list.
		this(world);
	}
}
