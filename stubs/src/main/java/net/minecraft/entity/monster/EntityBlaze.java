/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.monster.EntityBlaze (see README, "Stand-ins"): only the members the project calls.
 * Only its class is used.
 */
package net.minecraft.entity.monster;


import net.minecraft.world.World;

public class EntityBlaze extends EntityMob
{
    public EntityBlaze(World world)
    {
        super(world);
    }
}
