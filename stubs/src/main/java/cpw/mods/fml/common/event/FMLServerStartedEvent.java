/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.event.FMLServerStartedEvent (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.common.event;

public class FMLServerStartedEvent extends FMLStateEvent
{
}
