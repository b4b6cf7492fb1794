/*
 * Defines a block that lets a player drink from it, fill empty containers, or clean dirty items,
 * depending on what the player holds. On the client it sometimes plays a drip sound and shows a
 * drip particle. All inventory and player-water changes run in the interaction handler, and only
 * when field_72995_K is clear. Placing the block writes a facing value into its metadata from the
 * placer's yaw. A tile entity is made only when the FML side is the client.
 */
package net.belbemex.mod.common.block.props;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.entity.blockentities.props.EntityWaterpump;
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
import net.minecraft.world.World;

public class BlockWaterpump extends BlockContainer
{
	public BlockWaterpump()
	{
		super(Material.field_151573_f);
		this.func_149676_a(0, 0, 0, 1, 0.8f, 1);
		this.func_149711_c(1F); //HARDNESS!
		// Harvesting needs a pickaxe of harvest level 4 or higher.
		this.setHarvestLevel("pickaxe", 4);
		this.func_149663_c("BlockWaterpump");
	}
	
	@Override
	@SideOnly(Side.CLIENT)
    public void func_149734_b(World world, int x, int y, int z, Random random)
	{
		// On average one call in 40 plays the drip sound and spawns one dripWater particle above
		// the block.
		if (random.nextInt(40) == 0) {
			world.func_72980_b(x + 0.5f, y + 0.5f, z + 0.5f, "deci:block.waterpump.drip", 0.5F + 0.0F, 1.0F, false);
			world.func_72869_a("dripWater", x + 0.6f, y + 1.45f, z + 0.55f, 0.0d, 5.0d, 0.0d);
		}
	}

	@Override
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float subX, float subY, float subZ)
    {
        // When field_72995_K is set, it returns true at once, so the water and inventory changes
        // below happen only when the flag is clear.
        if (world.field_72995_K)
        {
            return true;
        }
        else
        {
        	// A null stack means an empty hand, which gets its own branch first. The item
        	// comparisons below would fail on a null stack.
        	ItemStack itemstack = player.field_71071_by.func_70448_g();
        	
        	if (itemstack == null) {
        		// Drinking by hand adds 1 water and returns true. Unlike the fallback branch at
        		// the end, it does not call sync().
        		DeciPlayerData.get(player).giveWater(1);
        		world.func_72908_a(x, y, z, "random.drink", 0.5f, 1.0f);
        		return true;
        	}
        	
        	// Each of the four conversion branches works the same way: make one result item,
        	// message the player, play the use sound, try to insert the result, then use up one of
        	// the held item.
        	if (itemstack.func_77973_b() == Items.field_151069_bo)
            {
        		ItemStack itemstack1 = new ItemStack(Manager_Items.itemBottledWater, 1, 0);
        		player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You used a Waterpump to fill an empty Bottle"));
        		world.func_72908_a(x, y, z, "deci:block.waterpump.use", 1.0f, 1.0f);

                // If the result cannot be added to the inventory, it drops as an item entity 1.5
                // blocks above the block's corner. If it is added, a server-side player gets its
                // container contents re-sent.
                if (!player.field_71071_by.func_70441_a(itemstack1))
                {
                    world.func_72838_d(new EntityItem(world, x + 0.5D, y + 1.5D, z + 0.5D, itemstack1));
                }
                else if (player instanceof EntityPlayerMP)
                {
                    ((EntityPlayerMP)player).func_71120_a(player.field_71069_bz);
                }

                // Only one item is used per click, so a held stack of 3 bottles becomes 2 plus one
                // bottled water.
                itemstack.field_77994_a--;

                // Once the stack reaches zero, the current hotbar slot (field_70461_c) is set to
                // null so no empty stack stays in the player's hand.
                if (itemstack.field_77994_a <= 0)
                {
                    player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
                }
            }
        	else if (itemstack.func_77973_b() == Manager_Items.itemEmptyCan)
        	{
         		ItemStack itemstack1 = new ItemStack(Manager_Items.itemCannedWater, 1, 0);
        		player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You used a Waterpump to fill an empty Can"));
        		world.func_72908_a(x, y, z, "deci:block.waterpump.use", 1.0f, 1.0f);

                if (!player.field_71071_by.func_70441_a(itemstack1))
                {
                    world.func_72838_d(new EntityItem(world, x + 0.5D, y + 1.5D, z + 0.5D, itemstack1));
                }
                else if (player instanceof EntityPlayerMP)
                {
                    ((EntityPlayerMP)player).func_71120_a(player.field_71069_bz);
                }

                itemstack.field_77994_a--;

                if (itemstack.field_77994_a <= 0)
                {
                    player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
                }        		
        	}
        	else if (itemstack.func_77973_b() == Manager_Items.itemRagDirty)
        	{
        		ItemStack itemstack1 = new ItemStack(Manager_Items.itemRag, 1, 0);
        		player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You used a Waterpump to clean a Dirty Rag"));
        		world.func_72908_a(x, y, z, "deci:block.waterpump.use", 1.0f, 1.0f);

                if (!player.field_71071_by.func_70441_a(itemstack1))
                {
                    world.func_72838_d(new EntityItem(world, x + 0.5D, y + 1.5D, z + 0.5D, itemstack1));
                }
                else if (player instanceof EntityPlayerMP)
                {
                    ((EntityPlayerMP)player).func_71120_a(player.field_71069_bz);
                }

                itemstack.field_77994_a--;

                if (itemstack.field_77994_a <= 0)
                {
                    player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
                }        		
        	}
        	else if (itemstack.func_77973_b() == Manager_Items.itemBandageDirty)
        	{
        		ItemStack itemstack1 = new ItemStack(Manager_Items.itemBandage, 1, 0);
        		player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "You used a Waterpump to clean a Dirty Bandage"));
        		world.func_72908_a(x, y, z, "deci:block.waterpump.use", 1.0f, 1.0f);

                if (!player.field_71071_by.func_70441_a(itemstack1))
                {
                    world.func_72838_d(new EntityItem(world, x + 0.5D, y + 1.5D, z + 0.5D, itemstack1));
                }
                else if (player instanceof EntityPlayerMP)
                {
                    ((EntityPlayerMP)player).func_71120_a(player.field_71069_bz);
                }

                itemstack.field_77994_a--;

                if (itemstack.field_77994_a <= 0)
                {
                    player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
                }        		
        	}
        	else {
        		// Any held item not matched above falls back to drinking: 1 water, a sync of the
        		// player data, and the drink sound.
        		DeciPlayerData.get(player).giveWater(1);
        		DeciPlayerData.get(player).sync();
        		world.func_72908_a(x, y, z, "random.drink", 0.5f, 1.0f);
        		return true;
    		}
        	
            // Only the four conversion branches reach this point, so a successful fill or clean
            // returns false, while drinking returns true.
            return false;
        }
    }
	
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack stack)
    {
        // Yaw is turned into quarter turns, rounded, and masked to 0 to 3. For example, yaw 90
        // gives 1.5, floored to 1, stored as 2. Yaw -90 gives -0.5, floored to -1, and -1 & 3 = 3,
        // stored as 4.
        int dir = MathHelper.func_76128_c(entity.field_70177_z * 4.0F / 360.0F + 0.5D) & 3;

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
	public TileEntity func_149915_a(World world, int metadata) {
		// Off the client side, no tile entity is made and null is returned.
		if (FMLCommonHandler.instance().getSide().isClient()) {
			return new EntityWaterpump();
		}
		return null;
	}
			
	public void onBlockActivated() {

	}

	@Override
	public int func_149645_b()
	{
		return -1;
	}
  
	@Override
	public boolean func_149662_c()
	{
		return false;
	}

	@Override
	public boolean func_149686_d()
	{
		return false;
	}
	
	@Override
	public void func_149670_a(World world, int x, int y, int z, Entity entity) {
	
	}
}
