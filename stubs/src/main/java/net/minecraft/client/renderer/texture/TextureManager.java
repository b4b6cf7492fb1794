/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.texture.TextureManager (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/** Keeps dynamic textures under generated names; binding does nothing. */
public class TextureManager
{
    public final Map<ResourceLocation, DynamicTexture> dynamicTextures = new HashMap<ResourceLocation, DynamicTexture>();

    /** bindTexture */
    public void func_110577_a(ResourceLocation texture)
    {
    }

    /** getDynamicTextureLocation */
    public ResourceLocation func_110578_a(String name, DynamicTexture texture)
    {
        ResourceLocation location = new ResourceLocation("dynamic/" + name + "_" + (dynamicTextures.size() + 1));
        dynamicTextures.put(location, texture);
        return location;
    }
}
