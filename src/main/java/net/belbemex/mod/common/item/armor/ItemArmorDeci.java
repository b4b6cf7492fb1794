/*
 * Defines a wearable clothing item on top of the vanilla armour class, with its own defence
 * number, tooltip and a client model that is built on first use. The constructor fixes the chain
 * material and render index 0, then stores the given hit count, defence and model name. The
 * tooltip reads the defence back through getDefenceValue. Right-click use is overridden to hand
 * the stack back as it is. isValidArmor refuses any instance of ItemMaskDeci or ItemVestDeci and
 * defers to the parent for the rest.
 */
package net.belbemex.mod.common.item.armor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.belbemex.mod.client.model.ModelArmor;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemArmorDeci extends ItemArmor
{
	public String modelName;
	@SideOnly(Side.CLIENT)
	public ModelBiped modelBase;
	@SideOnly(Side.CLIENT)
	public ModelArmor armor;
	@SideOnly(Side.CLIENT)
	public ModelArmor fparmor;
	/**
	 * Kept apart from the material's own protection values; getDefenceValue returns it for the
	 * tooltip.
	 */
	private int defenceValue;
	
    public ItemArmorDeci(int type, int givenMaxHits, int givenDefence, String mName)
    {
        super(ArmorMaterial.CHAIN, 0, type);
        func_77625_d(1);
        func_77645_m();
        this.func_77656_e(givenMaxHits);
        this.defenceValue = givenDefence;
        this.modelName = mName;
    }
    
    public ItemArmorDeci(int givenMaxHits, int givenDefence, String mName ) 
    {
    	// Delegates with type 0, so for example new ItemArmorDeci(100, 2, name) behaves as new
    	// ItemArmorDeci(0, 100, 2, name).
    	this(0, givenMaxHits, givenDefence, mName);
    }
    
    /**
     * allows items to add custom lines of information to the mouseover description
     */
	@Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced)
    {
    	itemInformation.add(EnumChatFormatting.GRAY + "Clothing");
	    itemInformation.add(EnumChatFormatting.GRAY + "Defence " + EnumChatFormatting.RED + getDefenceValue());
	}
	
	public int getDefenceValue()
	{
    	return defenceValue;
	}
	
	/* Right-clicking does not equip the armour */
	@Override
    public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer player)
    {
        return itemStackIn;
    }
    
	@Override
	public boolean isValidArmor(ItemStack stack, int armorType, Entity entity) {
		// The check looks at the class of this item, not at the stack or armorType, so a mask or
		// vest fails it for every slot asked about.
		return (this instanceof ItemMaskDeci || this instanceof ItemVestDeci) ? false : super.isValidArmor(stack, armorType, entity);
	}
	
	@Override
    @SideOnly(Side.CLIENT)
    public ModelBiped getArmorModel(EntityLivingBase entityLiving, ItemStack itemStack, int armorSlot)
    {	
		// Built on the first call and reused afterwards, so every entity wearing this item shares
		// one model instance; armor is created at the same moment, while fparmor is left untouched
		// here.
		if(modelBase == null) {
			modelBase = new ModelArmor(false);
			armor = new ModelArmor();
			return modelBase;
		}
		return modelBase;
	}
    
}
