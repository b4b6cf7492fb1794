package net.belbemex.mod.utilities.utils;

import com.google.common.primitives.Ints;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class Utils_ItemStack
{
    /**
     * Makes a stack of one from a definition "name" or "name@meta", e.g. "deci:itemRag" or
     * "minecraft:wool@14". A name without a mod id is a vanilla one. The name may be an item's or
     * a block's (its item is used); the meta is 0 unless given.
     */
    public static ItemStack parse(String givenDefinition) throws InvalidStackDefinition
    {
        String name = givenDefinition;
        int meta = 0;
        int at = givenDefinition.indexOf('@');
        if (at >= 0)
        {
            name = givenDefinition.substring(0, at);
            Integer parsedMeta = Ints.tryParse(givenDefinition.substring(at + 1));
            if (parsedMeta == null || parsedMeta < 0 || parsedMeta > Short.MAX_VALUE)
            {
                throw new InvalidStackDefinition("Invalid metadata in item definition: " + givenDefinition);
            }
            meta = parsedMeta;
        }
        int colon = name.indexOf(':');
        Item item = GameRegistry.findItem(colon < 0 ? "minecraft" : name.substring(0, colon), name.substring(colon + 1));
        if (item == null)
        {
            Block block = Block.func_149684_b(name);
            item = block == null ? null : Item.func_150898_a(block);
        }
        if (item == null)
        {
            throw new InvalidStackDefinition("Invalid or unknown item name: " + givenDefinition);
        }
        return new ItemStack(item, 1, meta);
    }

    public static class InvalidStackDefinition extends Exception
    {
        public InvalidStackDefinition(String givenMessage)
        {
            super(givenMessage);
        }
    }
}
