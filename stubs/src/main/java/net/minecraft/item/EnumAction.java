/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.item.EnumAction (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.item;

public enum EnumAction
{
    none, eat, drink, block
}
