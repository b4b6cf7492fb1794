/*
 * Defines an item whose stacks keep an integer "amount" in their tag compound, with a per-instance
 * label, unit text and maximum. Each of conserve, consume, getAmount and the update override first
 * gives a stack with no tag a starting amount, random or full. After that, conserve adds 20 up to
 * the maximum, consume takes 1 down to zero, getAmount reads the value, and the update override
 * clamps it into 0..maxCapacity. The tooltip shows the stored amount followed by the type text.
 */
package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemContainer extends Item {
	
	public String desc;
	/**
	 * Appended straight after the number in the tooltip with no separating space, so it must carry
	 * its own leading space if one is wanted.
	 */
	public String type;
	public int maxCapacity;
	/**
	 * The constructor sets this to true, so a stack with no tag starts at 10 plus a random share
	 * of maxCapacity instead of the full maximum.
	 */
	public boolean useRandomAmount;
	
	public ItemContainer(String descriptionGiven, String givenType, int givenMaxCapacity){
		this.desc = descriptionGiven;
		this.type = givenType;
		this.maxCapacity = givenMaxCapacity;
		this.useRandomAmount = true;
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
		// A stack with no tag shows no capacity line until another method creates the tag.
		if(stack.field_77990_d != null){
			itemInformation.add(EnumChatFormatting.GRAY + "Capacity " + EnumChatFormatting.RED + stack.field_77990_d.func_74762_e("amount") + EnumChatFormatting.GRAY + this.type);
		}
	}
	
	 @Override
	 public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int slot, boolean selected) {
	     if(stack.field_77990_d == null){
	    	 createNBTData(stack);
	    	 if(this.useRandomAmount){
	    		 // Math.random() is in [0,1), so with maxCapacity 100 this yields 10..109;
	    		 // anything above 100 is clamped by the check below in the same call.
	    		 stack.field_77990_d.func_74768_a("amount", 10 + (int)(Math.random() * this.maxCapacity));
	    	 }else{
	    		 stack.field_77990_d.func_74768_a("amount", this.maxCapacity);
	    	 }

	     }
	     // This clamp pulls amounts written elsewhere back into 0..maxCapacity each time the
	     // method runs.
	     if(stack.field_77990_d.func_74762_e("amount") < 0){
	    	 stack.field_77990_d.func_74768_a("amount", 0);
	     }
	     if(stack.field_77990_d.func_74762_e("amount") > this.maxCapacity){
	    	 stack.field_77990_d.func_74768_a("amount", this.maxCapacity);
	     }
	 }
	
	 public void createNBTData(ItemStack stack){
		 // This replaces any existing tag, which is why callers only use it when the tag is null;
		 // each caller then overwrites this amount right away.
		 stack.func_77982_d(new NBTTagCompound());
	     stack.field_77990_d.func_74768_a("amount", this.maxCapacity);
	 }
	
	 public void conserve(ItemStack stack){
		 
	     if(stack.field_77990_d == null){
	    	 createNBTData(stack);
	    	 if(this.useRandomAmount){
	    		 stack.field_77990_d.func_74768_a("amount", 10 + (int)(Math.random() * this.maxCapacity));
	    	 }else{
	    		 stack.field_77990_d.func_74768_a("amount", this.maxCapacity);
	    	 }

	     }

	     // Adds 20 but saturates: with maxCapacity 100, an amount of 85 becomes 100 rather than
	     // 105, while 50 becomes 70.
	     if(stack.field_77990_d.func_74762_e("amount") + 20 >= this.maxCapacity){
	    	 stack.field_77990_d.func_74768_a("amount", this.maxCapacity);
	     }else{
	    	 stack.field_77990_d.func_74768_a("amount", stack.field_77990_d.func_74762_e("amount") + 20);
	     }
	 }

	 public void consume(ItemStack stack){
		 
	     if(stack.field_77990_d == null){
	    	 createNBTData(stack);
	    	 if(this.useRandomAmount){
	    		 // This start value is capped with Math.min, so here the amount never starts above
	    		 // maxCapacity.
	    		 stack.field_77990_d.func_74768_a("amount", Math.min(10 + (int)(Math.random() * this.maxCapacity), this.maxCapacity));
	    	 }else{
	    		 stack.field_77990_d.func_74768_a("amount", this.maxCapacity);
	    	 }

	     }

	     // An amount already at or below zero is set to exactly 0; otherwise one unit is taken, so
	     // 1 becomes 0.
	     if(stack.field_77990_d.func_74762_e("amount") < 1){
	    	 stack.field_77990_d.func_74768_a("amount", 0);
	     }else{
	    	 stack.field_77990_d.func_74768_a("amount", stack.field_77990_d.func_74762_e("amount") - 1);
	     }
	 }
	 
	 public int getAmount(ItemStack stack){
		 if(stack.field_77990_d == null){
	    	 createNBTData(stack);
	    	 if(this.useRandomAmount){
	    		 stack.field_77990_d.func_74768_a("amount", Math.min(10 + (int)(Math.random() * this.maxCapacity), this.maxCapacity));
	    	 }else{
	    		 stack.field_77990_d.func_74768_a("amount", this.maxCapacity);
	    	 }

	     }
		 // The block above creates the tag first, so this read never sees a null tag.
		 return stack.field_77990_d.func_74762_e("amount");
	 }

}
