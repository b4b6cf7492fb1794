/*
 * Stand-in for Forge's net.minecraftforge.event.entity.living.LivingEvent (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraftforge.event.entity.living;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingEvent extends EntityEvent
{
    public final EntityLivingBase entityLiving;

    public LivingEvent(EntityLivingBase entity)
    {
        super(entity);
        this.entityLiving = entity;
    }

    @Cancelable
    public static class LivingUpdateEvent extends LivingEvent
    {
        public LivingUpdateEvent(EntityLivingBase entity)
        {
            super(entity);
        }
    }
}
