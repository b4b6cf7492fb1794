/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.GuiShareToLan (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.gui;

public class GuiShareToLan extends GuiScreen
{
    public GuiShareToLan(GuiScreen parent)
    {
    }
}
