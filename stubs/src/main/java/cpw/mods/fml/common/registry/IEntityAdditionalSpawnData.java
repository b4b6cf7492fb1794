/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.registry.IEntityAdditionalSpawnData (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.common.registry;

import io.netty.buffer.ByteBuf;

public interface IEntityAdditionalSpawnData
{
    void writeSpawnData(ByteBuf buffer);

    void readSpawnData(ByteBuf additionalData);
}
