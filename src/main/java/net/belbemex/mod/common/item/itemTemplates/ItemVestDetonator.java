/*
 * Detonator item driven by two integers in its stack tag: "starttimer" acts as an armed flag and
 * "timer" counts down from 20. Using it toggles arming and resets the count to 20 on disarming.
 * Each update call renames the stack to show the count and decrements it while armed. When a
 * player holds it and the count reaches 0, it explodes if DeciPlayerData reports a suicide vest,
 * or resets and warns otherwise; both paths restore the disarmed state.
 */
package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.managers.Manager_Damage_Sources;
import net.belbemex.mod.common.managers.Manager_Items;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Explosion;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemVestDetonator extends Item {
	private boolean doTimer = false;
	/**
	 * Held on the item rather than the stack, so it keeps the display name of whichever stack
	 * first reached the update method.
	 */
	private String stackName = null;
  
	public ItemVestDetonator(Material material) {}
  
    @Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
		itemInformation.add(EnumChatFormatting.GRAY + "Vest Detonator");
        itemInformation.add(EnumChatFormatting.GRAY + "Right-Click " + EnumChatFormatting.RED + "Detonate Vest");
	}
	
  
		@Override
  	  	public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer player) {
            worldIn.func_72956_a(player, "deci:item.vestdetonator.click", 1.0F, 1.0F);
	  		  // Relies on the tag that createNBTData adds during the update method.
	  		  if(itemStackIn.field_77990_d.func_74762_e("starttimer") == 0){
	  			  itemStackIn.field_77990_d.func_74768_a("starttimer", 1);
	                worldIn.func_72956_a(player, "deci:item.vestdetonator.beep", 1.0F, 1.0F);
	  		  }else{
	  			  itemStackIn.field_77990_d.func_74768_a("starttimer", 0);
	  			  // Disarming restores the count to 20, so the next arming starts a full
	  			  // countdown.
	  			  itemStackIn.field_77990_d.func_74768_a("timer", 20);
	  		  }
			return itemStackIn;
	  		  
  	}
		public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int slot, boolean selected) {
		    if(stack.field_77990_d == null){
		    	createNBTData(stack);
		    }
		    
            if(stackName == null){
    			stackName = stack.func_82833_r();
            }

		    // The name is written before the decrement, so it shows the count from before this
		    // call.
		    stack.func_151001_c(EnumChatFormatting.RESET + "Detonator Remote" + " (" + stack.field_77990_d.func_74762_e("timer") + ")");

            

		    if(stack.field_77990_d.func_74762_e("starttimer") == 1){
		    	// Trace: armed at 20, the count drops by one per call and hits 0 on the 20th call,
		    	// which triggers the check below.
		    	stack.field_77990_d.func_74768_a("timer", stack.field_77990_d.func_74762_e("timer") - 1);
		    }
		    
			if(entityIn instanceof EntityPlayer){
				EntityPlayer player = (EntityPlayer)entityIn;
    			DeciPlayerData data = DeciPlayerData.get(player);
    			if(stack.field_77990_d.func_74762_e("timer") == 0){
    				if(data.getVest() != null && data.getVest().func_77973_b() == Manager_Items.itemSuicideVest){
    					stack.field_77990_d.func_74768_a("starttimer", 0);
					    stack.field_77990_d.func_74768_a("timer", 20);
					    player.field_70181_x = 2;
					    int radius = 10;
					    // Both loops run from -10 to 9, so the server sends 400 explosion messages
					    // over a 20 by 20 grid around the holder at the holder's height.
					    for(int i = -radius; i < radius; i++){
					    	for(int j = -radius; j < radius; j++){
					    		if (!worldIn.field_72995_K) Decimation.mainNetworkChannel.sendToAll(new Message_Explosion(entityIn.field_70165_t + i, entityIn.field_70163_u, entityIn.field_70161_v + j));
					    	}
					    }
					    
					    // Nearby non-creative players take more damage the closer they are
					    for(Object playerObject : player.field_70170_p.field_73010_i){
					    	// Damage falls with distance from the holder: under 10 takes 1000,
					    	// under 20 takes 19, under 25 takes 12, under 30 takes 8, and 30 or
					    	// more takes nothing.
					    	EntityPlayer thePlayer = (EntityPlayer)playerObject;
					    	if(!thePlayer.equals(player) && !thePlayer.field_71075_bZ.field_75098_d){
					    		if (thePlayer.func_70032_d(player) < 10) thePlayer.func_70097_a(Manager_Damage_Sources.suicideVest, 1000);
					    		else if (thePlayer.func_70032_d(player) < 20) thePlayer.func_70097_a(Manager_Damage_Sources.suicideVest, 19);
					    		else if (thePlayer.func_70032_d(player) < 25) thePlayer.func_70097_a(Manager_Damage_Sources.suicideVest, 12);
					    		else if (thePlayer.func_70032_d(player) < 30) thePlayer.func_70097_a(Manager_Damage_Sources.suicideVest, 8);
					    	}
					    }
					    
					    // The holder loses the vest and takes 1000 damage unless field_75098_d is
					    // set.
					    if(!player.field_71075_bZ.field_75098_d){
						    data.setVest(null);
						    player.func_70097_a(Manager_Damage_Sources.suicideVest, 1000);
					    }
    				}else{
    					stack.field_77990_d.func_74768_a("starttimer", 0);
					    stack.field_77990_d.func_74768_a("timer", 20);
					    // The countdown is reset before the warning, so the player must arm again.
					    if(!player.field_70128_L) player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You need to equip a Suicide Vest to use this"));
    				}
    			}
			}
		}
		  	  
	  	  	public void createNBTData(ItemStack stack){
		        stack.func_77982_d(new NBTTagCompound());
		        // A new tag starts disarmed with a full count of 20.
		        stack.field_77990_d.func_74768_a("starttimer", 0);
		        stack.field_77990_d.func_74768_a("timer", 20);
	  		}

}
