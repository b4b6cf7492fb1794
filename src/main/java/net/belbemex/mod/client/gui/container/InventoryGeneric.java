/*
 * A basic inventory that mirrors slot writes and removals onto an optional second inventory, in.
 * Unless adding is set or the world's field_72995_K is true, every change broadcasts its contents
 * as a Message_Corpse_Client carrying the player's corpse ID.
 */
package net.belbemex.mod.client.gui.container;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Corpse_Client;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

public class InventoryGeneric extends InventoryBasic {

	public DeciPlayerData data;
	public boolean adding = false;
	IInventory in = null;

	public InventoryGeneric(int size, DeciPlayerData data) {
		super("", true, size);
		this.data = data;
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		if (in != null)
			in.func_70299_a(index, stack);
		super.func_70299_a(index, stack);
	}

	/**
	 * Writes only this inventory, bypassing in.
	 */
	public void setInventorySlotContentsNo(int index, ItemStack stack) {
		super.func_70299_a(index, stack);
	}

	@Override
	public void func_70296_d() {
		super.func_70296_d();
		if (!adding && !data.getPlayer().field_70170_p.field_72995_K)
			Decimation.mainNetworkChannel.sendToAll(new Message_Corpse_Client(data.getCorpseID(), data.getPlayer(), this));
	}

	@Override
	public ItemStack func_70298_a(int index, int amount) {
		// For example, if in holds 5 and amount is 3, func_77979_a(3) leaves 2; with amount 5 the
		// slot in in is cleared. The return value is this inventory's own removal result.
		if (in != null && in.func_70301_a(index) != null) {
			if (in.func_70301_a(index).field_77994_a <= amount) {
				in.func_70299_a(index, null);
			} else {
				in.func_70301_a(index).func_77979_a(amount);
				if (in.func_70301_a(index).field_77994_a == 0) {
					in.func_70299_a(index, null);
				}
			}
		}
		return super.func_70298_a(index, amount);
	}
}
