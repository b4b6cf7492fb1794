/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.resources.I18n (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.resources;

/** Translation; no language files are loaded, so a key stands for itself. */
public class I18n
{
    /** format */
    public static String func_135052_a(String key, Object... args)
    {
        return key;
    }
}
