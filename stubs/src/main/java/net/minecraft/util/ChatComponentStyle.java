/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.util.ChatComponentStyle (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatComponentStyle implements IChatComponent
{
    protected List<IChatComponent> siblings = new ArrayList<IChatComponent>();

    public IChatComponent func_150257_a(IChatComponent component)
    {
        siblings.add(component);
        return this;
    }

    public String func_150260_c()
    {
        StringBuilder sb = new StringBuilder(func_150261_e());
        for (IChatComponent sibling : siblings)
        {
            sb.append(sibling.func_150260_c());
        }
        return sb.toString();
    }

    @Override
    public String toString()
    {
        // Here toString gives the plain text with siblings, unlike the real class, which prints
        // the component's structure.
        return func_150260_c();
    }
}
