/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.event.FMLEvent (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.common.event;

/** Base of the FML lifecycle events handed to a mod's @Mod.EventHandler methods. */
public class FMLEvent
{
}
