/*
 * Stand-in for Forge's net.minecraftforge.event.entity.player.PlayerDropsEvent (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Cancelable;
import java.util.ArrayList;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

@Cancelable
public class PlayerDropsEvent extends LivingDropsEvent
{
    public final EntityPlayer entityPlayer;

    public PlayerDropsEvent(EntityPlayer entity, DamageSource source, ArrayList<EntityItem> drops, boolean recentlyHit)
    {
        super(entity, source, drops, 0, recentlyHit, 0);
        this.entityPlayer = entity;
    }
}
