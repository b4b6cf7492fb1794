/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.network.INetHandler (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.network;

/** A connection's packet handler. */
public interface INetHandler
{
}
