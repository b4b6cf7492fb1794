/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.relauncher.Side (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.relauncher;

public enum Side
{
    CLIENT, SERVER;

    public boolean isClient()
    {
        return this == CLIENT;
    }

    public boolean isServer()
    {
        return this == SERVER;
    }
}
