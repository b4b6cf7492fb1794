/*
 * Mask variant of ItemArmorDeci with 255 hits and zero defence, an aqua "Mask" tooltip line and a
 * client-only model field that this class does not assign. Because the parent's isValidArmor
 * rejects ItemMaskDeci, that check keeps it out of every armour slot.
 */
package net.belbemex.mod.common.item.armor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

public class ItemMaskDeci extends ItemArmorDeci 
{
	@SideOnly(Side.CLIENT)
	public ModelBeardieBase model;
	
	public ItemMaskDeci(String mName) 
	{
		// The defence passed up is zero, so the tooltip always shows zero.
		super(255, 0, mName);
		func_77625_d(1);
        func_77645_m();
        this.func_77656_e(255);
        this.modelName = mName;
	}
	
	@Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced)
    {
    	itemInformation.add(EnumChatFormatting.AQUA + "Mask");
	    // Uses "Defence: " with a colon, unlike the parent's "Defence ".
	    itemInformation.add(EnumChatFormatting.GRAY + "Defence: " + EnumChatFormatting.RED + getDefenceValue());
	}

}
