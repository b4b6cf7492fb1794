/*
 * Sets up a trader mob whose stock is high-tier weapons, two grenade types and their magazines or
 * rockets. The one-argument constructor does all the work. It applies the common setup calls to
 * the state that EntityTraderMob created and passes getEntityData() to func_70014_b. It then
 * registers each tradable item with two integers and ends with func_94061_f(true). The
 * four-argument constructor forwards to it, so both ways of creating the entity give the same
 * stock.
 */
package net.belbemex.mod.common.entity.living.traders;

import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityTrader_BlackMarket extends EntityTraderMob
{
	public EntityTrader_BlackMarket(World world)
	{
		super(world);
		// Every trader constructor in this package opens with this same run of setup calls and
		// values (100.0F, the tasks at 0, 11 and 12, and 0.6F by 1.8F), so a change to the base
		// setup of one trader leaves the others as they were.
		this.func_70606_j(100.0F);
		this.func_70661_as().func_75498_b(true);
		// AI tasks go into field_70714_bg with ordering values 0, 11 and 12: swimming first, then
		// watching the nearest EntityPlayer within 8.0 blocks, then idle looking.
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
		this.field_70714_bg.func_75776_a(12, new EntityAILookIdle(this));
		this.func_70105_a(0.6F, 1.8F);
		// func_70014_b receives the tag from getEntityData() after the AI and size calls but
		// before any addTradableItem call, so it runs while the stock list is still empty.
		this.func_70014_b(this.getEntityData());
		
		// Each entry pairs an item with two integers, and here the first is always the larger one;
		// for example the M14 gets 2200 and 1800, a gap of 400. The largest pair in the file is
		// the M240 at 4800 and 4200, above every trader's figures except the car dealer's.
		this.addTradableItem(Manager_Items.itemM14, 2200, 1800);
		this.addTradableItem(Manager_Items.itemFAL, 1500, 1300);
		this.addTradableItem(Manager_Items.itemM16A1, 1300, 1100);
		this.addTradableItem(Manager_Items.itemM16A2, 1300, 1100);
		this.addTradableItem(Manager_Items.itemAK12, 2000, 1600);
		this.addTradableItem(Manager_Items.itemL85A1, 1800, 1500);
		this.addTradableItem(Manager_Items.itemGalilSAR, 1600, 1400);
		this.addTradableItem(Manager_Items.itemMPT76, 1800, 1500);
		this.addTradableItem(Manager_Items.itemUzi, 1400, 1200);
		this.addTradableItem(Manager_Items.itemKP31, 1700, 1400);
		this.addTradableItem(Manager_Items.itemSVD, 3200, 3000);
		this.addTradableItem(Manager_Items.itemL115A3, 2400, 2200);
		this.addTradableItem(Manager_Items.itemM1934, 4200, 3900);
		this.addTradableItem(Manager_Items.itemM60, 4000, 3700);
		this.addTradableItem(Manager_Items.itemM240, 4800, 4200);
		this.addTradableItem(Manager_Items.itemPKP, 3800, 2500);
		this.addTradableItem(Manager_Items.itemSpas12, 2000, 1800);
		this.addTradableItem(Manager_Items.itemAA12, 2200, 1900);
		this.addTradableItem(Manager_Items.itemDeagle, 800, 650);
		this.addTradableItem(Manager_Items.itemRagingBull, 700, 600);
		this.addTradableItem(Manager_Items.itemRPG18, 4000, 3500);
		this.addTradableItem(Manager_Items.itemFNSCAR, 2400, 2000);
		
		// The two grenades come between the weapons and the ammunition and have no ammunition
		// entry of their own.
		this.addTradableItem(Manager_Items.itemStunGrenade, 1000, 800);
		this.addTradableItem(Manager_Items.itemTearGasGrenade, 1200, 1000);
		
		// Ammunition follows the same order as the weapons above, one entry per weapon except the
		// Spas12 and Raging Bull, which get none. The Deagle magazine at 150 and 100 is the lowest
		// pair in this list.
		this.addTradableItem(Manager_Items.itemM14Mag, 300, 200);
		this.addTradableItem(Manager_Items.itemFALMag, 220, 180);
		this.addTradableItem(Manager_Items.itemM16A1Mag, 180, 120);
		this.addTradableItem(Manager_Items.itemM16A2Mag, 200, 150);
		this.addTradableItem(Manager_Items.itemAK12Mag, 300, 200);
		this.addTradableItem(Manager_Items.itemL85A1Mag, 250, 200);
		this.addTradableItem(Manager_Items.itemGalilMag, 220, 160);
		this.addTradableItem(Manager_Items.itemMPT76Mag, 200, 150);
		this.addTradableItem(Manager_Items.itemUziMag, 240, 200);
		this.addTradableItem(Manager_Items.itemKP31Mag, 300, 200);
		this.addTradableItem(Manager_Items.itemSVDMag, 500, 300);
		this.addTradableItem(Manager_Items.itemL115A3Mag, 700, 600);
		this.addTradableItem(Manager_Items.itemM1934Mag, 800, 600);
		this.addTradableItem(Manager_Items.itemM60Mag, 800, 600);
		this.addTradableItem(Manager_Items.itemM240Mag, 900, 650);
		this.addTradableItem(Manager_Items.itemPKPMag, 700, 500);
		this.addTradableItem(Manager_Items.itemAA12Mag, 700, 500);
		this.addTradableItem(Manager_Items.itemDeagleMag, 150, 100);
		this.addTradableItem(Manager_Items.itemRPG18Rocket, 700, 500);
		this.addTradableItem(Manager_Items.itemFNSCARMag, 250, 200);
		
		// func_94061_f(true) is the last call, made once the stock is complete.
		this.func_94061_f(true);
	}

	/**
	 * Delegates to the world-only constructor, so an entity built this way gets the same setup and
	 * stock.
	 */
	public EntityTrader_BlackMarket(World world, double x,
			double y, double z)
	{
		this(world);
	}
}
