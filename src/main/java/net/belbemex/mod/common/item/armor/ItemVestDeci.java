package net.belbemex.mod.common.item.armor;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

/**
 * A vest, worn in the player data's vest slot rather than an armour slot. While worn its defence
 * divides the damage the wearer takes from players and infected.
 */
public class ItemVestDeci extends ItemArmorDeci
{
	/** Loaded by the player renderer on first use from models/armor/vest/<modelName>.bmodel. */
	@SideOnly(Side.CLIENT)
	public ModelBeardieBase model;

	public ItemVestDeci(int givenMaxHits, int givenDefence, String mName)
	{
		super(1, givenMaxHits, givenDefence, mName);
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced)
	{
		itemInformation.add(EnumChatFormatting.AQUA + "Vest");
		itemInformation.add(EnumChatFormatting.GRAY + "Defence " + EnumChatFormatting.RED + getDefenceValue());
	}
}
