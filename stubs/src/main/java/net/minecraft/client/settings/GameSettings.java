/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.settings.GameSettings (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.settings;

/** The client's options, with their defaults. */
public class GameSettings
{
    public boolean field_74330_P;
    public boolean field_74347_j = true;
    public int field_74320_O;
    public boolean field_74319_N;
    public boolean field_82882_x;

    /** getKeyDisplayString: mouse buttons are negative codes, -100 being the first. */
    public static String func_74298_c(int keyCode)
    {
        return keyCode < 0 ? "Button " + (keyCode + 101) : "Key " + keyCode;
    }
}
