/*
 * Plain food item whose right-click and finish overrides follow ItemFood's flow. Eating starts
 * when func_71043_e allows it. Finishing takes one item, applies this food's values, plays a burp
 * with pitch between 0.9 and 1.0 and runs func_77849_c. Unlike the canned and tinned foods, it
 * gives nothing back.
 */
package net.belbemex.mod.common.item.food;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEdible_MeatFood extends ItemFood
{
	private static final String __OBFID = "CL_00000036";
	private boolean alwaysEdible;
	private int potionId;
	private int potionDuration;
	private int potionAmplifier;
	private float potionEffectProbability;

	public ItemEdible_MeatFood(int amount, float saturation, boolean isWolfFood)
	{
		super(amount, saturation, isWolfFood);
	}

	@Override
	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player)
	{
		if (player.func_71043_e(this.alwaysEdible))
		{
			player.func_71008_a(itemstack, this.func_77626_a(itemstack));
		}

		return itemstack;
	}

	@Override
	public ItemStack func_77654_b(ItemStack itemstack, World world, EntityPlayer player)
	{
		--itemstack.field_77994_a;
		player.func_71024_bL().func_151686_a(this, itemstack);
		world.func_72956_a(player, "random.burp", 0.5F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);

		// Runs after the stack has already been reduced and receives that same stack object.
		this.func_77849_c(itemstack, world, player);

		return itemstack;
	}

}
