/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAIWatchClosest (see README, "Stand-ins"): only the members the project calls.
 * The stand-in runs no AI: shouldExecute is always false.
 */
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAIWatchClosest extends EntityAIBase
{
    private final EntityLiving entity;
    private final Class watchedClass;
    private final float maxDistance;
    private final float chance;

    public EntityAIWatchClosest(EntityLiving entity, Class watchedClass, float maxDistance)
    {
        this(entity, watchedClass, maxDistance, 0.02F);
    }

    public EntityAIWatchClosest(EntityLiving entity, Class watchedClass, float maxDistance, float chance)
    {
        this.entity = entity;
        this.watchedClass = watchedClass;
        this.maxDistance = maxDistance;
        this.chance = chance;
        func_75248_a(2);
    }

    public boolean func_75250_a()
    {
        return false;
    }
}
