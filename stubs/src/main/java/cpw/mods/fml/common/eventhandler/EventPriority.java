/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.eventhandler.EventPriority (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.common.eventhandler;

public enum EventPriority
{
    HIGHEST, NORMAL
}
