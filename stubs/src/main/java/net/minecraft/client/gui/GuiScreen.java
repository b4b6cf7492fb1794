/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.GuiScreen (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;

/**
 * A screen: Minecraft.func_147108_a sets it up through func_146280_a, which calls func_73866_w_.
 * Drawing does nothing. Input reaches it as the game would send it: pressButton stands for a click
 * on a button.
 */
public class GuiScreen extends Gui
{
    public static RenderItem field_146296_j = new RenderItem();
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    public List field_146292_n = new ArrayList();
    public boolean field_146291_p;
    public FontRenderer field_146289_q;

    /** setWorldAndResolution */
    public void func_146280_a(Minecraft mc, int width, int height)
    {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        field_146292_n.clear();
        func_73866_w_();
    }

    /** initGui */
    public void func_73866_w_()
    {
    }

    /** drawScreen */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
    }

    /** keyTyped: escape closes the screen. */
    protected void func_73869_a(char typedChar, int keyCode)
    {
        if (keyCode == 1)
        {
            field_146297_k.func_147108_a(null);
        }
    }

    /** mouseClicked: a left click on a button calls func_146284_a with it. */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
    {
        if (mouseButton == 0)
        {
            for (Object o : new ArrayList(field_146292_n))
            {
                GuiButton button = (GuiButton) o;
                if (button.func_146116_c(field_146297_k, mouseX, mouseY))
                {
                    func_146284_a(button);
                    return;
                }
            }
        }
    }

    /** mouseMovedOrUp */
    protected void func_146286_b(int mouseX, int mouseY, int state)
    {
    }

    /** actionPerformed */
    protected void func_146284_a(GuiButton button)
    {
    }

    /** updateScreen, called on each client tick while the screen is open. */
    public void func_73876_c()
    {
    }

    /** onGuiClosed */
    public void func_146281_b()
    {
    }

    /** doesGuiPauseGame */
    public boolean func_73868_f()
    {
        return true;
    }

    /** Input as the game sends it: a click on the enabled, visible button with this id. */
    public boolean pressButton(int id)
    {
        for (Object o : new ArrayList(field_146292_n))
        {
            GuiButton button = (GuiButton) o;
            if (button.field_146127_k == id && button.field_146124_l && button.field_146125_m)
            {
                func_146284_a(button);
                return true;
            }
        }
        return false;
    }
}
