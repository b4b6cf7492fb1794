package net.belbemex.mod.common.item.itemTemplates;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.belbemex.mod.client.model.weapon.ModelBeardieBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;

/**
 * A backpack worn in the player data's backpack slot. Its contents travel with the item: each
 * slot is kept as a compound "Slot<i>" inside the stack's "Items" tag.
 */
public class ItemBackpack extends Item {

    public int capacity;
    public String modelName;
    /** Loaded by the player renderer on first use from models/backpacks/<modelName>.bmodel. */
    @SideOnly(Side.CLIENT)
    public ModelBeardieBase model;

    public ItemBackpack(int capacity, String modelName) {
        this.capacity = capacity;
        this.modelName = modelName;
        this.func_77625_d(1);
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        itemInformation.add(EnumChatFormatting.GRAY + "Backpack");
        itemInformation.add(EnumChatFormatting.GRAY + "Slots " + EnumChatFormatting.RED + capacity);
    }

    public ItemStack getStackInSlot(ItemStack pack, int slot) {
        if (pack.field_77990_d == null || !pack.field_77990_d.func_74775_l("Items").func_74764_b("Slot" + slot)) {
            return null;
        }
        return ItemStack.func_77949_a(pack.field_77990_d.func_74775_l("Items").func_74775_l("Slot" + slot));
    }

    /**
     * Writes the stack into the slot; null empties it.
     */
    public void setStackInSlot(ItemStack pack, ItemStack stack, int slot) {
        if (pack.field_77990_d == null) {
            pack.func_77982_d(new NBTTagCompound());
        }
        NBTTagCompound items = pack.field_77990_d.func_74775_l("Items");
        if (stack == null) {
            items.func_82580_o("Slot" + slot);
        } else {
            items.func_74782_a("Slot" + slot, stack.func_77955_b(new NBTTagCompound()));
        }
        pack.field_77990_d.func_74782_a("Items", items);
    }
}
