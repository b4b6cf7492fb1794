/*
 * Each button id is its index in labels, so the ENTRY constants and the array order have to match.
 * The parent is drawn first and this screen's entries on top of it; every way out returns to the
 * parent, except My Profile, which opens its own page.
 */
package net.belbemex.mod.client.gui.api;

import java.awt.Color;

import net.belbemex.mod.client.gui.menu.GuiCustomMainMenu;
import net.belbemex.mod.client.gui.menu.Gui_Menu_Profile;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Keyboard;

/**
 * The "More" drop-down of the menu: a column of entries below the point it opens at, over the
 * page it came from. An entry, a click beside the entries or Escape closes it back to that page.
 */
public class GuiDropDownMenuCommunity extends GuiScreen
{
    /**
     * Each of these equals the entry's index in labels.
     */
    public static final int ENTRY_PROFILE = 0;
    public static final int ENTRY_WEBSITE = 1;
    public static final int ENTRY_FORUMS = 2;
    public static final int ENTRY_DOWNLOAD = 3;
    public static final int ENTRY_DONATE = 4;

    /**
     * Display order; Donate is shown in yellow.
     */
    private static final String[] labels = {"My Profile", "Website", "Forums", "Download", EnumChatFormatting.YELLOW + "Donate"};

    private final GuiScreen parent;
    private final int posX, posY, entryWidth, entryHeight;

    public GuiDropDownMenuCommunity(GuiScreen parent, int x, int y, int width, int height)
    {
        this.parent = parent;
        this.posX = x;
        this.posY = y;
        this.entryWidth = width;
        this.entryHeight = height;
    }

    @Override
    public void func_73866_w_()
    {
        for (int i = 0; i < labels.length; i++)
        {
            // Stacked one entry height apart, all of the same width, starting at the opening
            // point.
            field_146292_n.add(new GuiCustomButtonMenu(i, posX, posY + i * entryHeight, entryWidth, entryHeight, labels[i], null, Color.darkGray));
        }
    }

    @Override
    protected void func_146284_a(GuiButton button)
    {
        switch (button.field_146127_k)
        {
            case ENTRY_PROFILE:
                // Returns without close(), so the profile page replaces the drop-down instead of
                // going back to the parent.
                field_146297_k.func_147108_a(new Gui_Menu_Profile());
                return;
            case ENTRY_WEBSITE:
                GuiCustomMainMenu.openURL(GuiCustomMainMenu.URL_HOMEPAGE);
                break;
            case ENTRY_FORUMS:
                GuiCustomMainMenu.openURL(GuiCustomMainMenu.URL_FORUMS);
                break;
            case ENTRY_DOWNLOAD:
                GuiCustomMainMenu.openURL(GuiCustomMainMenu.URL_DOWNLOAD);
                break;
            case ENTRY_DONATE:
                GuiCustomMainMenu.openURL(GuiCustomMainMenu.URL_DONATE);
                break;
        }
        // Reached after each link entry: the page opens and the menu closes.
        close();
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton)
    {
        // The hit area covers the whole column: at y 30 with entries 20 high, rows 30 to 129
        // count.
        boolean onEntry = mouseX >= posX && mouseX < posX + entryWidth && mouseY >= posY && mouseY < posY + labels.length * entryHeight;
        if (onEntry)
        {
            // Only inside the column do the buttons get the click.
            super.func_73864_a(mouseX, mouseY, mouseButton);
        }
        else
        {
            // A click outside closes without pressing anything.
            close();
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode)
    {
        // Every other key is ignored, since the base key handling is never called.
        if (keyCode == Keyboard.KEY_ESCAPE)
        {
            close();
        }
    }

    private void close()
    {
        // Puts the saved parent back as the current screen.
        field_146297_k.func_147108_a(parent);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        // The parent is drawn with the mouse at -1, -1, so none of its buttons light up under the
        // menu.
        parent.func_73863_a(-1, -1, partialTicks);
        // Drawn after the parent, so the entries appear on top.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
