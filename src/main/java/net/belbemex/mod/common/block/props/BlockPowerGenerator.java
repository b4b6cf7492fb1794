/*
 * A metal block with a tile entity that charges batteries. On the server, a right-click with the
 * battery item calls the battery's conserve on the held stack unless its amount already reaches
 * maxCapacity, then reports the new amount. Placement stores a facing in metadata from the
 * placer's yaw. Each display tick plays an engine sound and puffs smoke from the block's top.
 */
package net.belbemex.mod.common.block.props;

import java.util.Random;

import net.belbemex.mod.common.entity.blockentities.props.EntityPowerGenerator;
import net.belbemex.mod.common.item.itemTemplates.ItemContainer;
import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class BlockPowerGenerator extends BlockContainer {
public BlockPowerGenerator()  {
super(Material.field_151573_f); 
func_149752_b(12.0F);
func_149711_c(0.6F);
func_149663_c("BlockPowerGenerator");
}

public void func_149734_b(World world, int x, int y, int z, Random random) {
   	// No random check: the quiet engine sound and both smoke puffs come on every display tick,
   	// centred just above the top face.
   	world.func_72980_b(x + 0.5F, y + 0.5F, z + 0.5F, "deci:block.powergenerator.engine", 0.05F, 1.0F, false);
    world.func_72869_a("largesmoke", x + 0.5F, y + 1.02F, z + 0.5F, 0, 0.05F, 0);
	world.func_72869_a("smoke", x + 0.5F, y + 1.02F, z + 0.5F, 0, 0.05F, 0);
	}

//sets the facing metadata from the placer's rotation
public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {	
	// Yaw becomes rounded quarter turns masked to 0–3, also for negative yaw: 90 gives 1.5, floor
	// 1, meta 2; -90 gives -0.5, floor -1, and -1 & 3 = 3, meta 4.
	int dir = MathHelper.func_76128_c(placer.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;
	if (dir == 0)
		{
			world.func_72921_c(x, y, z, 5, 2);
		}
	if (dir == 1)
		{
			world.func_72921_c(x, y, z, 2, 2);
		}
	if (dir == 2)
		{
			world.func_72921_c(x, y, z, 3, 2);
		}
	if (dir == 3)
		{
			world.func_72921_c(x, y, z, 4, 2);
		}

	}


@Override
public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player,
        int side, float subX, float subY, float subZ)
        //onBlockActivated
    {
        // The client side reports the click as handled and does nothing else, so messages and
        // charging happen once, on the server.
        if (world.field_72995_K)
            {
            return true;
            }
        
        ItemStack itemstack = player.field_71071_by.func_70448_g();
        if (itemstack == null) 
        {
        player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "Maybe you can use something on this..."));
        return true;
        }
        if (itemstack.func_77973_b() == Manager_Items.itemBattery)
            {
            ItemContainer theBattery = (ItemContainer) itemstack.func_77973_b();
			int batteryCharge = theBattery.getAmount(itemstack);
				if(batteryCharge >= theBattery.maxCapacity){
					player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "This battery is already fully charged!"));	
					return true;
				}
            world.func_72908_a(x + .5D, y, z + .5D, "deci:block.powergenerator.charge", 1.0F, 1.0F);

            theBattery.conserve(itemstack);
            player.func_146105_b(new ChatComponentText("Battery charged to " + EnumChatFormatting.RED + theBattery.getAmount(itemstack) + EnumChatFormatting.WHITE + theBattery.type));
				
				
            }
             
            
        // Both a charged battery and any other held item fall through to here and report the click
        // as unhandled.
        return false;
    }

@Override
public TileEntity func_149915_a(World world, int meta) {
	return new EntityPowerGenerator();
}

@Override
public int func_149645_b() {return -1;} //not drawn by the block renderer

@Override
public boolean func_149662_c() {return false;}

@Override
public boolean func_149686_d() {return false;}
}
