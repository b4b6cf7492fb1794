/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.EntityRenderer (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.renderer;

/** The world renderer; the lightmap switches do nothing. */
public class EntityRenderer
{
    /** disableLightmap */
    public void func_78483_a(double partialTicks)
    {
    }

    /** enableLightmap */
    public void func_78463_b(double partialTicks)
    {
    }
}
