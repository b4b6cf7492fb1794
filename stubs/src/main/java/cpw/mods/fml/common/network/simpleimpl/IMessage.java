/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.network.simpleimpl.IMessage (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;

public interface IMessage
{
    void fromBytes(ByteBuf buf);

    void toBytes(ByteBuf buf);
}
