/*
 * Stand-in for Forge's net.minecraftforge.common.MinecraftForge (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraftforge.common;

import cpw.mods.fml.common.eventhandler.EventBus;

public class MinecraftForge
{
    /** Forge's bus for game events (entities, living, players, items, blocks, chat). */
    public static final EventBus EVENT_BUS = new EventBus();
}
