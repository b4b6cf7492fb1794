/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.event.FMLPreInitializationEvent (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent extends FMLStateEvent
{
    private final File configDir;

    /** configDir is the game's config folder. */
    public FMLPreInitializationEvent(File configDir)
    {
        this.configDir = configDir;
    }

    public File getModConfigurationDirectory()
    {
        return configDir;
    }
}
