/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.texture.IIconRegister (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public interface IIconRegister
{
    /** registerIcon */
    IIcon func_94245_a(String name);
}
