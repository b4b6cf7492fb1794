/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.util.StatCollector (see README, "Stand-ins"): only the members the project calls.
 * There is no language table: a key translates to itself.
 */
package net.minecraft.util;

public class StatCollector
{
    /** translateToLocal */
    public static String func_74838_a(String key)
    {
        return key;
    }
}
