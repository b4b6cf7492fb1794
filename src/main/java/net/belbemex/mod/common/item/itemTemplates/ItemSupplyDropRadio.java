/*
 * Item that, when used on a block, can place a supply drop block 25 below world.func_72800_K() at
 * the clicked x and z. The server refuses with an error sound and chat message when the block at
 * y=100 is not air or the clicked block is one of two excluded types. Otherwise, only a top-face
 * click on the server places the block, and only if that spot is air. It then announces the
 * coordinates, takes one item and sends a particle message to every client. Every path returns
 * false.
 */
package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.managers.Manager_Blocks;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_JetParticle;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

public class ItemSupplyDropRadio extends Item{
	
	public ItemSupplyDropRadio() {
		this.func_77625_d(1);
		this.func_77656_e(1);
		this.func_77645_m();
	}
	
    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        itemInformation.add(EnumChatFormatting.RED + "Right-click ground to call drop");
    }
    
	@Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
		// The server refuses the call if the block at y=100 above the target is not air, or if the
		// clicked block is one of the two excluded block types.
		if(!world.field_72995_K && (world.func_147439_a(x, 100, z) != Blocks.field_150350_a || world.func_147439_a(x, y, z) == Blocks.field_150333_U || world.func_147439_a(x, y, z) == Blocks.field_150376_bx))
        {
			world.func_72956_a(player, "deci:item.supplydropradio.radio.error", 3F, 1.0F);
			player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You cannot call a Supply Drop there!"));
            return false;
        }
        else
        {
            // The first test is skipped when world.field_72995_K is set, so that side always
            // reaches this call before returning false below.
            player.func_71038_i();

            // Only a click on the top face of a block can call a drop, and only the server calls it.
            if (side != 1 || world.field_72995_K)
            {
                return false;
            }
            else
            {
                // The height comes from func_72800_K() minus 25, not from the clicked y or the 100
                // tested above, yet the chat message reports y:100.
                if(world.func_147439_a(x, world.func_72800_K() - 25, z) == Blocks.field_150350_a){
                	world.func_147449_b(x, world.func_72800_K() - 25, z, Manager_Blocks.blockSupplyDrop);
                	world.func_72956_a(player, "deci:item.supplydropradio.radio", 3F, 1.0F);
                	player.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "Called Drop at x:" + EnumChatFormatting.WHITE + x + EnumChatFormatting.GRAY + " y:" + EnumChatFormatting.WHITE + "100" + EnumChatFormatting.GRAY + " z:" + EnumChatFormatting.WHITE + z));
                    // Only a successful placement takes an item; the refusal paths leave the stack
                    // untouched.
                    stack.field_77994_a--;
                    // Sent to all clients, carrying the caller's entity id.
                    Decimation.mainNetworkChannel.sendToAll(new Message_JetParticle(player.func_145782_y()));
                    return false;
                }else{
                    player.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "You cannot call a Supply Drop there!"));
                    return false;
                }
            }
        }
    }
}
