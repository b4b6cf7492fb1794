/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.item.ItemDoor (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.item;

import net.minecraft.block.material.Material;

public class ItemDoor extends Item
{
    private final Material doorMaterial;

    public ItemDoor(Material material)
    {
        this.doorMaterial = material;
        this.field_77777_bU = 1;
    }
}
