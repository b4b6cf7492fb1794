/*
 * Builds a container of the player's nine hotbar slots plus 24 SlotRestrictable slots of an
 * InventoryBanker, filled from the banker items in DeciPlayerData. Both constructors lead into
 * initContainer, which empties the slot lists first, so it can run again on the same container.
 * Width and height are the screen size that all slot positions derive from, and a width of -1
 * skips setup.
 */
package net.belbemex.mod.client.gui.container;

import net.belbemex.mod.common.DeciPlayerData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerBankerTrader extends Container {

	private static final String __OBFID = "CL_00001754";
	public int w, h, type;
	public boolean isLocalWorld;
	ItemStack prevIt = null;
	public InventoryBanker invBanker;
	private InventoryBackpack invBackpack;
	
	public ContainerBankerTrader(InventoryPlayer playerInventory, EntityPlayer player, int cid, int type) {
		this(playerInventory, false, player, 0, 0, cid, type);
	}

	public ContainerBankerTrader(InventoryPlayer playerInventory, boolean localWorld, EntityPlayer player,
			int width, int height, int cid, int type) {
		initContainer(playerInventory, localWorld, player, width, height, type);
	}

	public void initContainer(InventoryPlayer playerInventory, boolean localWorld, EntityPlayer player, int width, int height, int type) {
		if (width == -1)
			return;
		this.type = type;
		field_75151_b.clear();
		field_75153_a.clear();
		
		this.isLocalWorld = localWorld;
		
		this.invBanker = new InventoryBanker(this, player);
		
		w = width;
		h = height;
		// Hotbar x is width/2 - 80 + 18i at y = height - 39; the 4-argument constructor passes 0
		// for both width and height.
		for (int i = 0; i < 9; i++) {
			func_75146_a(new Slot(playerInventory, i, (width / 2)
					- 88 + 8 + (i * 18), height-39));
		}
		
		DeciPlayerData data = DeciPlayerData.get(player);
		int size = 24;
		
		// rows = (24+2)/4 - 1 = 5, and row advances after every sixth slot, so four columns of six
		// sit at xp - 100, -80, -60 and -40.
		int rows=((size+2)/4)-1;
		int row=0;
		invBanker.editing=true;
		int y=0;
		for (int i = 0; i < size; i++) {
			int xp = ((width / 2))-100;
			int yp = ((height / 2))-45;
			this.func_75146_a(new SlotRestrictable(invBanker, i, (xp-(20*(rows-row))), yp+(y*20)));
			// getBankerItems() needs at least 24 entries.
			invBanker.func_70299_a(i, data.getBankerItems()[i]);
			if(y==5){
				row++;
				y=0;
			}else{
				y++;
			}
		}
		invBanker.editing=false;
	}

	@Override
	public void func_75134_a(EntityPlayer player) {
		super.func_75134_a(player);
	}

	@Override
	public boolean func_75145_c(EntityPlayer p) {
		return true;
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer player,
			int slotIndex) {
		return null;
	}

	@Override
	public boolean func_94530_a(ItemStack stack, Slot slot) {
		return super.func_94530_a(stack, slot);
	}

}
