/*
 * Builds the player's extended inventory screen from several parts: four armour slots over the
 * last four player-inventory indices, the 27 main slots and nine hotbar slots, and backpack, mask
 * and vest slots in an InventoryDeci. It adds one slot per backpack capacity in an
 * InventoryBackpack, then the open corpse for type 1 or the open loot for type 2. initContainer
 * clears the slot lists first, so InventoryDeci calls it again with the stored w, h and type to
 * rebuild after equipment changes.
 */
package net.belbemex.mod.client.gui.container;

import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.item.itemTemplates.ItemBackpack;
import net.belbemex.mod.common.physics.RagdollCorpse;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class ContainerDeciInventory extends Container {

	private static final String __OBFID = "CL_00001754";
	public int w, h, type;
	public boolean isLocalWorld;
	ItemStack prevIt = null;
	public InventoryDeci invDeci;
	public InventoryGeneric invCorpse;
	private RagdollCorpse corpse;
	private int backslots=0;

	public ContainerDeciInventory(InventoryPlayer playerInventory, EntityPlayer player, int cid, int type) {
		this(playerInventory, false, player, 0, 0, cid, type);
	}

	public ContainerDeciInventory(InventoryPlayer playerInventory, boolean localWorld, EntityPlayer player,
			int width, int height, int cid, int type) {
		thePlayer = player;
		initContainer(playerInventory, localWorld, player, width, height, type);
	}

	public void initContainer(InventoryPlayer playerInventory, boolean localWorld, EntityPlayer player, int width, int height, int type) {
		if (width == -1)
			return;
		this.type = type;
		field_75151_b.clear();
		field_75153_a.clear();
		
		this.isLocalWorld = localWorld;
		
		this.invDeci = new InventoryDeci(this, player);
		
		w = width;
		h = height;
		for (int i = 0; i < 4; i++) {	
			// ie is a final copy of i because the anonymous slot below reads it; slot i maps to
			// player index size - 1 - i, so Hat takes the last index.
			final int ie = i;
			String tag="";
			switch(i){
			case 0:
				tag="Hat";
				break;
			case 1:
				tag="Shirt";
				break;
			case 2:
				tag="Trousers";
				break;
			case 3:
				tag="Shoes";
				break;
			}
			
			this.func_75146_a(new SlotRestrictable(playerInventory, playerInventory.func_70302_i_() - 1 - i, 121, (height / 2)
					- 64 + i * 20, tag){
				private static final String __OBFID = "CL_00001755";

				public int func_75219_a(){
					return 1;
				}
				// A null stack is refused; otherwise the item's isValidArmor decides, using ie and
				// thePlayer, which the 7-argument constructor sets before initContainer runs.
				@Override
				public boolean func_75214_a(ItemStack stack) {
					if(stack==null)
						return false;
					return stack.func_77973_b().isValidArmor(stack, ie, ContainerDeciInventory.this.thePlayer);
				}
			});
		}
		// Player indices 9 to 35, in three rows from height - 107 in 18-pixel steps.
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 9; j++) {
			this.func_75146_a(new Slot(playerInventory, j + (i + 1) * 9, (width / 2)
					- 88 + 8 + (j * 18), height-107 + (i * 18)));
			}
		}
		for (int i = 0; i < 9; i++) {
			this.func_75146_a(new Slot(playerInventory, i, (width / 2)
					- 88 + 8 + (i * 18), height-39));
		}
		
			DeciPlayerData data = DeciPlayerData.get(player);
			int backPosX = (width / 2)+200 - 20;
			int backPosY = (height / 2)-85;
			boolean hasBack = data.getBackpack()!=null&&data.getBackpack().func_77973_b() instanceof ItemBackpack;
			int size=(hasBack ? ((ItemBackpack) data.getBackpack()
					.func_77973_b()).capacity : 0);
			// With capacity 9, rows = 11/3 - 1 = 2, so the grid columns sit at xp - 40, -20 and 0
			// and backPosX becomes xp - 60, one column left of them; with no backpack, size 0
			// gives rows = -1 and backPosX stays at xp.
			int rows=((size+2)/3)-1;
			int row=0;
			backPosX -= ((rows*20)+20);
			// editing stays true while the stored items are copied in, so any
			// InventoryDeci.func_70296_d call during the copy skips its store-and-rebuild step
			// rather than calling initContainer again.
			invDeci.editing=true;
			this.func_75146_a(new SlotRestrictable(invDeci, 0, backPosX, backPosY, "Backpack"));
			if(data.getBackpack() != null)
				invDeci.func_70299_a(0, data.getBackpack());
			this.func_75146_a(new SlotRestrictable(invDeci, 1, 101, (height / 2)
					- 65 + 1, "Mask"));
			this.func_75146_a(new SlotRestrictable(invDeci, 2, 141, (height / 2)
					- 65 + 20 + 1, "Vest"));
			if(data.getMask()!= null)
				invDeci.func_70299_a(1, data.getMask());
			if(data.getVest()!=null)
				invDeci.func_70299_a(2, data.getVest());
			invDeci.editing=false;
			if(data.getBackpack()!=null&&data.getBackpack().func_77973_b() instanceof ItemBackpack){
				ItemBackpack pack=(ItemBackpack)data.getBackpack().func_77973_b();
				InventoryBackpack invBackpack = new InventoryBackpack(data, this);
				// The InventoryBackpack has capacity + 1 slots but only capacity of them get a
				// slot here; adding stops its func_70296_d from writing back while the stacks
				// load.
				invBackpack.adding=true;
				backslots=pack.capacity;
				int y=0;
				for (int i = 0; i < pack.capacity; i++) {
					int xp = (width / 2)+200 - 20;
					int yp = (height / 2)-85;
					this.func_75146_a(new SlotRestrictable(invBackpack, i, (xp-(20*(rows-row))), yp+(y*20)));
					invBackpack.func_70299_a(i, pack.getStackInSlot(data.getBackpack(),i));
					if(y==2){
						row++;
						y=0;
					}else{
						y++;
					}
				}
				invBackpack.adding=false;
			}
		if(data.getOpenCorpse()!=null&&type==1){
			data.getOpenCorpse().adding=true;
			// Four slots per line: row counts 0 to 3, then y advances; with 8 corpse slots rows =
			// 3, so x runs from xp - 60 to xp on two lines.
			rows=(data.getOpenCorpse().func_70302_i_())/2-1;
			row=0;	
			int y=0;
			for(int i=0;i<data.getOpenCorpse().func_70302_i_();i++){
				int xp = (width / 2)+280 - 20;
				int yp = (height / 2)+15;
				this.func_75146_a(new Slot(data.getOpenCorpse(), i, xp-(20*(rows-row)), yp+(y*20)));
				if(row==3){
					y++;
					row=0;
				}else{
					row++;
				}
			}
			data.getOpenCorpse().adding=false;
		}
		if(data.getOpenLoot()!=null&&type==2){
			rows=(data.getOpenLoot().func_70302_i_())/2-1;
			row=0;	
			int y=0;
			// Loot fills columns of four downward from width/2 - 200, moving 20 pixels right per
			// column.
			for(int i=0;i<data.getOpenLoot().func_70302_i_();i++){
				int xp = (width / 2)-200;
				int yp = (height / 2)+55;
				this.func_75146_a(new Slot(data.getOpenLoot(),i, xp+(20*(row)), yp+(y*20)));
				if(y==3){
					row++;
					y=0;
				}else{
					y++;
				}
			}
		}
	}

	@Override
	public void func_75130_a(IInventory inventory) {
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

	private final EntityPlayer thePlayer;

	@Override
	public ItemStack func_75144_a(int slotId, int mouseButton, int mode,
			EntityPlayer player) {
		return super.func_75144_a(slotId, mouseButton, mode, player);
	}
}
