/*
 * Puts a 27-slot inventory behind the lock of TileEntityLockableBase. Every IInventory method
 * forwards to one InventoryBasic. When the lock opens with a non-null inventory, the player is
 * shown that inventory as a chest screen. The slots are saved after the lock's own NBT under
 * "Items", each stack tagged with its slot byte, and read back the same way.
 */
package net.belbemex.mod.common.entity.blockentities;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

/**
 * A locked container: a lock as in TileEntityLockableBase with 27 slots behind it. Opening the
 * lock shows the slots to the player.
 */
public class TileEntityLockableContainer extends TileEntityLockableBase implements IInventory {

    /**
     * 27 slots, the size of a single chest; the string is what func_145825_b reports as the
     * inventory name.
     */
    private final InventoryBasic contents = new InventoryBasic("container.lockable", false, 27);

    /** Used when the tile is loaded; the lock length comes from NBT. */
    public TileEntityLockableContainer() {
    }

    @Override
    public void openLock(EntityPlayer player, IInventory inventory) {
        // The base class handles the lock first; a chest screen is shown only when an inventory is
        // passed in.
        super.openLock(player, inventory);
        if (inventory != null) {
            player.func_71007_a(inventory);
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        // Type 10 selects compound tags; only slots present in the list are set, and the others
        // keep what they held.
        NBTTagList items = nbt.func_150295_c("Items", 10);
        for (int i = 0; i < items.func_74745_c(); i++) {
            NBTTagCompound item = items.func_150305_b(i);
            // The slot byte is masked with 255 so it reads as 0 to 255 rather than negative; for
            // example a stored byte of -1 becomes slot 255.
            contents.func_70299_a(item.func_74771_c("Slot") & 255, ItemStack.func_77949_a(item));
        }
    }

    @Override
    public void func_145841_b(NBTTagCompound nbt) {
        super.func_145841_b(nbt);
        NBTTagList items = new NBTTagList();
        // Empty slots are skipped, so only filled slots are written.
        for (int i = 0; i < contents.func_70302_i_(); i++) {
            if (contents.func_70301_a(i) != null) {
                NBTTagCompound item = new NBTTagCompound();
                // Slots 0 to 26 fit in a byte without loss.
                item.func_74774_a("Slot", (byte) i);
                contents.func_70301_a(i).func_77955_b(item);
                items.func_74742_a(item);
            }
        }
        nbt.func_74782_a("Items", items);
    }

    @Override public int func_70302_i_() { return contents.func_70302_i_(); }
    @Override public ItemStack func_70301_a(int slot) { return contents.func_70301_a(slot); }
    @Override public ItemStack func_70298_a(int slot, int count) { return contents.func_70298_a(slot, count); }
    @Override public ItemStack func_70304_b(int slot) { return contents.func_70304_b(slot); }
    @Override public void func_70299_a(int slot, ItemStack stack) { contents.func_70299_a(slot, stack); }
    @Override public String func_145825_b() { return contents.func_145825_b(); }
    /**
     * The name is never treated as a custom name.
     */
    @Override public boolean func_145818_k_() { return false; }
    /**
     * Each slot holds a stack of at most 64.
     */
    @Override public int func_70297_j_() { return 64; }
    /**
     * Whether a player may use the slots is left to the lock's isUseableByPlayer.
     */
    @Override public boolean func_70300_a(EntityPlayer player) { return isUseableByPlayer(player); }
    @Override public void func_70295_k_() { }
    @Override public void func_70305_f() { }
    /**
     * Any item may go into any slot.
     */
    @Override public boolean func_94041_b(int slot, ItemStack stack) { return true; }
}
