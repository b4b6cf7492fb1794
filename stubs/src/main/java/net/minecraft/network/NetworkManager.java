/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.network.NetworkManager (see README, "Stand-ins"): only the members the project calls.
 * There is no network: it only knows the remote address.
 */
package net.minecraft.network;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;

public class NetworkManager
{
    private final SocketAddress socketAddress;

    public NetworkManager(SocketAddress socketAddress)
    {
        this.socketAddress = socketAddress;
    }

    /** A connection from 127.0.0.1. */
    public NetworkManager()
    {
        this(new InetSocketAddress(loopback(), 25565));
    }

    private static InetAddress loopback()
    {
        try
        {
            return InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
        }
        catch (java.net.UnknownHostException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** getSocketAddress: the remote address */
    public SocketAddress func_74430_c()
    {
        return socketAddress;
    }

    public void closeChannel()
    {
    }
}
