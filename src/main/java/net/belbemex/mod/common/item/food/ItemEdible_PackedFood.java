/*
 * Fixed food item with amount 5 and saturation 4.0 whose only addition is a packet-opening sound
 * when eating starts; finishing is left to ItemFood.
 */
package net.belbemex.mod.common.item.food;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEdible_PackedFood extends ItemFood
{

	private static final String __OBFID = "CL_00000036";
	private boolean alwaysEdible;
	private int potionId;
	private int potionDuration;
	private int potionAmplifier;
	private float potionEffectProbability;

	public ItemEdible_PackedFood()
	{
		super(5, 4.0F, false);
	}

	@Override
	public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player)
	{
		if (player.func_71043_e(this.alwaysEdible))
		{
			player.func_71008_a(itemstack, this.func_77626_a(itemstack));
			// The sound plays only when eating actually starts, at volume 0.5 and pitch 1.0.
			world.func_72956_a(player, "deci:item.packet.open", 0.5F, 1.0F);
		}

		return itemstack;
	}
}
