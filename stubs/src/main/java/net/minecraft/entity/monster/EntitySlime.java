/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.monster.EntitySlime (see README, "Stand-ins"): only the members the project calls.
 * Only its class is used.
 */
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntitySlime extends EntityLiving implements IMob
{
    public EntitySlime(World world)
    {
        super(world);
    }
}
