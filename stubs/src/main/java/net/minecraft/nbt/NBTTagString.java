/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagString (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * No equals is defined, so string tags compare by identity, unlike Minecraft's.
 */
public class NBTTagString extends NBTBase
{
    private String data = "";

    public NBTTagString()
    {
    }

    public NBTTagString(String data)
    {
        this.data = data;
    }

    /** func_150285_a_: the string */
    public String func_150285_a_()
    {
        return data;
    }

    public byte getId()
    {
        return 8;
    }

    public NBTBase func_74737_b()
    {
        return new NBTTagString(data);
    }

    void write(DataOutput out) throws IOException
    {
        out.writeUTF(data);
    }

    void read(DataInput in) throws IOException
    {
        data = in.readUTF();
    }

    @Override
    public String toString()
    {
        return "\"" + data + "\"";
    }
}
