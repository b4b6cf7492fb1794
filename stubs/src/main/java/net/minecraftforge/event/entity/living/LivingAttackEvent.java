/*
 * Stand-in for Forge's net.minecraftforge.event.entity.living.LivingAttackEvent (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraftforge.event.entity.living;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

@Cancelable
public class LivingAttackEvent extends LivingEvent
{
    public final DamageSource source;

    public LivingAttackEvent(EntityLivingBase entity, DamageSource source)
    {
        super(entity);
        this.source = source;
    }
}
