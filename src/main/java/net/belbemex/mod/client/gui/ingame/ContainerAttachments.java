/*
 * Builds the attachment editing container: six AttachmentSlots over a new InventoryAttachments,
 * then one row of nine player inventory slots. The gun slot is created first because slots 1 to 5
 * each hold a reference to it and read its stack to filter what they accept. As a result,
 * container indices 0 to 5 are the attachment slots and 6 to 14 are the player row.
 */
package net.belbemex.mod.client.gui.ingame;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerAttachments extends Container {

    public InventoryPlayer playerInv;

    private InventoryAttachments inventory;

    public ContainerAttachments(InventoryPlayer inventoryPlayer) {
        playerInv = inventoryPlayer;
        inventory = new InventoryAttachments();

        AttachmentSlot gunSlot;

        gunSlot = new AttachmentSlot(inventory, 0, 80, 41, null, "Weapon to Modify");
        func_75146_a(gunSlot);

        func_75146_a(new AttachmentSlot(inventory, 1, 58, 41, gunSlot, "Barrel Attachments"));
        func_75146_a(new AttachmentSlot(inventory, 2, 80, 20, gunSlot, "Sight Attachments"));
        func_75146_a(new AttachmentSlot(inventory, 3, 101, 41, gunSlot, "Stock Attachments"));
        func_75146_a(new AttachmentSlot(inventory, 4, 80, 62, gunSlot, "Grip Attachments"));
        func_75146_a(new AttachmentSlot(inventory, 5, 58, 62, gunSlot, "Weapon Spray Paints"));

        bindPlayerInventory(inventoryPlayer);
    }

    @Override
    public void func_75134_a(EntityPlayer player) {
        // Only the stack in slot 0 is passed back to the player when the container closes, by the server.
        if (!player.field_70170_p.field_72995_K && inventory.func_70301_a(0) != null) player.func_70099_a(inventory.func_70301_a(0), 1);
    }

    /**
     * Adds player inventory indices 0 to 8 in one row at y 142, 18 pixels apart from x 8, so index
     * 8 lands at x 152.
     */
    protected void bindPlayerInventory(InventoryPlayer inventoryPlayer) {
        for (int i = 0; i < 9; i++) {
            func_75146_a(new Slot(inventoryPlayer, i, 8 + i * 18, 142));
        }
    }

    @Override
    public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
        return null;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
