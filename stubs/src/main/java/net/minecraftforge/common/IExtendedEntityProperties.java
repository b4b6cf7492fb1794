/*
 * Stand-in for Forge's net.minecraftforge.common.IExtendedEntityProperties (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraftforge.common;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** Extra data a mod attaches to an entity with Entity.registerExtendedProperties. */
public interface IExtendedEntityProperties
{
    void saveNBTData(NBTTagCompound compound);

    void loadNBTData(NBTTagCompound compound);

    void init(Entity entity, World world);
}
