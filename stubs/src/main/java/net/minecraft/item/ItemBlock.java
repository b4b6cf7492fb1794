/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemBlock (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class ItemBlock extends Item
{
    /** the block this item places */
    protected final Block field_150939_a;

    public ItemBlock(Block block)
    {
        this.field_150939_a = block;
    }

    public String func_77658_a()
    {
        return field_150939_a.func_149739_a();
    }

    /** Places the block next to the clicked side; a canceled BlockEvent.PlaceEvent takes it back. */
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        if (stack.field_77994_a == 0)
        {
            return false;
        }
        // Steps to the neighbour whenever the clicked block is not air; Minecraft's ItemBlock
        // keeps the clicked spot for replaceable blocks such as tall grass, and also checks
        // canPlayerEdit and canPlaceEntityOnSide.
        if (!world.func_147437_c(x, y, z))
        {
            switch (side)
            {
                case 0: --y; break;
                case 1: ++y; break;
                case 2: --z; break;
                case 3: ++z; break;
                case 4: --x; break;
                default: ++x; break;
            }
        }
        if (!world.func_147437_c(x, y, z))
        {
            return false;
        }
        int meta = field_150939_a.func_149660_a(world, x, y, z, side, hitX, hitY, hitZ, func_77647_b(stack.func_77960_j()));
        world.func_147465_d(x, y, z, field_150939_a, meta, 3);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.PlaceEvent(field_150939_a, player)))
        {
            world.func_147468_f(x, y, z);
            return false;
        }
        field_150939_a.func_149689_a(world, x, y, z, player, stack);
        if (!player.field_71075_bZ.field_75098_d)
        {
            --stack.field_77994_a;
        }
        return true;
    }
}
