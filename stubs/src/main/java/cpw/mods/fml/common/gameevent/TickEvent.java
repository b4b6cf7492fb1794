/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.gameevent.TickEvent (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class TickEvent extends Event
{
    public enum Phase
    {
        START, END
    }

    /**
     * This stub's TickEvent carries only the phase. FML's TickEvent also has public type and side
     * fields, which each subclass sets.
     */
    public final Phase phase;

    public TickEvent(Phase phase)
    {
        this.phase = phase;
    }

    public static class ServerTickEvent extends TickEvent
    {
        public ServerTickEvent(Phase phase)
        {
            super(phase);
        }
    }

    public static class ClientTickEvent extends TickEvent
    {
        public ClientTickEvent(Phase phase)
        {
            super(phase);
        }
    }

    public static class WorldTickEvent extends TickEvent
    {
        public final World world;

        public WorldTickEvent(Phase phase, World world)
        {
            super(phase);
            this.world = world;
        }
    }

    public static class PlayerTickEvent extends TickEvent
    {
        public final EntityPlayer player;

        public PlayerTickEvent(Phase phase, EntityPlayer player)
        {
            super(phase);
            this.player = player;
        }
    }

    public static class RenderTickEvent extends TickEvent
    {
        public final float renderTickTime;

        public RenderTickEvent(Phase phase, float renderTickTime)
        {
            super(phase);
            this.renderTickTime = renderTickTime;
        }
    }
}
