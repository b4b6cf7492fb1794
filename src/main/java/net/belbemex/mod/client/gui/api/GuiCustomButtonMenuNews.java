/*
 * Both constructors pass a single shared icon, so a caller can choose only the text, hover text
 * and colour.
 */
package net.belbemex.mod.client.gui.api;

import java.awt.Color;

import net.minecraft.util.ResourceLocation;

/** The news tab: a menu button with the news icon. */
public class GuiCustomButtonMenuNews extends GuiCustomButtonMenu
{
    /**
     * Loaded from the mod's own resource domain.
     */
    private static final ResourceLocation iconNews = new ResourceLocation("deci", "textures/gui/menu/news.png");

    public GuiCustomButtonMenuNews(int id, int x, int y, int width, int height, String text)
    {
        // Black with no hover text, like the short GuiCustomButtonMenu constructor.
        super(id, x, y, width, height, text, null, Color.black, iconNews);
    }

    public GuiCustomButtonMenuNews(int id, int x, int y, int width, int height, String text, String hoverText, Color color)
    {
        super(id, x, y, width, height, text, hoverText, color, iconNews);
    }
}
