/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.multiplayer.WorldClient (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

/** The client's copy of the world it is in (isRemote is true). Create it with new WorldClient(). */
public class WorldClient extends World
{
    public WorldClient()
    {
        super(true);
    }

    /** sendQuittingDisconnectingPacket: there is no connection to close. */
    public void func_72882_A()
    {
    }
}
