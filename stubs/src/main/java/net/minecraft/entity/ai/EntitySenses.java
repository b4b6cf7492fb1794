/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntitySenses (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class EntitySenses
{
    private final EntityLiving entity;

    public EntitySenses(EntityLiving entity)
    {
        this.entity = entity;
    }

    /** canSee */
    public boolean func_75522_a(Entity other)
    {
        return entity.func_70685_l(other);
    }
}
