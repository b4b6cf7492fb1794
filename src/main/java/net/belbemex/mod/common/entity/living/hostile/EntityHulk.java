package net.belbemex.mod.common.entity.living.hostile;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

/**
 * A huge infected: much more health and far heavier hits, but slower than the horde around it.
 */
public class EntityHulk extends EntityInfected {

    public EntityHulk(World world) {
        super(world);
        func_70105_a(1.2F, 2.9F);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(80.0D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(10.0D);
    }

    /**
     * EntityInfected sets the speed every tick; the hulk then drops to 0.2.
     */
    @Override
    public void func_70636_d() {
        super.func_70636_d();
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2D);
    }
}
