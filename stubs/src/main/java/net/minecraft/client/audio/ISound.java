/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.audio.ISound (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.audio;

public interface ISound
{
}
