/*
 * Stand-in for Forge's net.minecraftforge.event.entity.EntityEvent (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraftforge.event.entity;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.Entity;

public class EntityEvent extends Event
{
    public final Entity entity;

    public EntityEvent(Entity entity)
    {
        this.entity = entity;
    }

    /** Posted at the end of every Entity constructor. */
    public static class EntityConstructing extends EntityEvent
    {
        public EntityConstructing(Entity entity)
        {
            super(entity);
        }
    }
}
