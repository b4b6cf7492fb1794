/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.event.FMLPreInitializationEvent (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.common.event;

import java.io.File;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent extends FMLStateEvent
{
    private final String modId;
    private final File configDir;

    /** configDir is the game's config folder; modId names the suggested config file. */
    public FMLPreInitializationEvent(String modId, File configDir)
    {
        this.modId = modId;
        this.configDir = configDir;
    }

    public File getModConfigurationDirectory()
    {
        return configDir;
    }

    public File getSuggestedConfigurationFile()
    {
        return new File(configDir, modId + ".cfg");
    }

    public Logger getModLog()
    {
        return LogManager.getLogger(modId);
    }
}
