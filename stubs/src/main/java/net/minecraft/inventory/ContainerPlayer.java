/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.inventory.ContainerPlayer (see README, "Stand-ins"): only the members the project calls.
 * A player's own inventory: slots 0-35 the main inventory, 36-39 the armor.
 */
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;

public class ContainerPlayer extends Container
{
    public ContainerPlayer(InventoryPlayer inventory)
    {
        for (int i = 0; i < 36; ++i)
        {
            func_75146_a(new Slot(inventory, i, 8 + i % 9 * 18, i < 9 ? 142 : 84 + (i / 9 - 1) * 18));
        }
        for (int i = 0; i < 4; ++i)
        {
            func_75146_a(new Slot(inventory, 39 - i, 8, 8 + i * 18));
        }
    }

    public boolean func_75145_c(EntityPlayer player)
    {
        return true;
    }
}
