/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.Gui (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.gui;

/** Base of the screens and the HUD; drawing does nothing. */
public class Gui
{
    public float field_73735_i;

    /** drawRect */
    public static void func_73734_a(int left, int top, int right, int bottom, int color)
    {
    }

    /** drawTexturedModalRect */
    public void func_73729_b(int x, int y, int u, int v, int width, int height)
    {
    }
}
