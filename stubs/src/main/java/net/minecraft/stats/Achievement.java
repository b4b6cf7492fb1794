/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.stats.Achievement (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.stats;

import net.minecraft.item.Item;
import net.minecraft.util.ChatComponentTranslation;

public class Achievement extends StatBase
{
    public Achievement(String statId, String name, int column, int row, Item icon, Achievement parent)
    {
        super(statId, new ChatComponentTranslation("achievement." + name));
    }

    /** initIndependentStat */
    public Achievement func_75987_b()
    {
        return this;
    }

    /** registerStat */
    public Achievement func_75971_g()
    {
        return this;
    }
}
