/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.nbt.CompressedStreamTools (see README, "Stand-ins"): only the members the project calls.
 * Writes and reads a compound tag in a plain binary form (not gzip).
 */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class CompressedStreamTools
{
    public static void write(NBTTagCompound tag, DataOutput out) throws IOException
    {
        tag.write(out);
    }

    public static NBTTagCompound read(DataInput in) throws IOException
    {
        NBTTagCompound tag = new NBTTagCompound();
        tag.read(in);
        return tag;
    }
}
