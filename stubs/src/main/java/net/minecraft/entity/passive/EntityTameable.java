/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.entity.passive.EntityTameable (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.entity.passive;

import java.util.UUID;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityTameable extends EntityAnimal
{
    private boolean tamed;
    private boolean sitting;
    private String ownerId = "";

    public EntityTameable(World world)
    {
        super(world);
    }

    /** isTamed */
    public boolean func_70909_n()
    {
        return tamed;
    }

    /** setTamed */
    public void func_70903_f(boolean tamed)
    {
        this.tamed = tamed;
    }

    /** sets the owner's UUID string */
    public void func_152115_b(String ownerUuid)
    {
        ownerId = ownerUuid == null ? "" : ownerUuid;
    }

    /** getOwner: the owner if it is a player in this world, else null */
    public EntityLivingBase func_70902_q()
    {
        try
        {
            return ownerId.isEmpty() ? null : field_70170_p.func_152378_a(UUID.fromString(ownerId));
        }
        catch (IllegalArgumentException e)
        {
            return null;
        }
    }

    public void func_70014_b(NBTTagCompound nbt)
    {
        super.func_70014_b(nbt);
        nbt.func_74778_a("OwnerUUID", ownerId);
        nbt.func_74757_a("Sitting", sitting);
    }

    public void func_70037_a(NBTTagCompound nbt)
    {
        super.func_70037_a(nbt);
        ownerId = nbt.func_74779_i("OwnerUUID");
        tamed = !ownerId.isEmpty();
        sitting = nbt.func_74767_n("Sitting");
    }
}
