package net.belbemex.mod.common.entity.projectile;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

/**
 * Smoke grenade: bounces like a grenade but never explodes. Once it lies still it hisses and puts
 * out a cloud of smoke, about three blocks across, for 600 ticks, then is gone.
 */
public class EntitySmokeGrenade extends EntityGrenade {

    public boolean smoking = false;
    public int smokeFuse = 600;

    public EntitySmokeGrenade(World world) {
        super(world);
        this.fuseLength = -1;
    }

    public EntitySmokeGrenade(World world, EntityLivingBase thrower, double force, int fuseLength) {
        super(world, thrower, force, fuseLength);
        this.fuseLength = -1;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (smoking) {
            if (field_70170_p.field_72995_K) {
                for (int i = 0; i < 4; i++) {
                    field_70170_p.func_72869_a("largesmoke",
                            field_70165_t + (field_70146_Z.nextDouble() - 0.5D) * 3.0D, field_70163_u + field_70146_Z.nextDouble() * 2.0D, field_70161_v + (field_70146_Z.nextDouble() - 0.5D) * 3.0D,
                            0.0D, 0.02D, 0.0D);
                }
            }
            if (smokeFuse-- <= 0) {
                func_70106_y();
            }
        }
    }

    /**
     * Called on every tick at rest; the sound plays only on the first.
     */
    @Override
    public void onMotionStopped() {
        if (!smoking) {
            smoking = true;
            field_70170_p.func_72956_a(this, "deci:item.grenade.smoke.explode", 3.0F, 1.0F);
            field_70170_p.func_72956_a(this, "deci:item.grenade.smoke.drain", 3.0F, 1.0F);
        }
    }
}
