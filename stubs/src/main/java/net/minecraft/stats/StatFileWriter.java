/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.stats.StatFileWriter (see README, "Stand-ins"): only the members the project calls.
 * Counts a player's stats and achievements in memory.
 */
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.player.EntityPlayer;

public class StatFileWriter
{
    private final Map<StatBase, Integer> stats = new HashMap<StatBase, Integer>();

    /** hasAchievementUnlocked */
    public boolean func_77443_a(Achievement achievement)
    {
        return func_77444_a(achievement) > 0;
    }

    /** writeStat: the stat's value */
    public int func_77444_a(StatBase stat)
    {
        Integer value = stats.get(stat);
        return value == null ? 0 : value;
    }

    /** increaseStat */
    public void func_150871_b(EntityPlayer player, StatBase stat, int amount)
    {
        stats.put(stat, func_77444_a(stat) + amount);
    }
}
