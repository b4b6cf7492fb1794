/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.stats.StatBase (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.stats;

import net.minecraft.util.IChatComponent;

public class StatBase
{
    /** statId */
    public final String field_75975_e;
    private final IChatComponent statName;

    public StatBase(String statId, IChatComponent statName)
    {
        this.field_75975_e = statId;
        this.statName = statName;
    }

    /** registerStat */
    public StatBase func_75971_g()
    {
        return this;
    }

    /** getStatName */
    public IChatComponent func_150951_e()
    {
        return statName;
    }

    @Override
    public String toString()
    {
        return "Stat{id=" + field_75975_e + "}";
    }
}
