/*
 * A GuiButton whose drawing uses its own colour string instead of the game's button textures.
 */
package net.belbemex.mod.client.gui.api;

import java.awt.Color;

import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

/** A flat button in one colour; the colour may change while it is shown (greyed out, say). */
public class GuiCustomButton extends GuiButton
{
    /**
     * Decoded on every draw, so setting it takes effect on the next frame; it must be a form
     * Color.decode accepts, such as "#4A4A4A".
     */
    public String buttonColor;

    public GuiCustomButton(int id, int x, int y, int width, int height, String text, String hexColor)
    {
        super(id, x, y, width, height, text);
        this.buttonColor = hexColor;
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
    {
        if (!field_146125_m)
        {
            return;
        }
        boolean hovered = func_146116_c(mc, mouseX, mouseY);
        Color color = Color.decode(buttonColor);
        // Brighter while the mouse is over it, always fully opaque.
        GuiUtils.drawRectWithShadow2(field_146128_h, field_146129_i, field_146120_f, field_146121_g, hovered ? color.brighter() : color, 255);
        // Centres the 8 pixel high text: a 20 high button puts it 6 pixels below the top.
        GuiUtils.renderCenteredTextScaled(field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, 1.0D, 0xFFFFFF);
    }
}
