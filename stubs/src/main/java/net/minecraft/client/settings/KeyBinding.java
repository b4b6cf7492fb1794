/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.settings.KeyBinding (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * A key binding: its key code. The game reports key presses through the static func_74507_a
 * (a press of that key, counted); a test calls it the same way.
 */
public class KeyBinding
{
    private static final List<KeyBinding> bindings = new ArrayList<KeyBinding>();

    private final int keyCode;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category)
    {
        this.keyCode = keyCode;
        bindings.add(this);
    }

    /** onTick: one press of the key. */
    public static void func_74507_a(int keyCode)
    {
        for (KeyBinding binding : bindings)
        {
            if (binding.keyCode == keyCode)
            {
                binding.pressTime++;
            }
        }
    }

    /** isPressed: takes one counted press, if there is one. */
    public boolean func_151468_f()
    {
        if (pressTime == 0)
        {
            return false;
        }
        pressTime--;
        return true;
    }

    /** getKeyCode */
    public int func_151463_i()
    {
        return keyCode;
    }
}
