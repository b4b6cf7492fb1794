/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAINearestAttackableTarget (see README, "Stand-ins"): only the members the project calls.
 * The stand-in runs no AI: shouldExecute is always false.
 */
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAINearestAttackableTarget extends EntityAIBase
{
    public EntityAINearestAttackableTarget(EntityCreature entity, Class targetClass, int targetChance, boolean shouldCheckSight)
    {
    }

    public boolean func_75250_a()
    {
        return false;
    }
}
