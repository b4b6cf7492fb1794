/*
 * Decides which item stacks each of the six attachment slots accepts, based on the index it was
 * built with. Index 0 takes a gun. Indices 1 to 4 take attachments that list the gun held in the
 * referenced gun slot. Index 5 takes a spray can applied to that gun. The tooltip fields are read
 * and animated by GuiAttachment.
 */
package net.belbemex.mod.client.gui.ingame;

import java.util.Arrays;

import net.belbemex.mod.common.item.weapon.firearm.EnumAttachmentType;
import net.belbemex.mod.common.item.weapon.firearm.ItemAttachment;
import net.belbemex.mod.common.item.weapon.firearm.ItemGun;
import net.belbemex.mod.common.item.weapon.firearm.ItemSpraycan;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class AttachmentSlot extends Slot {
    public boolean showToolTip = false;
    public int toolTipY;
    public String toolTip;
    /**
     * Copy of the constructor index, and the only thing that selects which rule func_75214_a
     * applies.
     */
    private int slotID;
    /**
     * The gun slot whose stack filters attachments and spray cans. It is null for index 0, which
     * returns before reading it.
     */
    private AttachmentSlot slot;

    public AttachmentSlot(IInventory inventory, int index, int x, int y, AttachmentSlot gunSlot) {
        super(inventory, index, x, y);
        slotID = index;

        slot = gunSlot;
    }

    public AttachmentSlot(IInventory inventory, int index, int x, int y, AttachmentSlot gunSlot,
            String givenText) {
        this(inventory, index, x, y, gunSlot);

        toolTip = givenText;
        showToolTip = true;
    }

    @Override
    public boolean func_75214_a(ItemStack stack) {
        if (slotID == 0) return stack == null || stack.func_77973_b() instanceof ItemGun;

        if (slotID != 5 && slot.func_75211_c() != null && stack.func_77973_b() instanceof ItemAttachment) {
            ItemAttachment attachment = (ItemAttachment) stack.func_77973_b();

            // An attachment is rejected when its guns array does not contain the item in the gun
            // slot, and this check runs before the type is compared.
            if (!Arrays.asList(attachment.guns).contains(slot.func_75211_c().func_77973_b())) return false;

            // Slots 1 to 4 take barrel, sight, stock and grip attachments
            EnumAttachmentType at = slotID == 1 ? EnumAttachmentType.barrel
                    : slotID == 2 ? EnumAttachmentType.sight : slotID == 3 ? EnumAttachmentType.stock
                            : EnumAttachmentType.grip;

            return attachment.type == at;
        }
        else if (slotID == 5 && stack.func_77973_b() != null
                && stack.func_77973_b() instanceof ItemSpraycan
                && (slot.func_75211_c() != null && slot.func_75211_c().func_77973_b() instanceof ItemGun)) {
            ItemSpraycan theCan = (ItemSpraycan) stack.func_77973_b();
            ItemGun theGun = (ItemGun) slot.func_75211_c().func_77973_b();

            return theCan.getAppliedGun().equals(theGun.resourceName);
        }

        return false;
    }
}
