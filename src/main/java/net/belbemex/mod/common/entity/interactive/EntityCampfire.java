/*
 * A ground entity that burns for a fixed number of server ticks. The client draws flame and smoke
 * particles every tick and plays a fire sound now and then; the server counts burnTime down and
 * removes the entity at zero. Each living entity inside its box is set on fire through onContact.
 * burnTime is saved and loaded, so a reloaded fire keeps its remaining time.
 */
package net.belbemex.mod.common.entity.interactive;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * A campfire. It burns for five minutes with flames, smoke and crackling, sets alight whoever
 * steps into it, and then goes out.
 */
public class EntityCampfire extends EntityInteractive {

    /**
     * 6000 ticks at 20 ticks a second is five minutes.
     */
    private int burnTime = 6000;

    public EntityCampfire(World world) {
        super(world, 0.8F, 0.5F);
    }

    public EntityCampfire(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70170_p.field_72995_K) {
            // Each flame is offset up to 0.2 of a block either way on x and z.
            field_70170_p.func_72869_a("flame", field_70165_t + (field_70146_Z.nextDouble() - 0.5D) * 0.4D, field_70163_u + 0.2D, field_70161_v + (field_70146_Z.nextDouble() - 0.5D) * 0.4D, 0.0D, 0.02D, 0.0D);
            field_70170_p.func_72869_a("smoke", field_70165_t, field_70163_u + 0.6D, field_70161_v, 0.0D, 0.05D, 0.0D);
            // A 1 in 40 chance each tick gives the crackle about every two seconds.
            if (field_70146_Z.nextInt(40) == 0) {
                field_70170_p.func_72980_b(field_70165_t, field_70163_u, field_70161_v, "fire.fire", 0.6F, 1.0F, false);
            }
        } else if (--burnTime <= 0) {
            func_70106_y();
        }
    }

    @Override
    protected void onContact(EntityLivingBase entity) {
        // Sets the entity burning for 3 seconds; this is renewed every tick it stays inside.
        entity.func_70015_d(3);
    }

    @Override
    protected void func_70037_a(NBTTagCompound nbt) {
        // A loaded value replaces the 6000 default.
        burnTime = nbt.func_74762_e("BurnTime");
    }

    @Override
    protected void func_70014_b(NBTTagCompound nbt) {
        nbt.func_74768_a("BurnTime", burnTime);
    }
}
