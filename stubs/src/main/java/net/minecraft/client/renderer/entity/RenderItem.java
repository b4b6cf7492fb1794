/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.RenderItem (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/** Draws item stacks; nothing is drawn. */
public class RenderItem extends Render
{
    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
    }

    protected ResourceLocation func_110775_a(Entity entity)
    {
        return null;
    }

    /** renderItemAndEffectIntoGUI */
    public void func_77015_a(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y)
    {
    }
}
