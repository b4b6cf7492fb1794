/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.DataWatcher (see README, "Stand-ins"): only the members the project calls.
 * Keeps the watched values in a map by id.
 */
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

public class DataWatcher
{
    private final Map<Integer, Object> watched = new HashMap<Integer, Object>();

    /** addObject: each id once */
    public void func_75682_a(int id, Object value)
    {
        if (watched.containsKey(id))
        {
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        }
        watched.put(id, value);
    }

    /** updateObject */
    public void func_75692_b(int id, Object value)
    {
        if (!watched.containsKey(id))
        {
            throw new IllegalArgumentException("no watched value with id " + id);
        }
        watched.put(id, value);
    }

    /** getWatchableObjectInt */
    public int func_75679_c(int id)
    {
        return (Integer) watched.get(id);
    }

    /** getWatchableObjectFloat */
    public float func_111145_d(int id)
    {
        return (Float) watched.get(id);
    }
}
