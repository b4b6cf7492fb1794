package net.belbemex.mod.client.gui.api;

import java.awt.Color;

import net.minecraft.util.ResourceLocation;

/** The updates (change log) tab: a menu button with the updates icon. */
public class GuiCustomButtonMenuUpdates extends GuiCustomButtonMenu
{
    private static final ResourceLocation iconUpdates = new ResourceLocation("deci", "textures/gui/menu/updates.png");

    public GuiCustomButtonMenuUpdates(int id, int x, int y, int width, int height, String text)
    {
        super(id, x, y, width, height, text, null, Color.black, iconUpdates);
    }
}
