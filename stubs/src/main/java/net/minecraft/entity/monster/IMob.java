/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.monster.IMob (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.entity.monster;

/** Marks hostile creatures. */
public interface IMob
{
}
