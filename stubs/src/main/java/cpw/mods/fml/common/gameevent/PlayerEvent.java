/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.gameevent.PlayerEvent (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Holds the player of the login, logout and respawn events FMLCommonHandler posts on its bus.
 */
public class PlayerEvent extends Event
{
    public final EntityPlayer player;

    private PlayerEvent(EntityPlayer player)
    {
        this.player = player;
    }

    public static class PlayerLoggedInEvent extends PlayerEvent
    {
        public PlayerLoggedInEvent(EntityPlayer player)
        {
            super(player);
        }
    }

    public static class PlayerLoggedOutEvent extends PlayerEvent
    {
        public PlayerLoggedOutEvent(EntityPlayer player)
        {
            super(player);
        }
    }

    public static class PlayerRespawnEvent extends PlayerEvent
    {
        public PlayerRespawnEvent(EntityPlayer player)
        {
            super(player);
        }
    }
}
