/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.ScaledResolution (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** The GUI size: the display divided by the largest factor that keeps it at least 320x240. */
public class ScaledResolution
{
    private final int scaledWidth;
    private final int scaledHeight;

    public ScaledResolution(Minecraft mc, int width, int height)
    {
        int factor = 1;
        while (width / (factor + 1) >= 320 && height / (factor + 1) >= 240)
        {
            factor++;
        }
        scaledWidth = width / factor;
        scaledHeight = height / factor;
    }

    public int func_78326_a()
    {
        return scaledWidth;
    }

    public int func_78328_b()
    {
        return scaledHeight;
    }
}
