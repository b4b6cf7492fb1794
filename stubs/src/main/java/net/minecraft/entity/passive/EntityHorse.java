/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.passive.EntityHorse (see README, "Stand-ins"): only the members the project calls.
 * Only its class is used.
 */
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

public class EntityHorse extends EntityAnimal
{
    public EntityHorse(World world)
    {
        super(world);
    }

    public EntityAgeable func_90011_a(EntityAgeable mate)
    {
        return null;
    }
}
