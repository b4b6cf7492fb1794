/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.stats.AchievementList (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.stats;

import java.util.ArrayList;
import java.util.List;

public class AchievementList
{
    /** achievementList: every registered achievement */
    public static List<Achievement> field_76007_e = new ArrayList<Achievement>();
}
