/*
 * Draws a fixed-size panel at the given x, vertically centred on the host screen; the host screen
 * supplies only its height.
 */
package net.belbemex.mod.client.gui.api;

import java.awt.Color;

import net.belbemex.mod.client.gui.ingame.GuiIngameStats;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumChatFormatting;

/**
 * A panel on the main page showing the player: the model when in a world, the head and name from
 * the session otherwise. It takes no input.
 */
public class GuiContainerPlayer implements GuiCustomScreen.Container
{
    /**
     * The size of the panel in GUI pixels.
     */
    private static final int WIDTH = 80, HEIGHT = 110;

    private final int posX;
    private final GuiCustomScreen screen;

    public GuiContainerPlayer(int x, GuiCustomScreen screen)
    {
        this.posX = x;
        this.screen = screen;
    }

    @Override
    public void initGui()
    {
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks)
    {
        Minecraft mc = Minecraft.func_71410_x();
        // Centres the panel vertically: with a screen height of 240, y is 120 - 55 = 65.
        int y = screen.field_146295_m / 2 - HEIGHT / 2;
        GuiUtils.drawRectWithShadow2(posX, y, WIDTH, HEIGHT, Color.black, 120);
        EntityPlayer player = mc.field_71439_g;
        // The game's player exists only while in a world.
        if (player != null)
        {
            // The model stands 10 pixels above the bottom edge of the panel, centred horizontally.
            GuiIngameStats.drawEntityOnScreen(posX + WIDTH / 2, y + HEIGHT - 10, player);
        }
        else
        {
            // A head drawn 16 pixels wide, hence the offset of 8 to centre it.
            GuiUtils.renderPlayerHead(mc.func_110432_I().func_111285_a(), posX + WIDTH / 2 - 8, y + 30, mc.func_110432_I().func_148255_b());
        }
        GuiUtils.renderCenteredTextScaled(EnumChatFormatting.WHITE + mc.func_110432_I().func_111285_a(), posX + WIDTH / 2, y + 4, 1.0D, 0xFFFFFF);
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
    }

    @Override
    public void mouseReleased(int mouseX, int mouseY)
    {
    }
}
