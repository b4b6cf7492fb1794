/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.network.simpleimpl.MessageContext (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;

public class MessageContext
{
    public final INetHandler netHandler;
    public final Side side;

    public MessageContext(INetHandler netHandler, Side side)
    {
        this.netHandler = netHandler;
        this.side = side;
    }

    /** The sending player's connection (server side only). */
    public NetHandlerPlayServer getServerHandler()
    {
        return (NetHandlerPlayServer) netHandler;
    }
}
