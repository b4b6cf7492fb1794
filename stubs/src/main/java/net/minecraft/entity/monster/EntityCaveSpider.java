/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.monster.EntityCaveSpider (see README, "Stand-ins"): only the members the project calls.
 * Only its class is used.
 */
package net.minecraft.entity.monster;


import net.minecraft.world.World;

public class EntityCaveSpider extends EntitySpider
{
    public EntityCaveSpider(World world)
    {
        super(world);
    }
}
