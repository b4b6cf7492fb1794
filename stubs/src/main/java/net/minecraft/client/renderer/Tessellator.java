/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.Tessellator (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.renderer;

/** Collects vertices for drawing; nothing is drawn. */
public class Tessellator
{
    public static Tessellator field_78398_a = new Tessellator();

    /** startDrawingQuads */
    public void func_78382_b()
    {
    }

    /** addVertexWithUV */
    public void func_78374_a(double x, double y, double z, double u, double v)
    {
    }

    /** draw */
    public int func_78381_a()
    {
        return 0;
    }
}
