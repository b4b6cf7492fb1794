/*
 * Sets up a bandit-team trader mob with two cocaine items. The team is assigned in the middle of
 * the base setup, and the four-argument constructor forwards to the one-argument one.
 */
package net.belbemex.mod.common.entity.living.traders;

import net.belbemex.mod.common.enums.EnumTraderTeam;
import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityTrader_DrugDealer extends EntityTraderMob
{
	public EntityTrader_DrugDealer(World world)
	{
		super(world);
		this.func_70606_j(100.0F);
		this.func_70661_as().func_75498_b(true);
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
		this.field_70714_bg.func_75776_a(12, new EntityAILookIdle(this));
		this.func_70105_a(0.6F, 1.8F);
		
		// The team is set to EnumTraderTeam.BANDIT before func_70014_b is called with the entity
		// data, so the team field already holds BANDIT when that call runs.
		this.setTraderTeam(EnumTraderTeam.BANDIT);
		
		this.func_70014_b(this.getEntityData());
		
		// Both entries have 0 as the first integer. This is the reverse of the car dealer and
		// fortification traders, where the second integer is 0.
		this.addTradableItem(Manager_Items.itemCocaineProduce, 0, 150);
		this.addTradableItem(Manager_Items.itemPackagedCocaine, 0, 500);
		
		this.func_94061_f(true);
	}

	public EntityTrader_DrugDealer(World world, double x,
			double y, double z)
	{
		this(world);
	}
}
