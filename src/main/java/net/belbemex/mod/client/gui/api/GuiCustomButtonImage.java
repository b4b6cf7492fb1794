/*
 * The banner image is stretched across the whole button and a small label sits at its bottom edge.
 */
package net.belbemex.mod.client.gui.api;

import java.awt.Color;

import net.belbemex.mod.client.gui.menu.GuiCustomMainMenu;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

/** The affiliate button: the partner's banner with a label, opening the partner's page. */
public class GuiCustomButtonImage extends GuiCustomButtonMenu
{
    public GuiCustomButtonImage(int x, int y, int width, String text, String hoverText, ResourceLocation image)
    {
        // Fixed to the affiliate id and height 20; the black colour goes unused, since this draw
        // method replaces the parent's.
        super(GuiCustomMainMenu.BUTTON_URL_AFFILIATE, x, y, width, 20, text, hoverText, Color.black, image);
    }

    @Override
    public void func_146112_a(Minecraft mc, int mouseX, int mouseY)
    {
        if (!field_146125_m)
        {
            return;
        }
        // Full opacity under the mouse, 0.8 otherwise.
        GuiUtils.drawImageTransparent(field_146128_h, field_146129_i, icon, field_146120_f, field_146121_g, func_146116_c(mc, mouseX, mouseY) ? 1.0D : 0.8D);
        // Half-size label 8 pixels above the bottom edge.
        GuiUtils.renderCenteredTextScaled(field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + field_146121_g - 8, 0.5D, 0xFFFFFF);
        if (func_146116_c(mc, mouseX, mouseY) && hoverText != null)
        {
            // Unlike the parent class, the hover text is drawn without a backing box.
            GuiUtils.renderText(hoverText, mouseX + 8, mouseY - 10);
        }
    }
}
