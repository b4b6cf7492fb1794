/*
 * Item used over a duration of 32 that clears the player's infection flag through DeciPlayerData.
 * Right-clicking starts the use and plays an opening sound. When the use completes, the server
 * branch clears the flag, adds 5 medical skill, hands back a copy of returnedItem and takes one
 * from the stack. The client branch only prints chat messages.
 */
package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.belbemex.mod.common.DeciPlayerData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemInfectionFix extends Item{
	
	/**
	 * Static, so each constructed instance overwrites one shared template, and the last
	 * constructor call decides what every instance hands back.
	 */
	public static ItemStack returnedItem;
	
	public ItemInfectionFix(ItemStack itemReturnedGiven) {
		returnedItem = itemReturnedGiven;
	}
	
	@Override
	public EnumAction func_77661_b(ItemStack stack) {
	  return EnumAction.block;
	}

	@Override
	public int func_77626_a(ItemStack stack) {
		return 32;
	}
    
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
    	itemInformation.add(EnumChatFormatting.RED + "Medical Item (For stopping infection)");
    }
    
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		// The length passed here is the fixed 32 from func_77626_a.
		player.func_71008_a(stack, this.func_77626_a(stack));
		world.func_72956_a(player, "deci:item.syringe.open", 3F, 1.0F);
		return stack;
	}
    
    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player)
    {
    	// In this branch the infection state only chooses the message; the flag changes only in
    	// the other branch.
    	if(world.field_72995_K){
    		player.func_146105_b(new ChatComponentText(EnumChatFormatting.RED + "You've attempted to cure your infection!"));
    		if(DeciPlayerData.get(player).isInfected()){
        		player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "You've cured your infection!"));
        	}else{
        		player.func_146105_b(new ChatComponentText(EnumChatFormatting.GREEN + "Nothing happened!"));
        	}
    	}else{
    		// Nothing is consumed or returned when the player is not infected.
    		if(DeciPlayerData.get(player).isInfected()){
    			DeciPlayerData.get(player).setConditionInfected(false);
    			DeciPlayerData.get(player).addMedicalSkill(5);
    			// Give a copy so the shared template stack is not drained by the inventory
    			player.field_71071_by.func_70441_a(ItemStack.func_77944_b(returnedItem));
    			// The stack is reduced only after the replacement item has been added.
    			--stack.field_77994_a;
        		world.func_72956_a(player, "deci:item.syringe.use", 3F, 1.0F);
        	}
    	}
    	return stack;
    }
}
