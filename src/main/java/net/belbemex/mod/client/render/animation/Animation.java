package net.belbemex.mod.client.render.animation;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.render.item.ModelReader;
import net.minecraft.util.ResourceLocation;

/**
 * A first-person gun animation from a .anib file: a big-endian int frame count, then per frame
 * (one client tick) the gun's offset x, y, z and turn x, y, z (floats). Each file is read once and
 * the same Animation is handed out again; a missing file gives an animation without frames, which
 * ends on its first tick. Starting one sets active (and reload for reloads); it clears both when
 * it ends.
 */
public class Animation
{
    private static final Map<String, Animation> cache = new HashMap<String, Animation>();
    private static final float[] REST = new float[6];

    public boolean active;
    public boolean reload;
    private final float[][] frames;
    private int frame;

    private Animation(float[][] frames)
    {
        this.frames = frames;
    }

    public static synchronized Animation readAnim(ResourceLocation location)
    {
        Animation anim = cache.get(location.toString());
        if (anim == null)
        {
            float[][] frames = new float[0][];
            try (InputStream in = ModelReader.open(location))
            {
                if (in != null)
                {
                    DataInputStream data = new DataInputStream(in);
                    frames = new float[data.readInt()][6];
                    for (float[] f : frames)
                    {
                        for (int i = 0; i < 6; i++)
                        {
                            f[i] = data.readFloat();
                        }
                    }
                }
            }
            catch (IOException e)
            {
                Decimation.log.warn("Broken animation " + location + ": " + e);
                frames = new float[0][];
            }
            anim = new Animation(frames);
            cache.put(location.toString(), anim);
        }
        return anim;
    }

    /** One client tick of the running animation. */
    public void tick()
    {
        if (++frame >= frames.length)
        {
            frame = 0;
            active = false;
            reload = false;
        }
    }

    /** The pose of the current frame: offset x, y, z, turn x, y, z. */
    public float[] pose()
    {
        return active && frame < frames.length ? frames[frame] : REST;
    }
}
