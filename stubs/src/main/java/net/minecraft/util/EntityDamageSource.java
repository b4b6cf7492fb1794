/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.util.EntityDamageSource (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource
{
    protected Entity field_76386_o;

    public EntityDamageSource(String damageType, Entity source)
    {
        super(damageType);
        this.field_76386_o = source;
    }

    public Entity func_76346_g()
    {
        return field_76386_o;
    }
}
