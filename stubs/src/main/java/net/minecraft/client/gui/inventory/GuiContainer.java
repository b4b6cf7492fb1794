/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.inventory.GuiContainer (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

/**
 * A screen over a Container. Drawing does nothing (the background and foreground layers are not
 * called); closing the screen closes the container for the player.
 */
public abstract class GuiContainer extends GuiScreen
{
    public Container field_147002_h;
    public int field_146999_f = 176;
    public int field_147000_g = 166;
    public int field_147003_i;
    public int field_147009_r;

    public GuiContainer(Container container)
    {
        field_147002_h = container;
        field_146291_p = true;
    }

    public void func_73866_w_()
    {
        super.func_73866_w_();
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    public boolean func_73868_f()
    {
        return false;
    }

    public void func_146281_b()
    {
        if (field_146297_k != null && field_146297_k.field_71439_g != null)
        {
            field_147002_h.func_75134_a(field_146297_k.field_71439_g);
        }
    }

    /** drawGuiContainerBackgroundLayer */
    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    /** drawGuiContainerForegroundLayer */
    protected void func_146979_b(int mouseX, int mouseY)
    {
    }

    /** isPointInRegion: the rectangle is relative to the GUI's top-left corner. */
    protected boolean func_146978_c(int left, int top, int width, int height, int pointX, int pointY)
    {
        pointX -= field_147003_i;
        pointY -= field_147009_r;
        return pointX >= left - 1 && pointX < left + width + 1 && pointY >= top - 1 && pointY < top + height + 1;
    }
}
