/*
 * Sets up a trader mob that offers traps, barriers, wall kits and a storage crate block. Every
 * entry has 0 as its second integer. The four-argument constructor forwards to the one-argument
 * one.
 */
package net.belbemex.mod.common.entity.living.traders;

import net.belbemex.mod.common.managers.Manager_Blocks;
import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.world.World;

public class EntityTrader_Fortification extends EntityTraderMob
{
	public EntityTrader_Fortification(World world)
	{
		super(world);
		this.func_70606_j(100.0F);
		this.func_70661_as().func_75498_b(true);
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
		this.field_70714_bg.func_75776_a(12, new EntityAILookIdle(this));
		this.func_70105_a(0.6F, 1.8F);
		this.func_70014_b(this.getEntityData());
		// In this trader, func_94061_f(true) runs before the stock is added, not after it as in
		// the other traders.
		this.func_94061_f(true);
		
		// The second integer is 0 in every entry. The first goes from 120 for punji sticks to 2000
		// for the crate.
		this.addTradableItem(Manager_Items.itemLandmine, 220, 0);
		this.addTradableItem(Manager_Items.itemPunjiSticks, 120, 0);
		this.addTradableItem(Manager_Items.itemBarbedWire, 220, 0);
		this.addTradableItem(Manager_Items.itemKitSandbag, 200, 0);
		this.addTradableItem(Manager_Items.itemKitSandbagBeige, 200, 0);
		this.addTradableItem(Manager_Items.itemKitMetalWall, 500, 0);
		// The storage crate is a block, so Item.func_150898_a turns it into an Item before it is
		// passed to addTradableItem.
		this.addTradableItem(Item.func_150898_a(Manager_Blocks.blockStorageCrate), 2000, 0);
	}

	public EntityTrader_Fortification(World world, double x,
			double y, double z)
	{
		this(world);
	}
}
