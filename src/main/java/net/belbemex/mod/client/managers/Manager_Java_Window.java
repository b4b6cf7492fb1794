/*
 * Sets the game window's title to "Decimation" plus the current version and gives it the icons
 * found among ICONS. init does nothing when no display exists. Each icon is read with ImageIO and
 * repacked by toRGBA from ARGB ints into RGBA bytes, and all that load are handed to
 * Display.setIcon at once. Missing or unreadable icons are skipped.
 */
package net.belbemex.mod.client.managers;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.utilities.utils.Utils_Updater;

import org.lwjgl.opengl.Display;

/** Names the game window after the mod and its version, and gives it the mod's icon. */
public class Manager_Java_Window
{
    private static final String[] ICONS = {"/assets/deci/textures/gui/icon_16.png", "/assets/deci/textures/gui/icon_32.png"};

    public static void init()
    {
        try
        {
            if (!Display.isCreated())
            {
                return;
            }
        }
        catch (LinkageError e)
        {
            // No native display library: there is no window to name (a run without graphics).
            return;
        }
        Display.setTitle("Decimation " + Utils_Updater.currentVersion);
        List<ByteBuffer> icons = new ArrayList<ByteBuffer>();
        for (String icon : ICONS)
        {
            try (InputStream in = Manager_Java_Window.class.getResourceAsStream(icon))
            {
                if (in != null)
                {
                    icons.add(toRGBA(ImageIO.read(in)));
                }
            }
            catch (IOException e)
            {
                Decimation.log.warn("Window icon " + icon + " could not be read: " + e);
            }
        }
        if (!icons.isEmpty())
        {
            Display.setIcon(icons.toArray(new ByteBuffer[0]));
        }
    }

    private static ByteBuffer toRGBA(BufferedImage image)
    {
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        ByteBuffer buffer = ByteBuffer.allocate(pixels.length * 4);
        for (int argb : pixels)
        {
            // Shifting left by 8 moves red, green and blue into the top three bytes, and >>> 24
            // brings alpha down to the lowest byte: 0xFF112233 becomes 0x112233FF. putInt on a new
            // buffer writes big-endian, so the bytes come out R, G, B, A.
            buffer.putInt(argb << 8 | argb >>> 24);
        }
        // Sets the limit to the bytes written and the position back to 0, so the reader sees every
        // pixel from the start.
        buffer.flip();
        return buffer;
    }
}
