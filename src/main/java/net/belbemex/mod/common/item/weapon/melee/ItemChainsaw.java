package net.belbemex.mod.common.item.weapon.melee;

import java.util.List;

import net.belbemex.mod.common.item.itemTemplates.ItemContainer;
import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * A melee weapon with an engine. Right-click starts it (when a jerry can in the hotbar holds fuel)
 * or stops it; the "on" tag says which. While it runs in the hand it burns one unit of fuel every
 * 40 ticks and stops when the fuel is gone or it leaves the hand. A running chainsaw takes 4 more
 * health per hit (CommonEvents).
 */
public class ItemChainsaw extends ItemMelee {

    public ItemChainsaw(int maxUses, int damage) {
        super(maxUses, damage);
    }

    public boolean isOn(ItemStack stack) {
        return stack != null && stack.field_77990_d != null && stack.field_77990_d.func_74767_n("on");
    }

    private void setOn(ItemStack stack, boolean on) {
        if (stack.field_77990_d == null) {
            stack.func_77982_d(new NBTTagCompound());
        }
        stack.field_77990_d.func_74757_a("on", on);
    }

    /**
     * Creative players always count as fuelled; otherwise a jerry can with fuel in the hotbar.
     */
    public boolean playerHasFuel(EntityPlayer player) {
        return player.field_71075_bZ.field_75098_d || findFuel(player) != null;
    }

    private ItemStack findFuel(EntityPlayer player) {
        for (int i = 0; i < 9; i++) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            if (stack != null && stack.func_77973_b() == Manager_Items.itemJerryCan && ((ItemContainer) stack.func_77973_b()).getAmount(stack) > 0) {
                return stack;
            }
        }
        return null;
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        super.func_77624_a(stack, player, itemInformation, advanced);
        itemInformation.add(EnumChatFormatting.GRAY + "Right-click " + EnumChatFormatting.RED + (isOn(stack) ? "Stop" : "Start"));
        itemInformation.add(EnumChatFormatting.GRAY + "Runs on fuel from a Jerry Can in the hotbar");
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        if (isOn(stack)) {
            setOn(stack, false);
        } else if (playerHasFuel(player)) {
            setOn(stack, true);
            world.func_72956_a(player, "deci:item.chainsaw.start", 1.0F, 1.0F);
        }
        return stack;
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean isHeld) {
        if (world.field_72995_K || !isOn(stack) || !(entity instanceof EntityPlayer)) {
            return;
        }
        EntityPlayer player = (EntityPlayer) entity;
        if (player.func_70694_bm() != stack || !playerHasFuel(player)) {
            setOn(stack, false);
        } else if (player.field_70173_aa % 40 == 0 && !player.field_71075_bZ.field_75098_d) {
            ItemStack can = findFuel(player);
            ((ItemContainer) can.func_77973_b()).consume(can);
            player.field_71069_bz.func_75142_b();
        }
    }
}
