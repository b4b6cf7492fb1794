/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.player.PlayerCapabilities (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.entity.player;

public class PlayerCapabilities
{
    /** disableDamage */
    public boolean field_75102_a;
    /** isCreativeMode */
    public boolean field_75098_d;
    /** allowEdit (true for survival and creative players) */
    public boolean field_75099_e = true;
}
