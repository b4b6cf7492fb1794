/*
 * Chooses and plays ambient sounds on the client from the player's biome and the world time, plus
 * a timed positioned jumpscare. Each call to check counts jumpscareTimer down by one; when it has
 * reached zero and shouldJumpscare is set, the jumpscare plays at the player's block position and
 * the timer resets to 200. The biome name is lower-cased, stripped of spaces and folded into a few
 * groups, then joined with the time title as "environment.<biome>.<time>", or replaced by
 * "environment.scary" while shouldBeScary is set. playSound then plays that name with a 1% chance
 * per call when scary and 2% otherwise.
 */
package net.belbemex.mod.client.handlers;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class Handler_Environment_Effects {
    public static boolean shouldBeScary;
    public static boolean shouldJumpscare;
    /**
     * Keeps falling below zero while shouldJumpscare is false, so once the flag is set the
     * jumpscare plays on the very next call.
     */
    public static long jumpscareTimer = 200;

    public static void check(EntityPlayer givenPlayer)
    {
        if(jumpscareTimer <= 0 && shouldJumpscare)
        {
            // Coordinates are cast to int, which truncates toward zero, e.g. -3.7 becomes -3.
            Minecraft.func_71410_x().func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation("deci", "environment.jumpscare"), 10f, 1f, (int) givenPlayer.field_70165_t, (int) givenPlayer.field_70163_u, (int) givenPlayer.field_70161_v));
            jumpscareTimer = 200;
        }
        jumpscareTimer--;

        String time = getTimeTitleFromTime(givenPlayer.field_70170_p.func_72820_D());

        String biome;
        // Looks up the biome at the player's x and z, the name being compared with spaces removed
        // and in lower case.
        if(givenPlayer.field_70170_p.func_72959_q().func_76935_a((int) givenPlayer.field_70165_t, (int) givenPlayer.field_70161_v).field_76791_y.toLowerCase().replace(" ", "") != null)
        {
            biome = givenPlayer.field_70170_p.func_72959_q().func_76935_a((int) givenPlayer.field_70165_t, (int) givenPlayer.field_70161_v).field_76791_y.toLowerCase().replace(" ", "");
            // The first matching test wins, and names matching none pass through unchanged, e.g.
            // "taiga" at night gives "environment.taiga.night".
            if(biome.contains("forest") || biome.contains("river"))
            {
                biome = "forest";
            } else if(biome.contains("beach"))
            {
                biome = "desert";
            } else if(biome.contains("plains"))
            {
                biome = "plains";
            } else if(biome.contains("plateau"))
            {
                biome = "plains";
            } else if(biome.contains("ocean"))
            {
                biome = "plains";
            } else if(biome.contains("decimated"))
            {
                biome = "plains";
            } else if(biome.contains("irrated"))
            {
                biome = "plains";
            }else if(biome.contains("mesa"))
            {
                biome = "plains";
            }

            String soundName = "environment." + biome + "." + time;

            if(shouldBeScary)
            {
                soundName = "environment.scary";
            }

            playSound(givenPlayer, soundName);
        }
    }

    public static void playSound(EntityPlayer givenPlayer, String givenSound)
    {
        // One random draw per call, so the odds apply each time check reaches playSound.
        double d = Math.random();
        SoundHandler soundHandler = Minecraft.func_71410_x().func_147118_V();
        if(shouldBeScary)
        {
            if(d < 0.01D)
            {
                soundHandler.func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("deci", givenSound), 1.0F));
            }
        } else
        {
            if(d < 0.02D)
            {
                soundHandler.func_147682_a(PositionedSoundRecord.func_147674_a(new ResourceLocation("deci", givenSound), 1.0F));
            }
        }
    }

    /**
     * Java's remainder keeps the sign, so a negative time stays negative, e.g. -500 gives -500 and
     * falls into the evening branch.
     */
    public static String getTimeTitleFromTime(long worldTime)
    {
        // The world's clock counts on over the days; the time of day is what is left of a day.
        worldTime %= 24000;
        // 100 to 12000 inclusive counts as day; the twilight on either side of it (12001 to 13000,
        // and 22000 on to 99 of the next day) as evening; 13001 to 21999 as night.
        if(worldTime >= 100 && worldTime <= 12000)
        {
            return "day";
        } else if(worldTime <= 13000 || worldTime >= 22000)
        {
            return "evening";
        } else
        {
            return "night";
        }
    }
}
