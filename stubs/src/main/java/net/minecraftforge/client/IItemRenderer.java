/*
 * Stand-in for Forge's net.minecraftforge.client.IItemRenderer (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraftforge.client;

import net.minecraft.item.ItemStack;

/** A custom item renderer (registered with MinecraftForgeClient.registerItemRenderer). */
public interface IItemRenderer
{
    enum ItemRenderType
    {
        ENTITY, EQUIPPED, EQUIPPED_FIRST_PERSON
    }

    enum ItemRendererHelper
    {
        ENTITY_ROTATION, ENTITY_BOBBING
    }

    boolean handleRenderType(ItemStack item, ItemRenderType type);

    boolean shouldUseRenderHelper(ItemRenderType type, ItemStack item, ItemRendererHelper helper);

    void renderItem(ItemRenderType type, ItemStack item, Object... data);
}
