/*
 * Stand-in for Forge's net.minecraftforge.event.world.BlockEvent (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;

public class BlockEvent extends Event
{
    public final Block block;

    public BlockEvent(Block block)
    {
        this.block = block;
    }

    /** Posted before a player breaks a block. */
    @Cancelable
    public static class BreakEvent extends BlockEvent
    {
        private final EntityPlayer player;

        public BreakEvent(Block block, EntityPlayer player)
        {
            super(block);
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

        public PlaceEvent(Block placedBlock, EntityPlayer player)
        {
            super(placedBlock);
            this.player = player;
        }
    }
}
