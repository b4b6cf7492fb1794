/*
 * Stand-in for Forge's net.minecraftforge.client.MinecraftForgeClient (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

/** Keeps the custom renderer registered for each item. */
public class MinecraftForgeClient
{
    public static final Map<Item, IItemRenderer> itemRenderers = new HashMap<Item, IItemRenderer>();

    public static void registerItemRenderer(Item item, IItemRenderer renderer)
    {
        itemRenderers.put(item, renderer);
    }
}
