/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.texture.DynamicTexture (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

/** A texture made from an image in memory; the image is only kept. */
public class DynamicTexture
{
    public final BufferedImage image;

    public DynamicTexture(BufferedImage image)
    {
        this.image = image;
    }
}
