/*
 * Builds one button per pin, its id equal to the pin's index, in a centred row, and checks each
 * press against the lock's pin for the current progress. The block entity is fetched again on
 * every press. A correct press turns the pin green, and on the last one the screen sends the
 * server the lock and closes. A wrong press resets the progress and all the colours.
 */
package net.belbemex.mod.client.gui.ingame;

import java.awt.Color;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.gui.api.GuiCustomButton;
import net.belbemex.mod.client.gui.utilities.GuiUtils;
import net.belbemex.mod.common.entity.blockentities.TileEntityLockableBase;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Lockpicking;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;

/**
 * Picking a lock (GUI 0): the lock has lockLength pins, which must be pushed up in the lock's
 * order (TileEntityLockableBase.getLockPin, as the server told it). A pin pushed out of order drops
 * every pin set so far; after the last pin in order the server opens the lock.
 */
public class GuiLockpicking extends GuiScreen
{
    private static final int PIN_WIDTH = 16, PIN_GAP = 4;

    private final int x, y, z;
    private final int lockLength;
    /** How many pins are set, in order. */
    private int progress;

    public GuiLockpicking(int x, int y, int z, int lockLength)
    {
        this.x = x;
        this.y = y;
        this.z = z;
        this.lockLength = lockLength;
    }

    @Override
    public void func_73866_w_()
    {
        // The row is lockLength times 20 pixels wide and centred: 5 pins on a 400-wide screen
        // start at x 150, and the last one at 230.
        int left = field_146294_l / 2 - (lockLength * (PIN_WIDTH + PIN_GAP)) / 2;
        for (int i = 0; i < lockLength; i++)
        {
            // Labels count from 1, while ids count from 0.
            field_146292_n.add(new GuiCustomButton(i, left + i * (PIN_WIDTH + PIN_GAP), field_146295_m / 2, PIN_WIDTH, 30, "" + (i + 1), "0x555c68"));
        }
    }

    private TileEntityLockableBase lock()
    {
        TileEntity tile = field_146297_k.field_71441_e.func_147438_o(x, y, z);
        return tile instanceof TileEntityLockableBase ? (TileEntityLockableBase) tile : null;
    }

    @Override
    protected void func_146284_a(GuiButton button)
    {
        TileEntityLockableBase lock = lock();
        if (lock == null)
        {
            // If the block at the position is no longer a lockable one, the screen just closes.
            field_146297_k.func_147108_a(null);
            return;
        }
        int pin = button.field_146127_k;
        if (pin == lock.getLockPin(progress))
        {
            ((GuiCustomButton) button).buttonColor = "0x47d334";
            sound("random.click", 1.5F);
            // Progress counts correct presses in a row; the message goes out only when it reaches
            // lockLength.
            if (++progress == lockLength)
            {
                Decimation.mainNetworkChannel.sendToServer(new Message_Lockpicking(lock));
                field_146297_k.func_147108_a(null);
            }
        }
        else
        {
            // The wrong pin: every pin falls back down.
            progress = 0;
            // Buttons were added in pin order, so list index i is pin i.
            for (int i = 0; i < lockLength; i++)
            {
                ((GuiCustomButton) field_146292_n.get(i)).buttonColor = "0x555c68";
            }
            sound("random.break", 1.0F);
        }
    }

    private void sound(String name, float pitch)
    {
        field_146297_k.func_147118_V().func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation(name), pitch));
    }

    @Override
    public boolean func_73868_f()
    {
        return false;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        GuiUtils.drawRectWithShadow2(field_146294_l / 2 - 100, field_146295_m / 2 - 40, 200, 90, Color.black, 180);
        // The counter reads the progress field, so it falls back to 0 after a wrong pin.
        GuiUtils.renderCenteredTextScaled(EnumChatFormatting.WHITE + "Pick the lock: " + progress + "/" + lockLength + " pins set", field_146294_l / 2, field_146295_m / 2 - 30, 1.0D, 0xFFFFFF);
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
