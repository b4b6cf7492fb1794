/*
 * Sets up a trader mob that stocks six low-value utility items, with the shared base setup and a
 * four-argument constructor that forwards to the one-argument one.
 */
package net.belbemex.mod.common.entity.living.traders;

import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityTrader_Convenience extends EntityTraderMob
{
	public EntityTrader_Convenience(World world)
	{
		super(world);
		this.func_70606_j(100.0F);
		this.func_70661_as().func_75498_b(true);
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
		this.field_70714_bg.func_75776_a(12, new EntityAILookIdle(this));
		this.func_70105_a(0.6F, 1.8F);
		this.func_70014_b(this.getEntityData());
		
		// The first integer is larger than the second in each entry, by 2 for the packaging paper
		// (5 and 3) up to 100 for the acid canister (500 and 400), so the gap grows with the size
		// of the values.
		this.addTradableItem(Manager_Items.itemPackagingPaper, 5, 3);
		this.addTradableItem(Manager_Items.itemTrimmingScissors, 20, 15);
		this.addTradableItem(Manager_Items.itemJerryCan, 100, 80);
		this.addTradableItem(Manager_Items.itemAcidCanister, 500, 400);
		this.addTradableItem(Manager_Items.itemCampfire, 50, 40);
		this.addTradableItem(Manager_Items.itemBattery, 70, 50);
		
		this.func_94061_f(true);
	}

	public EntityTrader_Convenience(World world, double x,
			double y, double z)
	{
		this(world);
	}
}
