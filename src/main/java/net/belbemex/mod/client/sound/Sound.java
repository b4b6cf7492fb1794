package net.belbemex.mod.client.sound;

/**
 * A sound the mod declares: its event name (played as deci:name), the file it plays
 * (assets/deci/sounds/path.ogg) and its volume category.
 */
public class Sound
{
    public final String name;
    public final String path;
    public final String category;

    public Sound(String name, String path, String category)
    {
        this.name = name;
        this.path = path;
        this.category = category;
    }
}
