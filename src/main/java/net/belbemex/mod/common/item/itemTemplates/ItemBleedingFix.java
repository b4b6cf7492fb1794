package net.belbemex.mod.common.item.itemTemplates;

import net.belbemex.mod.common.DeciPlayerData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * A bandage or a rag: used like ItemInfectionFix, it stops bleeding and leaves its dirty
 * counterpart, which a water pump or fountain cleans again.
 */
public class ItemBleedingFix extends Item{
	
	private final Item returnedItem;
	
	public ItemBleedingFix(Item itemReturnedGiven) {
		returnedItem = itemReturnedGiven;
	}
	
	@Override
	public EnumAction func_77661_b(ItemStack stack) {
		return EnumAction.block;
	}

	@Override
	public int func_77626_a(ItemStack stack) {
		return 32;
	}
	
	@Override
	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
		player.func_71008_a(stack, this.func_77626_a(stack));
		return stack;
	}
	
	public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
		// Only the server changes state; using it while not bleeding consumes nothing.
		DeciPlayerData data = DeciPlayerData.get(player);
		if(!world.field_72995_K && data.isBleeding()){
			data.setConditionBleeding(false);
			player.field_71071_by.func_70441_a(new ItemStack(returnedItem));
			--stack.field_77994_a;
			data.sync();
		}
		return stack;
	}
}
