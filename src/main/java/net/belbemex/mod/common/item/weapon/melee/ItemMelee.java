package net.belbemex.mod.common.item.weapon.melee;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

/**
 * A hand weapon. Its damage value is taken off the victim's health on each hit, on top of the
 * hit itself, and each hit costs one use (both in CommonEvents' hurt rules).
 */
public class ItemMelee extends Item {

    private final int damageValue;

    public ItemMelee(int maxUses, int damage) {
        this.damageValue = damage;
        this.func_77625_d(1);
        this.func_77656_e(maxUses);
        this.func_77664_n();
    }

    public int getDamageValue() {
        return damageValue;
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        itemInformation.add(EnumChatFormatting.GRAY + "Melee Weapon");
        itemInformation.add(EnumChatFormatting.GRAY + "Damage " + EnumChatFormatting.RED + getDamageValue());
    }
}
