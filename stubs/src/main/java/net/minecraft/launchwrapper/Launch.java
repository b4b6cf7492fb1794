/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.launchwrapper.Launch (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.launchwrapper;

import java.util.HashMap;
import java.util.Map;

public class Launch
{
    /** Shared launch settings; the game runs with SRG (obfuscated) member names. */
    public static Map<String, Object> blackboard = new HashMap<String, Object>();

    static
    {
        blackboard.put("fml.deobfuscatedEnvironment", Boolean.FALSE);
    }
}
