/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.network.simpleimpl.IMessageHandler (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage>
{
    /** Handles a received message; a non-null reply is sent back to the sender's side. */
    REPLY onMessage(REQ message, MessageContext ctx);
}
