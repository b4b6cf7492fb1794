/*
 * Every constructor funnels into the full one; the draw method hides nothing unless the button is
 * invisible, and a disabled button shows grey text.
 */
package net.belbemex.mod.client.gui.api;

import java.awt.Color;

import net.belbemex.mod.client.gui.menu.GuiCustomMainMenu;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

/**
 * A button of the menu pages: translucent in its colour, lighter under the mouse, with an optional
 * icon and a hover text shown beside the mouse.
 */
public class GuiCustomButtonMenu extends GuiButton
{
    /**
     * Null means no tooltip is drawn.
     */
    public String hoverText;
    public Color color = Color.black;
    /**
     * Null means text only.
     */
    public ResourceLocation icon;

    /** The home button: an icon only; it opens the main page. */
    public GuiCustomButtonMenu(int x, int y, ResourceLocation icon)
    {
        // A 30 by 20 button with no text; the icon fills it and "Home" shows on hover.
        this(GuiCustomMainMenu.BUTTON_OPEN_MAINMENU, x, y, 30, 20, "", "Home", Color.black, icon);
    }

    public GuiCustomButtonMenu(int id, int x, int y, int width, int height, String text)
    {
        this(id, x, y, width, height, text, null, Color.black, null);
    }

    /** The 69 wide button beside the home button, in the given colour. */
    public GuiCustomButtonMenu(int id, int x, int y, String text, String hexColor, String hoverText)
    {
        // The hex string is decoded once here, unlike GuiCustomButton, which decodes on every
        // draw.
        this(id, x, y, 69, 20, text, hoverText, Color.decode(hexColor), null);
    }

    public GuiCustomButtonMenu(int id, int x, int y, int width, int height, String text, String hoverText, Color color)
    {
        this(id, x, y, width, height, text, hoverText, color, null);
    }

    public GuiCustomButtonMenu(int id, int x, int y, int width, int height, String text, String hoverText, Color color, ResourceLocation icon)
    {
        super(id, x, y, width, height, text);
        this.hoverText = hoverText;
        this.color = color;
        this.icon = icon;
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
    {
        if (!field_146125_m)
        {
            return;
        }
        boolean hovered = func_146116_c(mc, mouseX, mouseY);
        // Alpha is 220 while hovered and 160 otherwise, so the page behind shows through more when
        // the mouse is elsewhere.
        GuiUtils.drawRectWithShadow2(field_146128_h, field_146129_i, field_146120_f, field_146121_g, hovered ? color.brighter() : color, hovered ? 220 : 160);
        if (icon != null)
        {
            // The icon is a square 2 pixels inside the shorter side: for a 30 by 20 button, size
            // 16 at x + 7, y + 2.
            int size = Math.min(field_146120_f, field_146121_g) - 4;
            GuiUtils.drawImageTransparent(field_146128_h + (field_146120_f - size) / 2, field_146129_i + 2, icon, size, size);
        }
        // Grey text marks a disabled button.
        GuiUtils.renderCenteredTextScaled(field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, 1.0D, field_146124_l ? 0xFFFFFF : 0x808080);
        if (hovered && hoverText != null)
        {
            // The box is 4 pixels wider than the text and starts 2 pixels left of it.
            GuiUtils.drawRectWithShadow2(mouseX + 6, mouseY - 12, mc.field_71466_p.func_78256_a(hoverText) + 4, 11, Color.black, 200);
            GuiUtils.renderText(hoverText, mouseX + 8, mouseY - 10);
        }
    }
}
