/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.util.EntityDamageSourceIndirect (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSourceIndirect extends EntityDamageSource
{
    private final Entity indirectEntity;

    public EntityDamageSourceIndirect(String damageType, Entity direct, Entity indirect)
    {
        super(damageType, direct);
        this.indirectEntity = indirect;
    }

    public Entity func_76364_f()
    {
        return field_76386_o;
    }

    public Entity func_76346_g()
    {
        return indirectEntity;
    }
}
