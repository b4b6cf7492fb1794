package net.belbemex.mod.client.sound;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The sounds declared in code (each gun's fire, reload and pump sounds), by event name: the
 * entries the mod's sound index (assets/deci/sounds.json, part of the art) must hold. A name is
 * declared once; a second declaration of it is ignored.
 */
public class DeciSoundManager
{
    private static final Map<String, Sound> sounds = new LinkedHashMap<String, Sound>();

    public static synchronized void addSound(Sound sound)
    {
        if (!sounds.containsKey(sound.name))
        {
            sounds.put(sound.name, sound);
        }
    }
}
