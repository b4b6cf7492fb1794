package net.belbemex.mod.client.gui.api;

import java.util.ArrayList;
import java.util.Collection;

import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

/**
 * One row of a GuiScroller, with its own buttons. The list places the row (posX, posY) and moves
 * the row's buttons with it as it scrolls.
 */
public abstract class GuiScrollerSlot
{
    public int posX, posY;
    public GuiScroller scroller;
    public Collection<GuiButton> buttons = new ArrayList<GuiButton>();

    /** Builds the row's buttons at its current place. */
    protected void init()
    {
        buttons.clear();
    }

    /** Moves the row, and its buttons by the same amount. */
    void setPosition(int x, int y)
    {
        for (GuiButton button : buttons)
        {
            button.field_146128_h += x - posX;
            button.field_146129_i += y - posY;
        }
        posX = x;
        posY = y;
    }

    /** A click inside the list: selects the row when it can be, and presses a button under it. */
    public void clicked(int mouseX, int mouseY)
    {
        if (isHovered(mouseX, mouseY))
        {
            if (canSelect())
            {
                scroller.selected = this;
            }
            Buttons.click(buttons, mouseX, mouseY, this::actionPerformed);
        }
    }

    /** Inside the row and inside the visible part of the list. */
    public boolean isHovered(int mouseX, int mouseY)
    {
        return scroller.isInside(mouseX, mouseY) && mouseX >= posX && mouseX < posX + width()
                && mouseY >= posY && mouseY < posY + height();
    }

    public GuiButton addButton(GuiButton button)
    {
        buttons.add(button);
        return button;
    }

    public void doRender(int mouseX, int mouseY)
    {
        boolean lit = scroller.selected == this || isHovered(mouseX, mouseY);
        GuiUtils.drawRect(posX, posY, width(), height(), lit ? "0x3a3f47" : "0x1e2126", 0.8f);
        for (GuiButton button : buttons)
        {
            button.func_146112_a(Minecraft.func_71410_x(), mouseX, mouseY);
        }
    }

    protected void actionPerformed(GuiButton button)
    {
    }

    protected int width()
    {
        return scroller.width - scroller.spacing * 2 - 6;
    }

    protected abstract int height();

    public boolean canSelect()
    {
        return true;
    }

    /** A disabled row is one the list screens drop (a server that can't be reached). */
    public boolean isDisabled()
    {
        return false;
    }
}
