/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.world.GameRules (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.world;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameRules
{
    private final Map<String, String> rules = new LinkedHashMap<String, String>();

    public GameRules()
    {
        for (String rule : new String[] {"doFireTick", "mobGriefing", "doMobSpawning", "doMobLoot", "doTileDrops", "commandBlockOutput", "naturalRegeneration", "doDaylightCycle"})
        {
            rules.put(rule, "true");
        }
        rules.put("keepInventory", "false");
    }

    /** setOrCreateGameRule */
    public void func_82764_b(String rule, String value)
    {
        rules.put(rule, value);
    }

    /** getGameRuleStringValue ("" if unknown) */
    public String func_82767_a(String rule)
    {
        String value = rules.get(rule);
        return value == null ? "" : value;
    }

    /** getGameRuleBooleanValue */
    public boolean func_82766_b(String rule)
    {
        // Case-sensitive here, so "TRUE" gives false, unlike the real class, which parses values
        // with Boolean.parseBoolean.
        return "true".equals(rules.get(rule));
    }
}
