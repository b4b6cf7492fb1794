/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.pathfinding.PathNavigate (see README, "Stand-ins"): only the members the project calls.
 * There is no path finding: every move request fails.
 */
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class PathNavigate
{
    private final EntityLiving entity;
    private final World world;
    private boolean canBreakDoors;

    public PathNavigate(EntityLiving entity, World world)
    {
        this.entity = entity;
        this.world = world;
    }

    /** setBreakDoors */
    public void func_75498_b(boolean canBreakDoors)
    {
        this.canBreakDoors = canBreakDoors;
    }

    /** tryMoveToXYZ */
    public boolean func_75492_a(double x, double y, double z, double speed)
    {
        return false;
    }

    /** tryMoveToEntityLiving */
    public boolean func_75497_a(Entity target, double speed)
    {
        return false;
    }

    /** noPath */
    public boolean func_75500_f()
    {
        return true;
    }

    /** clearPathEntity */
    public void func_75499_g()
    {
    }
}
