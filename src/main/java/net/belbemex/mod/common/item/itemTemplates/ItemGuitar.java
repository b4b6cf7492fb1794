/*
 * Item that plays one of two sounds at the player's position when used, choosing by the test on
 * the branch its tooltip labels Shift-Right-click, and lists those controls in its tooltip.
 */
package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemGuitar extends Item{

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
    	itemInformation.add(EnumChatFormatting.GRAY + "Right-click " + EnumChatFormatting.RED + "Plick");
    	itemInformation.add(EnumChatFormatting.GRAY + "Shift-Right-click " + EnumChatFormatting.RED + "Strum");
    	itemInformation.add(EnumChatFormatting.GRAY + "Bleed some ears!");
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer player) {
    	// Sound is played only when the stack returned by the player check is this item.
    	if(player.func_70694_bm() != null && player.func_70694_bm().func_77973_b() == this){
    		// The shift is player.field_70125_A divided by 50: a value of 45 gives 0.9, so the
    		// pitch argument is 1 - 0.9 = 0.1, while -45 gives 1.9.
    		float pitchShift = player.field_70125_A / 50;
    		if(player.func_70093_af()){
    			worldIn.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "deci:item.guitar.vrum", 1, 1 + (-pitchShift));
    		}else{
    			worldIn.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "deci:item.guitar.pling", 1, 1 + (-pitchShift));
    		}
    	}
		return itemStackIn;
    	
    }
}
