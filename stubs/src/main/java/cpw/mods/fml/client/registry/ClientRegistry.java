/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.client.registry.ClientRegistry (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.client.registry;

import net.minecraft.client.settings.KeyBinding;

/** Nothing to keep: a KeyBinding lists itself when it is made. */
public class ClientRegistry
{
    public static void registerKeyBinding(KeyBinding key)
    {
    }
}
