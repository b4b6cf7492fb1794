/*
 * Item whose shown behaviour is a two-line tooltip about measuring long ranges in blocks, with an
 * update override whose body is empty.
 */
package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemRangeFinder extends Item{
	
	public ItemRangeFinder(){
		this.func_77625_d(1);
		this.func_77645_m();
		this.func_77656_e(100);
	}
	
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
    	itemInformation.add(EnumChatFormatting.GRAY + "Used to determine long-distance ranges");
    	itemInformation.add(EnumChatFormatting.GRAY + "Measured in blocks");
    }
    
	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int slot, boolean selected) {
		
	}
}
