/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.passive.EntityAnimal (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class EntityAnimal extends EntityAgeable
{
    private int inLove;

    public EntityAnimal(World world)
    {
        super(world);
    }

    /** isBreedingItem */
    public boolean func_70877_b(ItemStack stack)
    {
        return false;
    }

    /** isInLove */
    public boolean func_70880_s()
    {
        return inLove > 0;
    }

    /** func_146082_f: makes the animal ready to breed */
    public void func_146082_f(net.minecraft.entity.player.EntityPlayer player)
    {
        inLove = 600;
    }
}
