/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.init.Items (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items
{
    /** glass_bottle */
    public static final Item field_151069_bo = new Item().func_77655_b("glassBottle");
}
