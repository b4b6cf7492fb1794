/*
 * Holds the backpack (index 0), mask (1) and vest (2) stacks out of 47 allocated slots. When
 * marked changed outside editing, it stores each of the three that differs from DeciPlayerData and
 * is empty or of the right item type. For each such slot, func_70437_b(null) is called on the
 * player inventory, the server broadcasts Message_ArmorPack, and the container is rebuilt;
 * data.sync() then runs once.
 */
package net.belbemex.mod.client.gui.container;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.item.armor.ItemMaskDeci;
import net.belbemex.mod.common.item.armor.ItemVestDeci;
import net.belbemex.mod.common.item.itemTemplates.ItemBackpack;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_ArmorPack;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class InventoryDeci extends InventoryBasic {

	EntityPlayer player;
	public boolean editing = false;
	ContainerDeciInventory cdi;

	public InventoryDeci(ContainerDeciInventory cdi, EntityPlayer owner) {
		super("", true, 47);
		player = owner;
		this.cdi = cdi;
	}

	@Override
	public void func_70296_d() {
		if (!editing) {
			DeciPlayerData data = DeciPlayerData.get(player);
			// The != compares references, so the same stack instance counts as unchanged; for
			// example, dropping a mask into slot 1 while getMask() is null passes both tests and
			// stores it.
			if (data.getBackpack() != func_70301_a(0)
					&& (func_70301_a(0) == null || (func_70301_a(0).func_77973_b() instanceof ItemBackpack))) {
				data.setBackpack(func_70301_a(0));
				player.field_71071_by.func_70437_b(null);
				if (!(player.field_70170_p.field_72995_K))
					Decimation.mainNetworkChannel.sendToAll(new Message_ArmorPack(data));
				// A stored backpack with no field_77990_d tag gets an empty NBTTagCompound.
				if (data.getBackpack() != null) {
					if (data.getBackpack().field_77990_d == null)
						data.getBackpack().func_77982_d(new NBTTagCompound());
				}
				// Rebuilding is needed because the backpack's capacity sets how many backpack
				// slots the container has.
				cdi.initContainer(player.field_71071_by, false, player, cdi.w, cdi.h, cdi.type);
			}
			if (data.getMask() != func_70301_a(1)
					&& (func_70301_a(1) == null || (func_70301_a(1).func_77973_b() instanceof ItemMaskDeci))) {
				data.setMask(func_70301_a(1));
				player.field_71071_by.func_70437_b(null);
				if (!(player.field_70170_p.field_72995_K))
					Decimation.mainNetworkChannel.sendToAll(new Message_ArmorPack(data));
				cdi.initContainer(player.field_71071_by, false, player, cdi.w, cdi.h, cdi.type);
			}
			if (data.getVest() != func_70301_a(2)
					&& (func_70301_a(2) == null || (func_70301_a(2).func_77973_b() instanceof ItemVestDeci))) {
				data.setVest(func_70301_a(2));
				player.field_71071_by.func_70437_b(null);
				if (!(player.field_70170_p.field_72995_K))
					Decimation.mainNetworkChannel.sendToAll(new Message_ArmorPack(data));
				cdi.initContainer(player.field_71071_by, false, player, cdi.w, cdi.h, cdi.type);
			}
			data.sync();
		}
		super.func_70296_d();
	}

	@Override
	public boolean func_94041_b(int index, ItemStack stack)
	{
		// Indices above 2 accept nothing; a null stack would throw.
		return index == 0 ? stack.func_77973_b() instanceof ItemBackpack :
			   index == 1 ? stack.func_77973_b() instanceof ItemMaskDeci :
				   index == 2 ? stack.func_77973_b() instanceof ItemVestDeci : false;
	}
}
