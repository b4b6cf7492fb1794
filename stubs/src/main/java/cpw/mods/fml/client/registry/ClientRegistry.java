/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.client.registry.ClientRegistry (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.client.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;

/** Keeps the key bindings mods register. */
public class ClientRegistry
{
    public static final List<KeyBinding> keyBindings = new ArrayList<KeyBinding>();

    public static void registerKeyBinding(KeyBinding key)
    {
        keyBindings.add(key);
    }
}
