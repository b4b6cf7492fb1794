/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTBase (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase
{
    /** The tag's type id: 1 byte .. 6 double, 7 byte[], 8 string, 9 list, 10 compound, 11 int[]. */
    public abstract byte getId();

    /** copy */
    public abstract NBTBase func_74737_b();

    abstract void write(DataOutput out) throws IOException;

    abstract void read(DataInput in) throws IOException;

    static NBTBase create(byte id)
    {
        switch (id)
        {
            case 8:
                return new NBTTagString();
            case 9:
                return new NBTTagList();
            case 10:
                return new NBTTagCompound();
            default:
                return new NBTValue(id, null);
        }
    }
}
