/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.EnumCreatureType (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.entity;

public enum EnumCreatureType
{
    monster, creature
}
