package net.belbemex.mod.client.gui.api;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.util.ResourceLocation;

/** Clicks on buttons that live outside a screen's own button list. */
public class Buttons
{
    /**
     * Presses the first enabled button under the mouse: the click sound plays and the action gets
     * the button. Returns whether a button was pressed.
     */
    public static boolean click(Collection<GuiButton> buttons, int mouseX, int mouseY, Consumer<GuiButton> action)
    {
        Minecraft mc = Minecraft.func_71410_x();
        for (GuiButton button : new ArrayList<GuiButton>(buttons))
        {
            if (button.func_146116_c(mc, mouseX, mouseY))
            {
                mc.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("gui.button.press"), 1.0F));
                action.accept(button);
                return true;
            }
        }
        return false;
    }
}
