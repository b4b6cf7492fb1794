/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.event.FMLServerAboutToStartEvent (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.common.event;

import net.minecraft.server.MinecraftServer;

public class FMLServerAboutToStartEvent extends FMLStateEvent
{
    public FMLServerAboutToStartEvent(MinecraftServer server)
    {
    }
}
