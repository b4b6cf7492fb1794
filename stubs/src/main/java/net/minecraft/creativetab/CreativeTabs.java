/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.creativetab.CreativeTabs (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.creativetab;

import net.minecraft.item.Item;

public abstract class CreativeTabs
{
    private final String tabLabel;

    public CreativeTabs(String label)
    {
        this.tabLabel = label;
    }

    /** getTabLabel */
    public String func_78013_b()
    {
        return tabLabel;
    }

    /** getTabIconItem */
    public abstract Item func_78016_d();
}
