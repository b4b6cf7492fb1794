/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.renderer.InventoryEffectRenderer (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.renderer;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;

public abstract class InventoryEffectRenderer extends GuiContainer
{
    public InventoryEffectRenderer(Container container)
    {
        super(container);
    }
}
