/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagCompound (see README, "Stand-ins"): only the members the project calls.
 * A map from names to tags; a getter for a missing key or another type returns 0, false, "" or an empty tag.
 */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound extends NBTBase
{
    /**
     * Insertion order is kept here, so keys and written output follow it; Minecraft uses a HashMap
     * with no set order.
     */
    private Map<String, NBTBase> tagMap = new LinkedHashMap<String, NBTBase>();

    /** getKeySet */
    public Set<String> func_150296_c()
    {
        return tagMap.keySet();
    }

    /** setTag */
    public void func_74782_a(String key, NBTBase value)
    {
        tagMap.put(key, value);
    }

    /** getTag */
    public NBTBase func_74781_a(String key)
    {
        return tagMap.get(key);
    }

    /** hasKey */
    public boolean func_74764_b(String key)
    {
        return tagMap.containsKey(key);
    }

    /** hasKey with a type id (99 = any number) */
    public boolean func_150297_b(String key, int type)
    {
        NBTBase tag = tagMap.get(key);
        return tag != null && (tag.getId() == type || type == 99 && tag.getId() >= 1 && tag.getId() <= 6);
    }

    /** removeTag */
    public void func_82580_o(String key)
    {
        tagMap.remove(key);
    }

    private Number number(String key)
    {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTValue && ((NBTValue) tag).value instanceof Number ? (Number) ((NBTValue) tag).value : 0;
    }

    private void put(String key, int id, Object value)
    {
        tagMap.put(key, new NBTValue((byte) id, value));
    }

    /** setByte */
    public void func_74774_a(String key, byte value)
    {
        put(key, 1, value);
    }

    /** setShort */
    public void func_74777_a(String key, short value)
    {
        put(key, 2, value);
    }

    /** setInteger */
    public void func_74768_a(String key, int value)
    {
        put(key, 3, value);
    }

    /** setLong */
    public void func_74772_a(String key, long value)
    {
        put(key, 4, value);
    }

    /** setFloat */
    public void func_74776_a(String key, float value)
    {
        put(key, 5, value);
    }

    /** setDouble */
    public void func_74780_a(String key, double value)
    {
        put(key, 6, value);
    }

    /** setString */
    public void func_74778_a(String key, String value)
    {
        tagMap.put(key, new NBTTagString(value));
    }

    /** setBoolean (kept as a byte) */
    public void func_74757_a(String key, boolean value)
    {
        func_74774_a(key, (byte) (value ? 1 : 0));
    }

    /** getByte */
    public byte func_74771_c(String key)
    {
        return number(key).byteValue();
    }

    /** getShort */
    public short func_74765_d(String key)
    {
        return number(key).shortValue();
    }

    /** getInteger */
    public int func_74762_e(String key)
    {
        return number(key).intValue();
    }

    /** getLong */
    public long func_74763_f(String key)
    {
        return number(key).longValue();
    }

    /** getFloat */
    public float func_74760_g(String key)
    {
        return number(key).floatValue();
    }

    /** getDouble */
    public double func_74769_h(String key)
    {
        return number(key).doubleValue();
    }

    /** getBoolean */
    public boolean func_74767_n(String key)
    {
        return func_74771_c(key) != 0;
    }

    /** getString */
    public String func_74779_i(String key)
    {
        NBTBase tag = tagMap.get(key);
        // A tag of another type yields its toString text here, where Minecraft returns an empty
        // string.
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : tag != null ? tag.toString() : "";
    }

    /** getCompoundTag */
    public NBTTagCompound func_74775_l(String key)
    {
        NBTBase tag = tagMap.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /** getTagList of the given element type */
    public NBTTagList func_150295_c(String key, int type)
    {
        NBTBase tag = tagMap.get(key);
        if (tag instanceof NBTTagList && (((NBTTagList) tag).func_74745_c() == 0 || ((NBTTagList) tag).func_150303_d() == type))
        {
            return (NBTTagList) tag;
        }
        return new NBTTagList();
    }

    public byte getId()
    {
        return 10;
    }

    public NBTBase func_74737_b()
    {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet())
        {
            copy.tagMap.put(e.getKey(), e.getValue().func_74737_b());
        }
        return copy;
    }

    @Override
    public boolean equals(Object o)
    {
        // Compares printed text here, unlike Minecraft's entry-by-entry equality: a byte 1 and an
        // int 1 under one key print alike and match, while equal arrays print by identity and
        // usually differ.
        return o instanceof NBTTagCompound && toString().equals(o.toString());
    }

    @Override
    public int hashCode()
    {
        return toString().hashCode();
    }

    void write(DataOutput out) throws IOException
    {
        for (Map.Entry<String, NBTBase> e : tagMap.entrySet())
        {
            out.writeByte(e.getValue().getId());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    void read(DataInput in) throws IOException
    {
        // No size or nesting-depth limit is checked here, unlike Minecraft, which rejects nesting
        // deeper than 512.
        tagMap = new LinkedHashMap<String, NBTBase>();
        byte id;
        while ((id = in.readByte()) != 0)
        {
            String key = in.readUTF();
            NBTBase tag = NBTBase.create(id);
            tag.read(in);
            tagMap.put(key, tag);
        }
    }

    @Override
    public String toString()
    {
        return tagMap.toString();
    }
}
