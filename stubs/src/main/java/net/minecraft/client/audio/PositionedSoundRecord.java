/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.audio.PositionedSoundRecord (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

/** A sound at a place; nothing is played. */
public class PositionedSoundRecord implements ISound
{
    public final ResourceLocation sound;

    public PositionedSoundRecord(ResourceLocation sound, float volume, float pitch, float x, float y, float z)
    {
        this.sound = sound;
    }

    /** A user-interface sound. */
    public static PositionedSoundRecord func_147674_a(ResourceLocation sound, float pitch)
    {
        return new PositionedSoundRecord(sound, 0.25F, pitch, 0.0F, 0.0F, 0.0F);
    }

    /** A music record. */
    public static PositionedSoundRecord func_147673_a(ResourceLocation sound)
    {
        return new PositionedSoundRecord(sound, 1.0F, 1.0F, 0.0F, 0.0F, 0.0F);
    }
}
