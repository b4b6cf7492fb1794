/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.event.FMLInitializationEvent (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.common.event;

public class FMLInitializationEvent extends FMLStateEvent
{
}
