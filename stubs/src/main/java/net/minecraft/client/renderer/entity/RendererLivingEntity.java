/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.RendererLivingEntity (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/** Draws a living entity with a model; nothing is drawn. NAME_TAG_RANGE(_SNEAK) are Forge's. */
public abstract class RendererLivingEntity extends Render
{
    public static float NAME_TAG_RANGE = 64.0F;
    public static float NAME_TAG_RANGE_SNEAK = 32.0F;

    protected ModelBase field_77045_g;

    public RendererLivingEntity(ModelBase model, float shadowSize)
    {
        field_77045_g = model;
        field_76989_e = shadowSize;
    }

    /** setRenderPassModel */
    public void func_77042_a(ModelBase model)
    {
    }

    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
    }

    /** shouldRenderPass */
    protected int func_77032_a(EntityLivingBase entity, int pass, float partialTicks)
    {
        return -1;
    }

    /** handleRotationFloat */
    protected float func_77044_a(EntityLivingBase entity, float partialTicks)
    {
        return entity.field_70173_aa + partialTicks;
    }

    /** getDeathMaxRotation */
    protected float func_77037_a(EntityLivingBase entity)
    {
        return 90.0F;
    }

    /** canRenderName */
    protected boolean func_110813_b(EntityLivingBase entity)
    {
        return false;
    }
}
