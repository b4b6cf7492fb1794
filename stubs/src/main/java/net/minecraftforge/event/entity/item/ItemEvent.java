/*
 * Stand-in for Forge's net.minecraftforge.event.entity.item.ItemEvent (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraftforge.event.entity.item;

import net.minecraft.entity.item.EntityItem;
import net.minecraftforge.event.entity.EntityEvent;

public class ItemEvent extends EntityEvent
{
    public final EntityItem entityItem;

    public ItemEvent(EntityItem itemEntity)
    {
        super(itemEntity);
        this.entityItem = itemEntity;
    }
}
