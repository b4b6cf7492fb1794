/*
 * Stand-in for Forge's net.minecraftforge.event.entity.living.LivingHurtEvent (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraftforge.event.entity.living;

import cpw.mods.fml.common.eventhandler.Cancelable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

@Cancelable
public class LivingHurtEvent extends LivingEvent
{
    public final DamageSource source;
    /** The damage to apply; handlers may change it. */
    public float ammount;

    public LivingHurtEvent(EntityLivingBase entity, DamageSource source, float ammount)
    {
        super(entity);
        this.source = source;
        this.ammount = ammount;
    }
}
