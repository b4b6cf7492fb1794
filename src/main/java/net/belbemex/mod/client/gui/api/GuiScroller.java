package net.belbemex.mod.client.gui.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.minecraft.client.Minecraft;

import org.lwjgl.input.Mouse;

/**
 * A scrolling list inside a custom screen: either rows (slots, each with its own buttons) or lines
 * of text. The list scrolls with the mouse wheel or by dragging the bar on its right edge; a click
 * on a row goes to that row.
 */
public class GuiScroller implements GuiCustomScreen.Container
{
    private static final int BAR_WIDTH = 6;
    private static final int LINE_HEIGHT = 10;

    /** Gap in pixels around and between the rows. */
    public final int spacing;
    public int posX, posY, width, height;
    public final GuiCustomScreen screen;
    public List<GuiScrollerSlot> slots = new ArrayList<GuiScrollerSlot>();
    /** The row last clicked, among rows that can be selected. */
    public GuiScrollerSlot selected;

    /** Set from background threads too (news loading), so it is swapped whole. */
    private volatile List<String> textLines = Collections.emptyList();
    private int scrollY;
    private int contentHeight;
    private boolean dragging;

    public GuiScroller(int spacing, int x, int y, int width, int height, GuiCustomScreen screen)
    {
        this.spacing = spacing;
        this.posX = x;
        this.posY = y;
        this.width = width;
        this.height = height;
        this.screen = screen;
    }

    /** Replaces the rows; each row learns its list, gets its place and builds its buttons. */
    public void setSlotList(Iterator<? extends GuiScrollerSlot> givenSlots)
    {
        List<GuiScrollerSlot> list = new ArrayList<GuiScrollerSlot>();
        while (givenSlots.hasNext())
        {
            GuiScrollerSlot slot = givenSlots.next();
            slot.scroller = this;
            list.add(slot);
        }
        slots = list;
        textLines = Collections.emptyList();
        selected = null;
        scrollY = 0;
        initGui();
    }

    /** Replaces the content with text lines; '&' followed by a code colours like the chat does. */
    public void setTextList(List<String> lines)
    {
        List<String> converted = new ArrayList<String>();
        for (String line : lines)
        {
            converted.add(line.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00A7$1"));
        }
        slots = new ArrayList<GuiScrollerSlot>();
        selected = null;
        scrollY = 0;
        textLines = Collections.unmodifiableList(converted);
        onSlotHeightChanged();
    }

    @Override
    public void initGui()
    {
        onSlotHeightChanged();
        for (GuiScrollerSlot slot : slots)
        {
            slot.init();
        }
    }

    /** Lays the rows out again after rows were added, removed or changed height. */
    public void onSlotHeightChanged()
    {
        int y = spacing;
        for (GuiScrollerSlot slot : slots)
        {
            y += slot.height() + spacing;
        }
        contentHeight = slots.isEmpty() ? textLines.size() * LINE_HEIGHT + spacing * 2 : y;
        scrollBy(0);
    }

    public void scrollBy(int amount)
    {
        scrollY = Math.max(0, Math.min(scrollY + amount, contentHeight - height));
        int y = posY + spacing - scrollY;
        for (GuiScrollerSlot slot : slots)
        {
            slot.setPosition(posX + spacing, y);
            y += slot.height() + spacing;
        }
    }

    public boolean isInside(int mouseX, int mouseY)
    {
        return mouseX >= posX && mouseX < posX + width && mouseY >= posY && mouseY < posY + height;
    }

    private boolean canScroll()
    {
        return contentHeight > height;
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        if (mouseButton != 0 || !isInside(mouseX, mouseY))
        {
            return;
        }
        if (canScroll() && mouseX >= posX + width - BAR_WIDTH)
        {
            dragging = true;
            return;
        }
        for (GuiScrollerSlot slot : new ArrayList<GuiScrollerSlot>(slots))
        {
            slot.clicked(mouseX, mouseY);
        }
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY)
    {
        dragging = false;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        if (dragging && canScroll())
        {
            // The bar follows the mouse: its top edge maps to the start, its bottom to the end.
            float ratio = (mouseY - posY) / (float) height;
            scrollBy((int) (ratio * (contentHeight - height)) - scrollY);
        }
        int wheel = Mouse.getDWheel();
        if (wheel != 0 && isInside(mouseX, mouseY))
        {
            scrollBy(wheel > 0 ? -LINE_HEIGHT * 2 : LINE_HEIGHT * 2);
        }

        GuiUtils.drawRect(posX, posY, width, height, "0x000000", 0.6f);
        for (GuiScrollerSlot slot : slots)
        {
            if (slot.posY + slot.height() > posY && slot.posY < posY + height)
            {
                slot.doRender(mouseX, mouseY);
            }
        }
        int lineY = posY + spacing - scrollY;
        for (String line : textLines)
        {
            if (lineY >= posY && lineY + LINE_HEIGHT <= posY + height)
            {
                Minecraft.func_71410_x().field_71466_p.func_78276_b(line, posX + spacing + 2, lineY, 0xFFFFFF);
            }
            lineY += LINE_HEIGHT;
        }
        if (canScroll())
        {
            int barHeight = Math.max(10, height * height / contentHeight);
            int barY = posY + (height - barHeight) * scrollY / (contentHeight - height);
            GuiUtils.drawRect(posX + width - BAR_WIDTH, posY, BAR_WIDTH, height, "0x202020", 0.8f);
            GuiUtils.drawRect(posX + width - BAR_WIDTH, barY, BAR_WIDTH, barHeight, "0x8a8a8a", 1f);
        }
    }
}
