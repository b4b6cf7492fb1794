/*
 * Sets up a trader mob that offers four vehicle spawner items. It uses the same base setup calls
 * as the other traders, and its four-argument constructor forwards to the one-argument one.
 */
package net.belbemex.mod.common.entity.living.traders;

import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityTrader_CarDealer extends EntityTraderMob
{
	public EntityTrader_CarDealer(World world)
	{
		super(world);
		this.func_70606_j(100.0F);
		this.func_70661_as().func_75498_b(true);
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
		this.field_70714_bg.func_75776_a(12, new EntityAILookIdle(this));
		this.func_70105_a(0.6F, 1.8F);
		this.func_70014_b(this.getEntityData());
		
		// Every entry here has 0 as its second integer. The first rises from 5000 for the ATV to
		// 150000 for the M35, thirty times as much.
		this.addTradableItem(Manager_Items.itemVehicleSpawnerATV, 5000, 0);
		this.addTradableItem(Manager_Items.itemVehicleSpawnerBuggy, 25000, 0);
		this.addTradableItem(Manager_Items.itemVehicleSpawnerHummer, 50000, 0);
		this.addTradableItem(Manager_Items.itemVehicleSpawnerM35, 150000, 0);
		
		
		this.func_94061_f(true);
	}

	public EntityTrader_CarDealer(World world, double x,
			double y, double z)
	{
		this(world);
	}
}
