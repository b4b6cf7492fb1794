/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.item.EntityBoat (see README, "Stand-ins"): only the members the project calls.
 * Only its class is used.
 */
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityBoat extends Entity
{
    public EntityBoat(World world)
    {
        super(world);
    }

    protected void func_70088_a()
    {
    }

    protected void func_70014_b(NBTTagCompound nbt)
    {
    }

    protected void func_70037_a(NBTTagCompound nbt)
    {
    }
}
