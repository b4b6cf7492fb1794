package net.belbemex.mod.utilities;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/**
 * Inventory helpers for the player's main inventory.
 */
public class InventoryHelper {

	/** Index of the first main-inventory slot after the hotbar (0-8). */
	private static final int FIRST_BACK_SLOT = 9;

	/**
	 * Puts the stack into the back part of the main inventory (slots 9 and up), leaving the hotbar
	 * alone: first onto equal stacks that have room, then into the first empty slot. The stack's
	 * size is lowered by what was moved.
	 *
	 * @return true if the whole stack was placed; false leaves the remainder in givenStack
	 */
	public static boolean addItemStackToBackInventory(ItemStack givenStack, InventoryPlayer givenInventory) {
		ItemStack[] slots = givenInventory.field_70462_a;
		if (givenStack.func_77985_e()) {
			for (int i = FIRST_BACK_SLOT; i < slots.length && givenStack.field_77994_a > 0; i++) {
				ItemStack slot = slots[i];
				if (slot != null && slot.func_77969_a(givenStack) && ItemStack.func_77970_a(slot, givenStack)) {
					int room = Math.min(slot.func_77976_d(), givenInventory.func_70297_j_()) - slot.field_77994_a;
					int moved = Math.min(room, givenStack.field_77994_a);
					if (moved > 0) {
						slot.field_77994_a += moved;
						givenStack.field_77994_a -= moved;
						givenInventory.field_70459_e = true;
					}
				}
			}
		}
		for (int i = FIRST_BACK_SLOT; i < slots.length && givenStack.field_77994_a > 0; i++) {
			if (slots[i] == null) {
				slots[i] = givenStack.func_77946_l();
				givenStack.field_77994_a = 0;
				givenInventory.field_70459_e = true;
			}
		}
		return givenStack.field_77994_a <= 0;
	}
}
