/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.pathfinding.PathNavigate (see README, "Stand-ins"): only the members the project calls.
 * There is no path finding: every move request fails.
 */
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;

public class PathNavigate
{
    /** setBreakDoors */
    public void func_75498_b(boolean canBreakDoors)
    {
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
