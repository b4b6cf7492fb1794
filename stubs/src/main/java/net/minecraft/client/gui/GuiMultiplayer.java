/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.GuiMultiplayer (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.gui;

public class GuiMultiplayer extends GuiScreen
{
    public GuiMultiplayer(GuiScreen parent)
    {
    }
}
