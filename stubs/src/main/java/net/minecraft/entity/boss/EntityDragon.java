/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.boss.EntityDragon (see README, "Stand-ins"): only the members the project calls.
 * Only its class is used.
 */
package net.minecraft.entity.boss;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityDragon extends EntityLiving
{
    public EntityDragon(World world)
    {
        super(world);
    }
}
