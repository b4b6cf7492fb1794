/*
 * Item whose stack stores a frequency integer in its tag compound, starting at 50 and wrapping
 * within 0..120. Using it steps the frequency up by one, or down by one on the branch the tooltip
 * labels Shift-Right-click, and plays a sound. The tooltip displays the value. Both the use and
 * update methods create the tag when it is missing, so getFrequency finds a tag when called from
 * them or from the tooltip's guarded branch.
 */
package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.belbemex.mod.common.DeciPlayerData;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemRadio extends Item{
	
	public ItemRadio(){
		this.func_77625_d(1);
		this.func_77656_e(1);
		this.func_77645_m();
	}

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        itemInformation.add(EnumChatFormatting.GRAY + "Right-click " + EnumChatFormatting.RED + "Up Frequency");
        itemInformation.add(EnumChatFormatting.GRAY + "Shift-Right-click " + EnumChatFormatting.RED + "Lower Frequency");
    	if(stack.field_77990_d != null){
    		// The two literal suffixes follow the number, so frequency 50 shows as RADIO-50.00000.
    		itemInformation.add(EnumChatFormatting.GRAY + "Frequency " + EnumChatFormatting.AQUA + "RADIO-" + getFrequency(stack) + ".0" + "0000");
    	}
        itemInformation.add(EnumChatFormatting.GRAY + "Radio must be in hot-bar!");
    }

    @Override
    public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer player) {
        // Creating the tag first keeps the frequency reads below off a null tag.
        if(itemStackIn.field_77990_d == null){
            createNBTData(itemStackIn);
        }
        if(DeciPlayerData.get(player) != null){
        	worldIn.func_72956_a(player, "deci:item.supplydropradio.radio.error", 3F, 1.0F);
        	if(player.func_70093_af()){
        		itemStackIn.field_77990_d.func_74768_a("frequency", itemStackIn.field_77990_d.func_74762_e("frequency") - 1);
        	}else{
        		itemStackIn.field_77990_d.func_74768_a("frequency", itemStackIn.field_77990_d.func_74762_e("frequency") + 1);
        	}
	        // Wraps at both ends: 120 stepped up becomes 121 and is reset to 0, and 0 stepped down
	        // becomes -1 and is set to 120.
	        if(itemStackIn.field_77990_d.func_74762_e("frequency") > 120){
	        	itemStackIn.field_77990_d.func_74768_a("frequency", 0);
	        }
	        if(itemStackIn.field_77990_d.func_74762_e("frequency") < 0){
	        	itemStackIn.field_77990_d.func_74768_a("frequency", 120);
	        }
	    }
		return itemStackIn;
    }
    
	@Override
	public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
	    if(stack.field_77990_d == null){
	        createNBTData(stack);
	    }
	}
    
    public void createNBTData(ItemStack stack){
        stack.func_77982_d(new NBTTagCompound());
        stack.field_77990_d.func_74768_a("frequency", 50);
    }
    
    public int getFrequency(ItemStack stack){
    	// Reads without a null check, relying on callers to have created the tag.
    	return stack.field_77990_d.func_74762_e("frequency");
    }
}
