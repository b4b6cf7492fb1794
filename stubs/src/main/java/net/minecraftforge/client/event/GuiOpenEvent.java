/*
 * Stand-in for Forge's net.minecraftforge.client.event.GuiOpenEvent (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraftforge.client.event;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.client.gui.GuiScreen;

/**
 * Posted on MinecraftForge.EVENT_BUS by Minecraft.func_147108_a before a screen opens; a handler
 * may replace gui or cancel the change.
 */
@Cancelable
public class GuiOpenEvent extends Event
{
    public GuiScreen gui;

    public GuiOpenEvent(GuiScreen gui)
    {
        this.gui = gui;
    }
}
