/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.nbt.NBTTagList (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * No equals is defined, so lists compare by identity, unlike Minecraft's element-wise equality.
 */
public class NBTTagList extends NBTBase
{
    private List<NBTBase> tagList = new ArrayList<NBTBase>();
    private byte tagType = 0;

    /** appendTag; a tag of another type than the list's is ignored */
    public void func_74742_a(NBTBase tag)
    {
        if (tagType == 0)
        {
            tagType = tag.getId();
        }
        else if (tagType != tag.getId())
        {
            // The tag is dropped silently, where Minecraft also logs a warning.
            return;
        }
        tagList.add(tag);
    }

    /** getCompoundTagAt */
    public NBTTagCompound func_150305_b(int index)
    {
        if (index >= 0 && index < tagList.size() && tagList.get(index) instanceof NBTTagCompound)
        {
            return (NBTTagCompound) tagList.get(index);
        }
        return new NBTTagCompound();
    }

    /** tagCount */
    public int func_74745_c()
    {
        return tagList.size();
    }

    /** getTagType */
    public int func_150303_d()
    {
        return tagType;
    }

    public byte getId()
    {
        return 9;
    }

    public NBTBase func_74737_b()
    {
        NBTTagList copy = new NBTTagList();
        copy.tagType = tagType;
        for (NBTBase tag : tagList)
        {
            copy.tagList.add(tag.func_74737_b());
        }
        return copy;
    }

    void write(DataOutput out) throws IOException
    {
        out.writeByte(tagType);
        out.writeInt(tagList.size());
        for (NBTBase tag : tagList)
        {
            tag.write(out);
        }
    }

    void read(DataInput in) throws IOException
    {
        // No nesting-depth or size limit is checked while reading, unlike Minecraft.
        tagType = in.readByte();
        int count = in.readInt();
        tagList = new ArrayList<NBTBase>();
        for (int i = 0; i < count; i++)
        {
            NBTBase tag = NBTBase.create(tagType);
            tag.read(in);
            tagList.add(tag);
        }
    }

    @Override
    public String toString()
    {
        return tagList.toString();
    }
}
