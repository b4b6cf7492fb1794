/*
 * Sets up a trader mob that sells low- and mid-tier firearms and their ammunition. It uses the
 * same base setup calls as the other traders, then lists ten weapons followed by nine ammunition
 * entries. The four-argument constructor forwards to the one-argument one, so both ways of
 * creating the entity give the same nineteen entries.
 */
package net.belbemex.mod.common.entity.living.traders;

import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityTrader_Guns extends EntityTraderMob
{
	public EntityTrader_Guns(World world)
	{
		super(world);
		this.func_70606_j(100.0F);
		this.func_70661_as().func_75498_b(true);
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
		this.field_70714_bg.func_75776_a(12, new EntityAILookIdle(this));
		this.func_70105_a(0.6F, 1.8F);
		this.func_70014_b(this.getEntityData());
		
		// Ten weapons, from the Colt and APS at 120 and 80 up to the KAR98K at 1100 and 600. The
		// KAR98K has the widest gap in the list, 500, while the other weapons have gaps of 40 to
		// 150.
		this.addTradableItem(Manager_Items.itemColt, 120, 80);
		this.addTradableItem(Manager_Items.itemAPS, 120, 80);
		this.addTradableItem(Manager_Items.itemMakarov, 140, 90);
		this.addTradableItem(Manager_Items.itemGlock17, 140, 90);
		this.addTradableItem(Manager_Items.itemMP5A3, 350, 280);
		this.addTradableItem(Manager_Items.itemUMP45, 350, 280);
		this.addTradableItem(Manager_Items.itemDBarrel, 250, 200);
		this.addTradableItem(Manager_Items.itemSKS, 600, 450);
		this.addTradableItem(Manager_Items.itemCrossbow, 500, 400);
		this.addTradableItem(Manager_Items.itemKAR98K, 1100, 600);
		
		// Ammunition follows the weapon order, and the DBarrel is the only weapon with no entry.
		this.addTradableItem(Manager_Items.itemColtMag, 25, 20);
		this.addTradableItem(Manager_Items.itemAPSMag, 30, 20);
		this.addTradableItem(Manager_Items.itemMakarovMag, 30, 20);
		this.addTradableItem(Manager_Items.itemGlock17Mag, 40, 25);
		this.addTradableItem(Manager_Items.itemMP5A3Mag, 60, 40);
		this.addTradableItem(Manager_Items.itemUMP45Mag, 60, 40);
		this.addTradableItem(Manager_Items.itemSKSMag, 50, 40);
		// itemBolt sits between the SKS and KAR98K magazines, the same place the Crossbow holds in
		// the weapon list.
		this.addTradableItem(Manager_Items.itemBolt, 150, 100);
		this.addTradableItem(Manager_Items.itemKAR98KMag, 100, 60);
		
		this.func_94061_f(true);
	}

	public EntityTrader_Guns(World world, double x,
			double y, double z)
	{
		this(world);
	}
}
