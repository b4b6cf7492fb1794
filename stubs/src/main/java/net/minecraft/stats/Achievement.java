/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.stats.Achievement (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.stats;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatComponentTranslation;

public class Achievement extends StatBase
{
    /** displayColumn, displayRow */
    public final int field_75993_a;
    public final int field_75991_b;
    /** parentAchievement */
    public final Achievement field_75992_c;
    /** theItemStack: the icon */
    public final ItemStack field_75990_d;
    private boolean isSpecial;

    public Achievement(String statId, String name, int column, int row, Item icon, Achievement parent)
    {
        this(statId, name, column, row, new ItemStack(icon), parent);
    }

    public Achievement(String statId, String name, int column, int row, Block icon, Achievement parent)
    {
        this(statId, name, column, row, new ItemStack(icon), parent);
    }

    public Achievement(String statId, String name, int column, int row, ItemStack icon, Achievement parent)
    {
        super(statId, new ChatComponentTranslation("achievement." + name));
        this.field_75990_d = icon;
        this.field_75993_a = column;
        this.field_75991_b = row;
        this.field_75992_c = parent;
    }

    /** initIndependentStat */
    public Achievement func_75987_b()
    {
        field_75972_f = true;
        return this;
    }

    /** setSpecial */
    public Achievement func_75986_a()
    {
        isSpecial = true;
        return this;
    }

    /** getSpecial */
    public boolean func_75984_f()
    {
        return isSpecial;
    }

    /** registerStat: adds it to AchievementList */
    public Achievement func_75971_g()
    {
        super.func_75971_g();
        AchievementList.field_76007_e.add(this);
        return this;
    }

    public boolean func_75967_d()
    {
        return true;
    }
}
