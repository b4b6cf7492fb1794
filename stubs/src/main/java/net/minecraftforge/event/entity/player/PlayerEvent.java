/*
 * Stand-in for Forge's net.minecraftforge.event.entity.player.PlayerEvent (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent
{
    public final EntityPlayer entityPlayer;

    public PlayerEvent(EntityPlayer player)
    {
        super(player);
        this.entityPlayer = player;
    }

    /** Posted when a player entity is replaced by a new one (respawn); entityPlayer is the new one. */
    public static class Clone extends PlayerEvent
    {
        public final EntityPlayer original;

        public Clone(EntityPlayer newPlayer, EntityPlayer oldPlayer)
        {
            super(newPlayer);
            this.original = oldPlayer;
        }
    }

    /** Posted when a player starts receiving updates about the target entity. */
    public static class StartTracking extends PlayerEvent
    {
        public final Entity target;

        public StartTracking(EntityPlayer player, Entity target)
        {
            super(player);
            this.target = target;
        }
    }
}
