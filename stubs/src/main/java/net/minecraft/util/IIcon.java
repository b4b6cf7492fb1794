/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.util.IIcon (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.util;

/** A texture region; nothing is drawn in the stand-in. */
public interface IIcon
{
}
