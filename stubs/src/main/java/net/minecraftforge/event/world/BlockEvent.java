/*
 * Stand-in for Forge's net.minecraftforge.event.world.BlockEvent (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class BlockEvent extends Event
{
    public final int x;
    public final int y;
    public final int z;
    public final World world;
    public final Block block;
    public final int blockMetadata;

    public BlockEvent(int x, int y, int z, World world, Block block, int blockMetadata)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.world = world;
        this.block = block;
        this.blockMetadata = blockMetadata;
    }

    /** Posted before a player breaks a block. */
    @Cancelable
    public static class BreakEvent extends BlockEvent
    {
        private final EntityPlayer player;

        public BreakEvent(int x, int y, int z, World world, Block block, int blockMetadata, EntityPlayer player)
        {
            super(x, y, z, world, block, blockMetadata);
            this.player = player;
        }

        public EntityPlayer getPlayer()
        {
            return player;
        }
    }

    /** Posted after a player placed a block (block is the placed one); canceling takes it back. */
    @Cancelable
    public static class PlaceEvent extends BlockEvent
    {
        public final EntityPlayer player;
        public final ItemStack itemInHand;
        public final Block placedBlock;
        public final Block placedAgainst;

        public PlaceEvent(int x, int y, int z, World world, Block placedBlock, int meta, Block placedAgainst, EntityPlayer player)
        {
            super(x, y, z, world, placedBlock, meta);
            this.player = player;
            this.itemInHand = player.func_70694_bm();
            this.placedBlock = placedBlock;
            this.placedAgainst = placedAgainst;
        }
    }
}
