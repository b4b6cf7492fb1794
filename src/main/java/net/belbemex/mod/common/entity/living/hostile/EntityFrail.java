package net.belbemex.mod.common.entity.living.hostile;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

/**
 * A starved, thin infected: less health and weaker hits than a common one.
 */
public class EntityFrail extends EntityInfected {

    public EntityFrail(World world) {
        super(world);
        func_70105_a(0.5F, 1.9F);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(2.0D);
    }
}
