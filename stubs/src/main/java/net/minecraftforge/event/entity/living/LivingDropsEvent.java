/*
 * Stand-in for Forge's net.minecraftforge.event.entity.living.LivingDropsEvent (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraftforge.event.entity.living;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.EntityLivingBase;

@Cancelable
public class LivingDropsEvent extends LivingEvent
{
    public LivingDropsEvent(EntityLivingBase entity)
    {
        super(entity);
    }
}
