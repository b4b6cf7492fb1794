/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.audio.SoundHandler (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.audio;

/** Plays sounds; nothing is played. */
public class SoundHandler
{
    /** playSound */
    public void func_147682_a(ISound sound)
    {
    }

    /** stopSound */
    public void func_147683_b(ISound sound)
    {
    }
}
