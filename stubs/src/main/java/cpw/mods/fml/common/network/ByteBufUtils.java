/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.network.ByteBufUtils (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Reads back what its write methods put on a Netty buffer; the tag and item stack layouts differ
 * from FML's, so those bytes only round-trip through this class.
 */
public class ByteBufUtils
{
    /**
     * maxSize is ignored here; FML rejects a value whose encoding needs more than maxSize bytes.
     */
    public static void writeVarInt(ByteBuf to, int value, int maxSize)
    {
        while ((value & ~0x7F) != 0)
        {
            to.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        to.writeByte(value);
    }

    public static int readVarInt(ByteBuf from, int maxSize)
    {
        int value = 0;
        int shift = 0;
        byte b;
        do
        {
            if (shift / 7 >= maxSize)
            {
                throw new IllegalArgumentException("varint longer than " + maxSize + " bytes");
            }
            b = from.readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
        }
        while ((b & 0x80) != 0);
        return value;
    }

    public static void writeUTF8String(ByteBuf to, String string)
    {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        writeVarInt(to, bytes.length, 5);
        to.writeBytes(bytes);
    }

    public static String readUTF8String(ByteBuf from)
    {
        int length = readVarInt(from, 5);
        byte[] bytes = new byte[length];
        from.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static void writeTag(ByteBuf to, NBTTagCompound tag)
    {
        to.writeBoolean(tag != null);
        if (tag != null)
        {
            try
            {
                CompressedStreamTools.write(tag, new ByteBufOutputStream(to));
            }
            catch (IOException e)
            {
                throw new RuntimeException(e);
            }
        }
    }

    public static NBTTagCompound readTag(ByteBuf from)
    {
        if (!from.readBoolean())
        {
            return null;
        }
        try
        {
            return CompressedStreamTools.read(new ByteBufInputStream(from));
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    /** Writes nothing but a -1 item id for a null stack. */
    public static void writeItemStack(ByteBuf to, ItemStack stack)
    {
        if (stack == null)
        {
            to.writeShort(-1);
            return;
        }
        NBTTagCompound nbt = new NBTTagCompound();
        stack.func_77955_b(nbt);
        to.writeShort(0);
        writeTag(to, nbt);
    }

    public static ItemStack readItemStack(ByteBuf from)
    {
        if (from.readShort() == -1)
        {
            return null;
        }
        return ItemStack.func_77949_a(readTag(from));
    }
}
