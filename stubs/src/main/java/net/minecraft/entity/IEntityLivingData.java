/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.IEntityLivingData (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.entity;

/** Data shared by a group of entities spawned together. */
public interface IEntityLivingData
{
}
