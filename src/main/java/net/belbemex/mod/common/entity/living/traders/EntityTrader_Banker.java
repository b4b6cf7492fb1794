package net.belbemex.mod.common.entity.living.traders;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.gui.ingame.GuiBankerTrader;
import net.belbemex.mod.common.Variables_Common;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * The banker sells no items: a right-click opens the banker screen (GUI 3), where players buy
 * storage days with bottle caps.
 */
public class EntityTrader_Banker extends EntityTraderMob
{
	public EntityTrader_Banker(World world)
	{
		super(world);
		this.func_70606_j(100.0F);
		this.func_70661_as().func_75498_b(true);
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
		this.field_70714_bg.func_75776_a(12, new EntityAILookIdle(this));
		this.func_70105_a(0.6F, 1.8F);
		this.func_70014_b(this.getEntityData());
		this.func_94061_f(true);
	}

	/**
	 * The coordinates are not used; TraderManager places the trader.
	 */
	public EntityTrader_Banker(World world, double x,
			double y, double z)
	{
		this(world);
	}

	/**
	 * The banker screen has a server container, so the server opens it, passing this trader's
	 * entity id as x and screen type 0 as y.
	 */
	@Override
	protected boolean func_70085_c(EntityPlayer player)
	{
		if (!this.field_70170_p.field_72995_K)
		{
			player.openGui(Decimation.instance, Variables_Common.guiIDBanker, this.field_70170_p, this.func_145782_y(), 0, 0);
		}
		return super.func_70085_c(player);
	}

	/**
	 * On the client only the trader drawn on the banker screen is set.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	protected void openTradeScreen(EntityPlayer player)
	{
		GuiBankerTrader.trader = this;
	}
}
