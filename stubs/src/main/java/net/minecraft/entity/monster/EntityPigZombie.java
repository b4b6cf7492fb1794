/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.monster.EntityPigZombie (see README, "Stand-ins"): only the members the project calls.
 * Only its class is used.
 */
package net.minecraft.entity.monster;


import net.minecraft.world.World;

public class EntityPigZombie extends EntityZombie
{
    public EntityPigZombie(World world)
    {
        super(world);
    }
}
