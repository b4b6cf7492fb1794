/*
 * Item that toggles a parachuting flag held in DeciPlayerData and plays a deploy or conceal sound
 * at the player's position.
 */
package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.belbemex.mod.common.DeciPlayerData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemParachute extends Item {
	public ItemParachute() {
		this.func_77625_d(1);
	}
    
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
       itemInformation.add(EnumChatFormatting.GRAY + "Right-click " + EnumChatFormatting.RED + "Deploy");
       itemInformation.add(EnumChatFormatting.GRAY + "Shift-Right-click " + EnumChatFormatting.RED + "Conceal");
       itemInformation.add(EnumChatFormatting.GRAY + "Shift/Sneak " + EnumChatFormatting.RED + "Conceal");
    }
    
    @Override
	public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer player) {
    	DeciPlayerData playerData = DeciPlayerData.get(player);
    	// Deploys only when field_70122_E is false and the flag is off; otherwise the flag is
    	// cleared if it is on. With field_70122_E true and the flag off, nothing happens.
    	if(!player.field_70122_E && !playerData.isParachuting()){
	    	playerData.setParachuting(true);
	    	worldIn.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "deci:item.parachute.deploy", 1.0F, 1.0F);
    	}else if(playerData.isParachuting()){
	    	playerData.setParachuting(false);
	    	worldIn.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, "deci:item.parachute.conceal", 1.0F, 1.0F);
	    }
		// The stack comes back unchanged because the state lives in player data, not on the stack.
		return itemStackIn;
	}
      
}
