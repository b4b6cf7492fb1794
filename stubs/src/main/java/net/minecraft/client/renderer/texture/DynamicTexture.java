/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.texture.DynamicTexture (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

/** A texture made from an image in memory; nothing is drawn here, so the image is not kept. */
public class DynamicTexture
{
    public DynamicTexture(BufferedImage image)
    {
    }
}
