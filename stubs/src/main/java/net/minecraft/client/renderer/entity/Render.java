/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.Render (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Draws one kind of entity; binding textures does nothing. */
public abstract class Render
{
    public float field_76989_e;
    public RenderManager field_76990_c;

    /** doRender */
    public abstract void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks);

    /** getEntityTexture */
    protected abstract ResourceLocation func_110775_a(Entity entity);

    /** bindEntityTexture */
    protected void func_110777_b(Entity entity)
    {
        func_110776_a(func_110775_a(entity));
    }

    /** bindTexture */
    protected void func_110776_a(ResourceLocation texture)
    {
    }

    /** setRenderManager */
    public void func_76976_a(RenderManager manager)
    {
        field_76990_c = manager;
    }
}
