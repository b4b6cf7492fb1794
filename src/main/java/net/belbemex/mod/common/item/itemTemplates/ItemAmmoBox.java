package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * A box of loose rounds. The stack's damage counts the rounds taken out: a box of 25 has a max
 * damage of 24, holds maxDamage - damage + 1 rounds and is used up when the last one is taken.
 */
public class ItemAmmoBox extends Item {

    private final Item ammoItem;

    public ItemAmmoBox(Item ammoItem, int capacity) {
        this.ammoItem = ammoItem;
        this.func_77625_d(1);
        this.func_77656_e(capacity - 1);
    }

    public Item getAmmoItem() {
        return ammoItem;
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        itemInformation.add(EnumChatFormatting.GRAY + "Right-click " + EnumChatFormatting.RED + "Take a round");
    }

    /**
     * Moves one round into the inventory when there is room for it; the box takes one damage and
     * goes once the damage passes its maximum.
     */
    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (!world.field_72995_K && player.field_71071_by.func_70441_a(new ItemStack(ammoItem))) {
            stack.func_77972_a(1, player);
            player.field_71069_bz.func_75142_b();
        }
        return stack;
    }
}
