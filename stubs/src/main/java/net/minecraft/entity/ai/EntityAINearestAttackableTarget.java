/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAINearestAttackableTarget (see README, "Stand-ins"): only the members the project calls.
 * The stand-in runs no AI: shouldExecute is always false.
 */
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAINearestAttackableTarget extends EntityAIBase
{
    private final EntityCreature entity;
    private final Class targetClass;
    private final int targetChance;
    private final boolean shouldCheckSight;
    private final boolean nearbyOnly;

    public EntityAINearestAttackableTarget(EntityCreature entity, Class targetClass, int targetChance, boolean shouldCheckSight)
    {
        this(entity, targetClass, targetChance, shouldCheckSight, false);
    }

    public EntityAINearestAttackableTarget(EntityCreature entity, Class targetClass, int targetChance, boolean shouldCheckSight, boolean nearbyOnly)
    {
        this.entity = entity;
        this.targetClass = targetClass;
        this.targetChance = targetChance;
        this.shouldCheckSight = shouldCheckSight;
        this.nearbyOnly = nearbyOnly;
        func_75248_a(1);
    }

    public boolean func_75250_a()
    {
        return false;
    }
}
