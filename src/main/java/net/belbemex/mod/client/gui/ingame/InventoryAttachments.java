/*
 * Keeps a gun's attachment slots and its tag in step. Slot 0 holds the gun, slots 1 to 4 hold
 * barrel, sight, stock and grip, and slot 5 holds a spray can skin. Each time the inventory is
 * marked changed, a new gun stack has its attachments loaded from its tag into the slots, and for
 * the same stack the slots are written back into its tag. Slots 1 to 5 are cleared when slot 0
 * holds no gun.
 */
package net.belbemex.mod.client.gui.ingame;

import cpw.mods.fml.common.registry.GameRegistry;

import net.belbemex.mod.common.item.weapon.firearm.ItemGun;
import net.belbemex.mod.common.item.weapon.firearm.ItemSpraycan;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class InventoryAttachments extends InventoryBasic
{
	/**
	 * Compared by reference, so a different stack object counts as a gun switch even if it holds
	 * the same item and tag.
	 */
	public ItemStack lastGunStack;
	public int genericScroll = 0;
	/**
	 * Guards against re-entry while slots are loaded, because setting a slot marks the inventory
	 * changed again.
	 */
	private boolean busy = false;

	public InventoryAttachments()
	{
		// The inventory has 15 slots, but the shown code uses only slots 0 to 5.
		super("Attachments", true, 15);
	}

	@Override
	public void func_70296_d()
	{
		super.func_70296_d();

		if (!busy)
		{
			ItemStack gunStack = func_70301_a(0);

			if (gunStack == null || !(gunStack.func_77973_b() instanceof ItemGun))
				clearAttachments();
			else
			{
				// A gun with no tag takes neither branch, yet still becomes lastGunStack below.
				if (gunStack != lastGunStack && gunStack.field_77990_d != null)
				{
					// Switched to a new gun, set attachments to gun's; busy first, so that clearing the
					// old gun's slots doesn't write them into the new gun
					busy = true;

					clearAttachments();

					Item barrelAttach = GameRegistry.findItem("deci", gunStack.field_77990_d.func_74779_i("barrelAttach"));
					Item sightAttach = GameRegistry.findItem("deci", gunStack.field_77990_d.func_74779_i("sightAttach"));
					Item stockAttach = GameRegistry.findItem("deci", gunStack.field_77990_d.func_74779_i("stockAttach"));
					Item gripAttach = GameRegistry.findItem("deci", gunStack.field_77990_d.func_74779_i("gripAttach"));
					// The skin item is looked up by the name "spraycan." followed by the gun's
					// resourceName, a dot, and the tag's skin string.
					Item skin = GameRegistry.findItem("deci", "spraycan." + ((ItemGun) gunStack.func_77973_b()).resourceName + "." + gunStack.field_77990_d.func_74779_i("skin"));
					
					if (barrelAttach != null)
						func_70299_a(1, new ItemStack(barrelAttach));
					if (sightAttach != null)
						func_70299_a(2, new ItemStack(sightAttach));
					if (stockAttach != null)
						func_70299_a(3, new ItemStack(stockAttach));
					if (gripAttach != null)
						func_70299_a(4, new ItemStack(gripAttach));
					if (skin != null)
						func_70299_a(5, new ItemStack(skin));

					// The scroll resets on every gun switch. The flag is cleared only after all
					// slots are filled, so the nested change calls those sets trigger do nothing.
					genericScroll = 0;
					busy = false;
				} else if (gunStack.field_77990_d != null)
				{
					// Still on the same one, set gun's attachments to attachment slots
					gunStack.field_77990_d.func_74778_a("barrelAttach", func_70301_a(1) != null ? GameRegistry.findUniqueIdentifierFor(func_70301_a(1).func_77973_b()).name : "");
					// Each slot is stored as its item's registry name, or as an empty string when
					// the slot is empty.
					gunStack.field_77990_d.func_74778_a("sightAttach", func_70301_a(2) != null ? GameRegistry.findUniqueIdentifierFor(func_70301_a(2).func_77973_b()).name : "");
					gunStack.field_77990_d.func_74778_a("stockAttach", func_70301_a(3) != null ? GameRegistry.findUniqueIdentifierFor(func_70301_a(3).func_77973_b()).name : "");
					gunStack.field_77990_d.func_74778_a("gripAttach", func_70301_a(4) != null ? GameRegistry.findUniqueIdentifierFor(func_70301_a(4).func_77973_b()).name : "");
					// Only a spray can item sets both skin entries; any other item in slot 5
					// clears them.
					if (func_70301_a(5) != null && func_70301_a(5).func_77973_b() instanceof ItemSpraycan)
					{
						gunStack.field_77990_d.func_74778_a("skin", ((ItemSpraycan) func_70301_a(5).func_77973_b()).getSkinName());
						gunStack.field_77990_d.func_74778_a("skinEng", ((ItemSpraycan) func_70301_a(5).func_77973_b()).getSkinNameInEnglish());
					}
					else
					{
						gunStack.field_77990_d.func_74778_a("skin", "");
						gunStack.field_77990_d.func_74778_a("skinEng", "");
					}
				}
				lastGunStack = gunStack;
			}
		}
	}

	public void clearAttachments()
	{
		// Each slot is set only when it is filled, so an empty slot does not cause an extra change
		// notification.
		if (func_70301_a(1) != null)
			func_70299_a(1, null);
		if (func_70301_a(2) != null)
			func_70299_a(2, null);
		if (func_70301_a(3) != null)
			func_70299_a(3, null);
		if (func_70301_a(4) != null)
			func_70299_a(4, null);
		if (func_70301_a(5) != null)
			func_70299_a(5, null);
	}

	@Override
	public boolean func_94041_b(int index, ItemStack stack)
	{
		// Returns false for every index and stack.
		return false;
	}
}
