/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.EntityAgeable (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityAgeable extends EntityCreature
{
    private int growingAge;

    public EntityAgeable(World world)
    {
        super(world);
    }

    /** createChild */
    public abstract EntityAgeable func_90011_a(EntityAgeable mate);

    public void func_70014_b(NBTTagCompound nbt)
    {
        super.func_70014_b(nbt);
        nbt.func_74768_a("Age", growingAge);
    }

    public void func_70037_a(NBTTagCompound nbt)
    {
        super.func_70037_a(nbt);
        growingAge = nbt.func_74762_e("Age");
    }
}
