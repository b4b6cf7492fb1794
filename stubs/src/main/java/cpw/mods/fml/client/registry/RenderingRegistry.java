/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.client.registry.RenderingRegistry (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;

/** Keeps the renderer registered for each entity class. */
public class RenderingRegistry
{
    public static final Map<Class<? extends Entity>, Render> entityRenderers = new HashMap<Class<? extends Entity>, Render>();

    public static void registerEntityRenderingHandler(Class<? extends Entity> entityClass, Render renderer)
    {
        entityRenderers.put(entityClass, renderer);
    }
}
