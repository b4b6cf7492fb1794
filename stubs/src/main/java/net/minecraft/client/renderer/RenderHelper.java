/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.RenderHelper (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.renderer;

/** Lighting switches; they do nothing. */
public class RenderHelper
{
    /** disableStandardItemLighting */
    public static void func_74518_a()
    {
    }

    /** enableStandardItemLighting */
    public static void func_74519_b()
    {
    }

    /** enableGUIStandardItemLighting */
    public static void func_74520_c()
    {
    }
}
