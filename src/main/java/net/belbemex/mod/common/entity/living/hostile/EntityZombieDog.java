package net.belbemex.mod.common.entity.living.hostile;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

/**
 * An infected dog: small, fast and weak, with a wolf's sounds. The tail and wet-fur values are
 * what its renderer draws.
 */
public class EntityZombieDog extends EntityInfected {

    public EntityZombieDog(World world) {
        super(world);
        func_70105_a(0.6F, 0.85F);
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(12.0D);
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0D);
    }

    /**
     * EntityInfected sets the speed every tick; the dog then runs at 0.35.
     */
    @Override
    public void func_70636_d() {
        super.func_70636_d();
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.35D);
    }

    /** The tail hangs low, at a fifth of a half turn. */
    public float getTailRotation() {
        return (float) Math.PI / 5.0F;
    }

    public boolean isWolfWet() {
        return func_70090_H();
    }

    /** Wet fur is drawn a quarter darker. */
    public float getShadingWhileWet(float partialTicks) {
        return isWolfWet() ? 0.75F : 1.0F;
    }

    @Override
    protected String func_70639_aQ() {
        return "mob.wolf.growl";
    }

    @Override
    protected String func_70621_aR() {
        return "mob.wolf.hurt";
    }

    @Override
    protected String func_70673_aS() {
        return "mob.wolf.death";
    }

    /** A dog makes no horde call. */
    @Override
    protected String getHordeSound() {
        return null;
    }
}
