/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.event.FMLServerStartingEvent (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.common.event;

import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent extends FMLStateEvent
{
    private final MinecraftServer server;

    public FMLServerStartingEvent(MinecraftServer server)
    {
        this.server = server;
    }

    public ICommand registerServerCommand(ICommand command)
    {
        return ((CommandHandler) server.func_71187_D()).func_71560_a(command);
    }
}
