package net.belbemex.mod.client.notifications;

import java.awt.Color;
import java.util.ArrayDeque;
import java.util.Deque;

import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

/**
 * Toasts that slide down from the top of the screen, one at a time: the one shown is kept in the
 * Variables_Client.notification* fields, the others wait in line. tick() (every client tick) moves
 * them along; drawNotificationUI() draws the one shown.
 */
public class NotificationManager
{
    /** How long a toast stays fully down, in ticks. */
    public static final int SHOW_TICKS = 100;
    private static final int HIDDEN_Y = -22;
    private static final int SHOWN_Y = 2;
    private static final int SLIDE_STEP = 4;
    private static final int WIDTH = 170;

    private static final Deque<Object[]> waiting = new ArrayDeque<Object[]>();

    public static void triggerNotification(String title, String text, ResourceLocation image)
    {
        triggerNotification(title, text, image, false);
    }

    /**
     * Queues a toast. With now set it replaces the one shown at once and drops any earlier copy of
     * itself still waiting, so pressing a refused button again does not pile copies up.
     */
    public static synchronized void triggerNotification(String title, String text, ResourceLocation image, boolean now)
    {
        Object[] toast = new Object[] {title, text, image};
        if (now)
        {
            waiting.removeIf(t -> t[0].equals(title) && t[1].equals(text));
            waiting.addFirst(toast);
            Variables_Client.notificationEnabled = false;
        }
        else
        {
            waiting.addLast(toast);
        }
    }

    /** One client tick: slides the shown toast in, holds it, slides it out, then takes the next. */
    public static synchronized void tick()
    {
        if (!Variables_Client.notificationEnabled)
        {
            Object[] next = waiting.pollFirst();
            if (next == null)
            {
                return;
            }
            Variables_Client.notificationTitle = (String) next[0];
            Variables_Client.notificationText = (String) next[1];
            Variables_Client.notificationImage = (ResourceLocation) next[2];
            Variables_Client.notificationY = HIDDEN_Y;
            Variables_Client.notificationTime = SHOW_TICKS;
            Variables_Client.notificationEnabled = true;
            Minecraft.func_71410_x().func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("deci", "gui.menu.notification.open"), 1.0F));
        }
        else if (Variables_Client.notificationY < SHOWN_Y && Variables_Client.notificationTime > 0)
        {
            Variables_Client.notificationY = Math.min(SHOWN_Y, Variables_Client.notificationY + SLIDE_STEP);
        }
        else if (Variables_Client.notificationTime > 0)
        {
            Variables_Client.notificationTime--;
        }
        else
        {
            Variables_Client.notificationY -= SLIDE_STEP;
            if (Variables_Client.notificationY <= HIDDEN_Y)
            {
                Variables_Client.notificationEnabled = false;
            }
        }
    }

    public static void drawNotificationUI()
    {
        if (!Variables_Client.notificationEnabled)
        {
            return;
        }
        Minecraft mc = Minecraft.func_71410_x();
        int x = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d).func_78326_a() / 2 - WIDTH / 2;
        int y = Variables_Client.notificationY;
        GuiUtils.drawRectWithShadow2(x, y, WIDTH, 20, Color.black, 200);
        GuiUtils.drawImageTransparent(x + 2, y + 2, Variables_Client.notificationImage, 16, 16);
        GuiUtils.drawTextScaled(EnumChatFormatting.WHITE + Variables_Client.notificationTitle, x + 21, y + 3, 0.75D, 1);
        GuiUtils.drawTextScaled(EnumChatFormatting.GRAY + Variables_Client.notificationText, x + 21, y + 11, 0.6D, 0);
    }
}
