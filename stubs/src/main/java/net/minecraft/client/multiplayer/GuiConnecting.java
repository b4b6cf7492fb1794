/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.multiplayer.GuiConnecting (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

/** The "connecting to server" screen; it only keeps where it would connect (no network here). */
public class GuiConnecting extends GuiScreen
{
    public final String host;
    public final int port;

    public GuiConnecting(GuiScreen parent, Minecraft mc, String host, int port)
    {
        this.host = host;
        this.port = port;
    }
}
