/*
 * Food item whose finished use marks the player as infected in DeciPlayerData instead of feeding
 * them. Right-click starts eating through the same func_71043_e check as the other foods. On
 * finish the two branches of field_72995_K split the work: one shows a chat message, and the other
 * sets the condition and removes one item.
 */
package net.belbemex.mod.common.item.food;

import net.belbemex.mod.common.DeciPlayerData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemEdible_InfectedFood extends ItemFood
{
	private static final String __OBFID = "CL_00000036";
	private boolean alwaysEdible;
	private int potionId;
	private int potionDuration;
	private int potionAmplifier;
	private float potionEffectProbability;

	public ItemEdible_InfectedFood(int amount, float saturation, boolean isWolfFood)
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
		if (world.field_72995_K)
		{
			// The message appears only while isInfected() still reads false, so finishing another
			// one when already infected shows nothing.
			if (!DeciPlayerData.get(player).isInfected())
			{
				player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "You've become infected!"));
			}
		}
		else
		{
			DeciPlayerData.get(player).setConditionInfected(true);
			// Only this branch shrinks the stack; neither branch applies food values, plays a
			// sound or calls func_77849_c.
			--itemstack.field_77994_a;
		}

		return itemstack;
	}
}
