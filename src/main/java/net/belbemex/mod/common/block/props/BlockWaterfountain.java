/*
 * A drinking fountain block with a tile entity. On the server, a right-click with an empty hand or
 * an unlisted item gives the player 1 water. A glass bottle, empty can or dirty rag is swapped one
 * at a time for bottled water, canned water or a clean rag. Placement stores a facing of 2 to 5
 * from the placer's yaw, and the bounds then narrow to 0.7 deep on a side chosen by it, always 1.2
 * tall.
 */
package net.belbemex.mod.common.block.props;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.entity.blockentities.props.EntityWaterfountain;
import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockWaterfountain extends BlockContainer {
public BlockWaterfountain() {
super(Material.field_151573_f);
func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.2F, 1.0F);  //sets the block bounds: x1,y1,z1,x2,y2,z2
func_149711_c(1.0F); //hardness
setHarvestLevel("pickaxe", 4);
func_149663_c("BlockWaterfountain");
}

@Override
@SideOnly(Side.CLIENT)
public void func_149734_b(World world, int x, int y, int z, Random random) {
	// About one display tick in 40 plays the drip sound.
	if (random.nextInt(40) == 0) {
		world.func_72980_b(x + 0.5F, y + 0.5F, z + 0.5F, "deci:block.waterpump.drip", 0.5F, 1.0F, false);
	}
}
@Override
public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float subX, float subY, float subZ){
		if (world.field_72995_K){
		return true;
		}
    ItemStack itemstack = player.field_71071_by.func_70448_g();
    if(itemstack == null){
		DeciPlayerData.get(player).giveWater(1);
		world.func_72908_a(x, y, z, "random.drink", 0.5F, 1.0F);
		return true;
	}
	else if (itemstack.func_77973_b() == Items.field_151069_bo) {
            //if your holding a glassbottle it turns it into a waterbottle
				ItemStack itemstack1 = new ItemStack(Manager_Items.itemBottledWater, 1, 0);
				player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You used a Waterfountain to fill an empty Bottle"));
                world.func_72908_a(x, y, z, "deci:block.waterpump.use", 1.0F, 1.0F);
				// A result that does not fit is spawned as an item 1.5 above the block centre; one
				// that fits makes a server player's inventory container get resent so the client
				// shows it.
				if (!player.field_71071_by.func_70441_a(itemstack1)) {
                    world.func_72838_d(new EntityItem(world, x + 0.5D, y + 1.5D, z + 0.5D, itemstack1));
				}else if (player instanceof EntityPlayerMP) {
                    ((EntityPlayerMP)player).func_71120_a(player.field_71069_bz);
						}
                		// One item of the held stack is used per click; a stack reaching 0 clears
                		// the selected slot rather than leaving an empty stack there.
                		itemstack.field_77994_a--;
						if (itemstack.field_77994_a <= 0) {
						player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
							}
            }else if(itemstack.func_77973_b() == Manager_Items.itemEmptyCan){
            //if your holding a emptycan it turns it into a canofwater
				ItemStack itemstack1 = new ItemStack(Manager_Items.itemCannedWater, 1, 0);
				player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You used a Waterfountain to fill an empty Can"));
                world.func_72908_a(x, y, z, "deci:block.waterpump.use", 1.0F, 1.0F);
				// Same give-or-drop and consume steps as the bottle branch, for a can.
				if (!player.field_71071_by.func_70441_a(itemstack1)) {
                    world.func_72838_d(new EntityItem(world, x + 0.5D, y + 1.5D, z + 0.5D, itemstack1));
				}else if (player instanceof EntityPlayerMP) {
                    ((EntityPlayerMP)player).func_71120_a(player.field_71069_bz);
						}
                		itemstack.field_77994_a--;
						if (itemstack.field_77994_a <= 0) {
						player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
							}
            }else if(itemstack.func_77973_b() == Manager_Items.itemRagDirty){
            //if your holding a dirty rag it turns it into a clean rag
				ItemStack itemstack1 = new ItemStack(Manager_Items.itemRag, 1, 0);
				player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You used a Waterfountain to clean a Dirty Rag"));
                world.func_72908_a(x, y, z, "deci:block.waterpump.use", 1.0F, 1.0F);
				if (!player.field_71071_by.func_70441_a(itemstack1)) {
                    world.func_72838_d(new EntityItem(world, x + 0.5D, y + 1.5D, z + 0.5D, itemstack1));
				}else if (player instanceof EntityPlayerMP) {
                    ((EntityPlayerMP)player).func_71120_a(player.field_71069_bz);
						}
                		itemstack.field_77994_a--;
						if (itemstack.field_77994_a <= 0) {
						player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
							}
            }else{
			//any other item: drink from the fountain
			DeciPlayerData.get(player).giveWater(1);
			// This branch sends the player data after adding water and, like the empty-hand
			// branch, reports the click as handled.
			DeciPlayerData.get(player).sync();
			world.func_72908_a(x, y, z, "random.drink", 0.5F, 1.0F);
			return true;
		}
			
        // Reached only by the three conversion branches, which therefore report the click as
        // unhandled.
        return false;
}
public void onBlockActivated() {//unused
}

//sets the facing metadata from the placer's rotation
public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {	
	// Same mapping as the generator: yaw 0 gives 0.5, floor 0, meta 5; yaw 180 gives 2.5, floor 2,
	// meta 3.
	int dir = MathHelper.func_76128_c(placer.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
	
	if (dir == 0){
	world.func_72921_c(x, y, z, 5, 2);
	}

	if (dir == 1){
	world.func_72921_c(x, y, z, 2, 2);
	}

	if (dir == 2){
	world.func_72921_c(x, y, z, 3, 2);
	}

	if (dir == 3){
	world.func_72921_c(x, y, z, 4, 2);
	}

	}

@Override
public void func_149670_a(World world, int x, int y, int z, Entity entity){

}
		

/**
 * Bounds are stored on the shared block instance, so a metadata outside 2–5 keeps whichever box
 * was set last.
 */
public void func_149719_a(IBlockAccess world, int x, int y, int z)
{
	// for this we just need the metadata
	int meta = world.func_72805_g(x, y, z);

	if (meta == 2)
	{
	// Meta 2 keeps x from 0 to 0.7 with 0.05 trimmed from both z sides. Metas 3, 4 and 5 instead
	// cut 0.3 from the far z, near x and near z side.
	this.func_149676_a(0.0F, 0.0F, 0.05F, 0.7F, 1.2F, 0.95F);
	}

	if (meta == 5)
	{
	this.func_149676_a(0.05F, 0.0F, 0.3F, 0.95F, 1.2F, 1.0F);
	}

	if (meta == 3)
	{
	this.func_149676_a(0.05F, 0.0F, 0.0F, 0.95F, 1.2F, 0.7F);
	}

	if (meta == 4)
	{
	this.func_149676_a(0.3F, 0.0F, 0.05F, 1.0F, 1.2F, 0.95F);
	}

}

@Override
public TileEntity func_149915_a(World world, int meta) {
	return new EntityWaterfountain();
}
@Override
public int func_149645_b() {return -1;} //not drawn by the block renderer
@Override
public boolean func_149662_c() {return false;}
@Override
public boolean func_149686_d() {return false;}
	
}
