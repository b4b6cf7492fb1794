/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.EntityCreature (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityCreature extends EntityLiving
{
    public EntityCreature(World world)
    {
        super(world);
    }

    /** setTarget */
    public void func_70784_b(Entity target)
    {
    }

    /** getBlockPathWeight: how much the creature likes to walk to x, y, z */
    public float func_70783_a(int x, int y, int z)
    {
        return 0.0F;
    }
}
