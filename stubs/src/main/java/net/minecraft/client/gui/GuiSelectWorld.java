/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.GuiSelectWorld (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.gui;

public class GuiSelectWorld extends GuiScreen
{
    public GuiSelectWorld(GuiScreen parent)
    {
    }
}
