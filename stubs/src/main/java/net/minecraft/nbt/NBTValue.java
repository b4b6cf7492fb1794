/*
 * Part of the stand-in for Minecraft 1.7.10's NBT classes (see README, "Stand-ins"); not a Minecraft class:
 * one tag type for the numbers and arrays that Minecraft keeps in NBTTagByte .. NBTTagIntArray.
 */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

class NBTValue extends NBTBase
{
    private final byte id;
    Object value;

    NBTValue(byte id, Object value)
    {
        this.id = id;
        this.value = value;
    }

    public byte getId()
    {
        return id;
    }

    public NBTBase func_74737_b()
    {
        Object copy = value instanceof byte[] ? ((byte[]) value).clone() : value instanceof int[] ? ((int[]) value).clone() : value;
        return new NBTValue(id, copy);
    }

    void write(DataOutput out) throws IOException
    {
        switch (id)
        {
            case 1: out.writeByte((Byte) value); break;
            case 2: out.writeShort((Short) value); break;
            case 3: out.writeInt((Integer) value); break;
            case 4: out.writeLong((Long) value); break;
            case 5: out.writeFloat((Float) value); break;
            case 6: out.writeDouble((Double) value); break;
            case 7:
                out.writeInt(((byte[]) value).length);
                out.write((byte[]) value);
                break;
            case 11:
                out.writeInt(((int[]) value).length);
                for (int i : (int[]) value)
                {
                    out.writeInt(i);
                }
                break;
            default: throw new IOException("unknown tag type " + id);
        }
    }

    void read(DataInput in) throws IOException
    {
        switch (id)
        {
            case 1: value = in.readByte(); break;
            case 2: value = in.readShort(); break;
            case 3: value = in.readInt(); break;
            case 4: value = in.readLong(); break;
            case 5: value = in.readFloat(); break;
            case 6: value = in.readDouble(); break;
            case 7:
                // The length is used as read, without the size accounting Minecraft checks before
                // allocating an array.
                byte[] bytes = new byte[in.readInt()];
                in.readFully(bytes);
                value = bytes;
                break;
            case 11:
                int[] ints = new int[in.readInt()];
                for (int i = 0; i < ints.length; i++)
                {
                    ints[i] = in.readInt();
                }
                value = ints;
                break;
            default: throw new IOException("unknown tag type " + id);
        }
    }

    @Override
    public String toString()
    {
        // Prints the bare value, whereas Minecraft's number tags add a type suffix such as 1b or
        // 1L; arrays print here by identity.
        return String.valueOf(value);
    }
}
