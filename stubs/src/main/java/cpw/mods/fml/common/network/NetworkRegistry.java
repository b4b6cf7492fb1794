/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.network.NetworkRegistry (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import java.util.IdentityHashMap;
import java.util.Map;

public enum NetworkRegistry
{
    INSTANCE;

    private final Map<Object, IGuiHandler> guiHandlers = new IdentityHashMap<Object, IGuiHandler>();

    public SimpleNetworkWrapper newSimpleChannel(String channelName)
    {
        return new SimpleNetworkWrapper(channelName);
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler)
    {
        guiHandlers.put(mod, handler);
    }

    /** The GUI handler registered for this mod object (or the only one registered), else null. */
    public IGuiHandler getGuiHandler(Object mod)
    {
        IGuiHandler handler = guiHandlers.get(mod);
        if (handler == null && guiHandlers.size() == 1)
        {
            handler = guiHandlers.values().iterator().next();
        }
        return handler;
    }
}
