/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.gui.inventory.GuiInventory (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.gui.inventory;

import net.minecraft.client.renderer.InventoryEffectRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ContainerPlayer;

/** The vanilla inventory screen over the player's own container. */
public class GuiInventory extends InventoryEffectRenderer
{
    public GuiInventory(EntityPlayer player)
    {
        super(new ContainerPlayer(player.field_71071_by));
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
    {
    }
}
