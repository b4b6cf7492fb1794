/*
 * Mirrors the slots of the backpack stack in DeciPlayerData. On each change outside adding, it
 * writes every slot back through ItemBackpack.setStackInSlot, sends the owner a Message_Backpack
 * when field_72995_K is false, and calls func_75142_b on the container. The constructor needs
 * data.getBackpack() non-null with an ItemBackpack item, and sizes itself to capacity + 1.
 */
package net.belbemex.mod.client.gui.container;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.item.itemTemplates.ItemBackpack;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Backpack;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

public class InventoryBackpack extends InventoryBasic {

	public boolean adding=false;
	public DeciPlayerData data;
	Container container;

	public InventoryBackpack(DeciPlayerData data, Container container) {
		super("", true, (((ItemBackpack)(data.getBackpack().func_77973_b())).capacity)+1);
		this.data=data;
		this.container=container;
	}

	@Override
	public void func_70296_d() {
		super.func_70296_d();
		if(!adding){
			if(data.getBackpack() != null&&data.getBackpack().func_77973_b() instanceof ItemBackpack){
				ItemBackpack pack=(ItemBackpack)(data.getBackpack().func_77973_b());
				for(int i=0;i<func_70302_i_();i++){
					ItemStack stack=func_70301_a(i);
					pack.setStackInSlot(data.getBackpack(), stack, i);
				}
				if(!data.getPlayer().field_70170_p.field_72995_K){
					Decimation.mainNetworkChannel.sendTo(new Message_Backpack(data, this), (EntityPlayerMP)data.getPlayer());
				}
			}
			container.func_75142_b();
		}
	}
	
	@Override
	public boolean func_94041_b(int i, ItemStack stack){
		// Any backpack item is refused, so a pack cannot be placed in this inventory; a null stack
		// would throw.
		return(stack.func_77973_b() instanceof ItemBackpack) ? false : true;
	}
}
