/*
 * Dims the whole screen, draws the server's image at a fixed 320x180 in the centre once one has
 * arrived, and offers one button that closes the screen. Without an image, only the dimming and
 * the button show.
 */
package net.belbemex.mod.client.gui.ingame;

import java.awt.Color;

import net.belbemex.mod.client.Proxy_Client;
import net.belbemex.mod.client.gui.api.GuiCustomButton;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

/**
 * The server's message of the day (GUI 5): the image the server sent on login
 * (Proxy_Client.serverMOTDImage), with a button to close it. The game goes on behind it.
 */
public class GuiServerMOTD extends GuiScreen
{
    public static final int BUTTON_CLOSE = 0;
    private static final int IMAGE_WIDTH = 320, IMAGE_HEIGHT = 180;

    @Override
    public void func_73866_w_()
    {
        // The button sits 4 pixels below the image's bottom edge and is centred: 80 wide, starting
        // at width / 2 - 40.
        field_146292_n.add(new GuiCustomButton(BUTTON_CLOSE, field_146294_l / 2 - 40, field_146295_m / 2 + IMAGE_HEIGHT / 2 + 4, 80, 20, "Close", "0x339933"));
    }

    @Override
    protected void func_146284_a(GuiButton button)
    {
        if (button.field_146127_k == BUTTON_CLOSE)
        {
            field_146297_k.func_147108_a(null);
        }
    }

    @Override
    public boolean func_73868_f()
    {
        return false;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        // The dimming is drawn first, so the image and the button end up on top of it.
        GuiUtils.drawRectWithShadow2(0, 0, field_146294_l, field_146295_m, Color.black, 150);
        if (Proxy_Client.serverMOTDImage != null)
        {
            GuiUtils.drawImage(field_146294_l / 2 - IMAGE_WIDTH / 2, field_146295_m / 2 - IMAGE_HEIGHT / 2, Proxy_Client.serverMOTDImage, IMAGE_WIDTH, IMAGE_HEIGHT);
        }
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
