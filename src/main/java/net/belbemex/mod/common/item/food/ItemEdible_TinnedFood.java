/*
 * Fixed food item with amount 5 and saturation 4.0 that plays a tin-opening sound when eating
 * starts. On finish it applies its food values, runs func_77849_c, plays a burp and adds
 * Manager_Items.itemEmptyCan to the inventory. Eating is gated by func_71043_e with the
 * alwaysEdible flag.
 */
package net.belbemex.mod.common.item.food;

import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEdible_TinnedFood extends ItemFood
{
	private static final String __OBFID = "CL_00000036";
	private boolean alwaysEdible;
	private int potionId;
	private int potionDuration;
	private int potionAmplifier;
	private float potionEffectProbability;

	public ItemEdible_TinnedFood()
	{
		super(5, 4.0F, false);
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player)
	{
		if (player.func_71043_e(this.alwaysEdible))
		{
			player.func_71008_a(itemstack, this.func_77626_a(itemstack));
			world.func_72956_a(player, "deci:item.tin.open", 0.5F, 1.0F);
		}

		return itemstack;
	}
	
	@Override
	public ItemStack func_77654_b(ItemStack givenItemStack, World givenWorld, EntityPlayer givenPlayer)
	{
		--givenItemStack.field_77994_a;
		givenPlayer.func_71024_bL().func_151686_a(this, givenItemStack);
		// Here func_77849_c runs before the burp and the empty can, whereas ItemEdible_CannedFood
		// runs it last.
		this.func_77849_c(givenItemStack, givenWorld, givenPlayer);
		givenWorld.func_72956_a(givenPlayer, "random.burp", 0.5F, givenWorld.field_73012_v.nextFloat() * 0.1F + 0.9F);
		// Added after the decrement, so finishing the last tin still yields one empty can.
		givenPlayer.field_71071_by.func_70441_a(new ItemStack(Manager_Items.itemEmptyCan));
		return givenItemStack;
	}
}
