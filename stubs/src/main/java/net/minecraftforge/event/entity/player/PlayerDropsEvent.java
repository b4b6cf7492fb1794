/*
 * Stand-in for Forge's net.minecraftforge.event.entity.player.PlayerDropsEvent (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

@Cancelable
public class PlayerDropsEvent extends LivingDropsEvent
{
    public PlayerDropsEvent(EntityPlayer entity)
    {
        super(entity);
    }
}
