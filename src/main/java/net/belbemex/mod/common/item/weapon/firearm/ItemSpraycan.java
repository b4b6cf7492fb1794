/*
 * Defines a spray can item bound to one gun and one skin. The constructor copies the gun's
 * resource name, the skin's internal and English names and two colours, and it builds the item
 * name spraycan.<gun>.<skin>. On the client, multiple render passes are enabled: pass 0 uses the
 * regular icon tinted with colorBase, and later passes use the overlay icon tinted with
 * colorSpots. The tooltip shows the gun and the English skin name.
 */
package net.belbemex.mod.common.item.weapon.firearm;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.belbemex.mod.common.managers.Manager_Tabs;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IIcon;

public class ItemSpraycan extends Item {

    /**
     * Base color of the spraycan. Used for the first render pass.
     */
    protected int colorBase = 0;

    /**
     * Color of the spraycan used for the overlay render pass.
     */
    protected int colorSpots = 0xFFFFFF;

    /**
     * The skin the applied items get.
     */
    private String skinName;

    /**
     * Translated skin name in English.
     */
    private String skinNameInEnglish;

    /**
     * Name of the gun to apply the skin to.
     */
    private String gunName;

    /**
     * The overlay icon stays null until func_94581_a runs, and func_77618_c returns it for every
     * pass above 0.
     */
    @SideOnly(Side.CLIENT)
    private IIcon theIcon;


    public ItemSpraycan(ItemGun givenGun, String givenSkinName, String givenSkinNameInEnglish, int givenPrimaryColor, int givenSecondaryColor) {
        super();
        // Keeps only the gun's resource name, not the gun itself; getAppliedGun returns this
        // string.
        gunName = givenGun.resourceName;
        skinName = givenSkinName;
        skinNameInEnglish = givenSkinNameInEnglish;
        colorBase = givenPrimaryColor;
        colorSpots = givenSecondaryColor;
        // For example, gun "m4" with skin "camo" gives "spraycan.m4.camo", so each gun and skin
        // pair has its own name.
        this.func_77655_b("spraycan." + givenGun.resourceName + "." + givenSkinName);
        this.func_111206_d("deci:spraycan");
        this.func_77637_a(Manager_Tabs.tabDecimationSkins);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, EntityPlayer player, List tooltip, boolean advanced) {
        tooltip.add(EnumChatFormatting.GRAY + "Weapon Accessory");
        tooltip.add("Weapon " + EnumChatFormatting.RED + getAppliedGun());
        tooltip.add("Skin '" + EnumChatFormatting.RED + getSkinNameInEnglish() + EnumChatFormatting.GRAY + "'");
        return;
    }


    public String getAppliedGun() {
        return gunName;
    }

    public String getSkinName() {
        return skinName;
    }

    public String getSkinNameInEnglish() {
        return skinNameInEnglish;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        super.func_94581_a(iconRegister);
        // Registered after the base icon from super, so both icons are ready before any render
        // pass asks for them.
        theIcon = iconRegister.func_94245_a("deci:spraycan_overlay");
    }

    @SideOnly(Side.CLIENT)
    public IIcon func_77618_c(int parDamageVal, int parRenderPass) {
        return (parRenderPass > 0) ? theIcon : super.func_77618_c(parDamageVal, parRenderPass);
    }

    @SideOnly(Side.CLIENT)
    public int func_82790_a(ItemStack stack, int parColorType) {
        // Colour type 0 gets colorBase; any other value, including a negative one, gets
        // colorSpots.
        return parColorType == 0 ? colorBase : colorSpots;
    }

    @SideOnly(Side.CLIENT)
    public boolean func_77623_v() {
        return true;
    }

    @SuppressWarnings("unused")
    public void setColors(int parColorBase, int parColorSpots) {
        colorBase = parColorBase;
        colorSpots = parColorSpots;
    }

    public int getColorBase() {
        return colorBase;
    }

    public int getColorSpots() {
        return colorSpots;
    }


}
