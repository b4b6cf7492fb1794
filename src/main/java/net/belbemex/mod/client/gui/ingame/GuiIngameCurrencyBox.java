/*
 * Draws a small counter box for the player's bottle caps, plain or gold, at a given height on the
 * left edge. Both entry points read the count from the local player's data and share one drawing
 * routine.
 */
package net.belbemex.mod.client.gui.ingame;

import java.awt.Color;

import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.common.DeciPlayerData;
import net.minecraft.client.Minecraft;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

/** The bottle-cap counters at the left edge: the icon and the player's count. */
public class GuiIngameCurrencyBox
{
    public static void createNew(int y, ResourceLocation icon)
    {
        draw(y, icon, EnumChatFormatting.YELLOW + "" + DeciPlayerData.get(Minecraft.func_71410_x().field_71439_g).getBottleCaps());
    }

    public static void createNewGold(int y, ResourceLocation icon)
    {
        draw(y, icon, EnumChatFormatting.GOLD + "" + DeciPlayerData.get(Minecraft.func_71410_x().field_71439_g).getGoldBottleCaps());
    }

    private static void draw(int y, ResourceLocation icon, String count)
    {
        // The box is the text width plus 18, with the icon from x 3 to 13 and the text from 15; a
        // 20-pixel count gives a 38-pixel box starting at x 2.
        int width = Minecraft.func_71410_x().field_71466_p.func_78256_a(count) + 18;
        GuiUtils.drawRectWithShadow2(2, y, width, 12, Color.black, 120);
        GuiUtils.drawImageTransparent(3, y + 1, icon, 10, 10);
        GuiUtils.renderTextWithShadow(count, 15, y + 2);
    }
}
