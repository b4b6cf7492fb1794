/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.DataWatcher (see README, "Stand-ins"): only the members the project calls.
 * Keeps the watched values in a map by id.
 */
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.ItemStack;

public class DataWatcher
{
    private final Entity owner;
    private final Map<Integer, Object> watched = new HashMap<Integer, Object>();

    public DataWatcher(Entity owner)
    {
        this.owner = owner;
    }

    /** addObject: each id once */
    public void func_75682_a(int id, Object value)
    {
        if (watched.containsKey(id))
        {
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        }
        watched.put(id, value);
    }

    /** addObjectByDataType: an empty slot of the given type (5 = ItemStack) */
    public void func_82709_a(int id, int type)
    {
        func_75682_a(id, null);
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

    /** getWatchableObjectByte */
    public byte func_75683_a(int id)
    {
        return (Byte) watched.get(id);
    }

    /** getWatchableObjectShort */
    public short func_75693_b(int id)
    {
        return (Short) watched.get(id);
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

    /** getWatchableObjectString */
    public String func_75681_e(int id)
    {
        return (String) watched.get(id);
    }

    /** getWatchableObjectItemStack */
    public ItemStack func_82710_f(int id)
    {
        return (ItemStack) watched.get(id);
    }
}
