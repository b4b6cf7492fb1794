/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAIHurtByTarget (see README, "Stand-ins"): only the members the project calls.
 * The stand-in runs no AI: shouldExecute is always false.
 */
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIHurtByTarget extends EntityAIBase
{
    public EntityAIHurtByTarget(EntityCreature entity, boolean callsForHelp)
    {
    }

    public boolean func_75250_a()
    {
        return false;
    }
}
