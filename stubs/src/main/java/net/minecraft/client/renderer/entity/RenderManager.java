/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.entity.RenderManager (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

/** Holds the entity renderers; drawing does nothing. */
public class RenderManager
{
    public static RenderManager field_78727_a = new RenderManager();

    public float field_78735_i;
    public EntityLivingBase field_78734_h;

    /** renderEntityWithPosYaw */
    public boolean func_147940_a(Entity entity, double x, double y, double z, float yaw, float partialTicks)
    {
        return true;
    }
}
