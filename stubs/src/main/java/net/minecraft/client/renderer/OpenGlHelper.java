/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.OpenGlHelper (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.renderer;

/** Texture-unit helpers; they do nothing. */
public class OpenGlHelper
{
    public static int field_77478_a = 33984;
    public static int field_77476_b = 33985;

    /** setActiveTexture */
    public static void func_77473_a(int texture)
    {
    }

    /** setLightmapTextureCoords */
    public static void func_77475_a(int target, float x, float y)
    {
    }
}
