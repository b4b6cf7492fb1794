/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.ai.EntityAILookIdle (see README, "Stand-ins"): only the members the project calls.
 * The stand-in runs no AI: shouldExecute is always false.
 */
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAILookIdle extends EntityAIBase
{
    public EntityAILookIdle(EntityLiving entity)
    {
    }

    public boolean func_75250_a()
    {
        return false;
    }
}
