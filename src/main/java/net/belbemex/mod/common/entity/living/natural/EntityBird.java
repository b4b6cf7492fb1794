/*
 * Defines a small passive animal with four AI tasks: swimming first, then wandering, watching
 * players within six blocks, and idle looking, where lower numbers take priority. It has 4 health
 * and a movement speed of 0.3, uses chicken sounds, drops bird meat, and breeding it yields a new
 * bird.
 */
package net.belbemex.mod.common.entity.living.natural;

import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.world.World;

/**
 * A small wild bird that wanders about and drops bird meat.
 */
public class EntityBird extends EntityAnimal {

    public EntityBird(World world) {
        super(world);
        func_70105_a(0.4F, 0.5F);
        // Priority 0 runs ahead of the other tasks, so the bird keeps afloat in water before it
        // wanders.
        field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(6, new EntityAIWander(this, 1.0D));
        field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
        field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        // Maximum health of 4, which is two hearts.
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(4.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
    }

    @Override
    public boolean func_70650_aV() {
        // Returning true makes the task list set up in the constructor drive the bird.
        return true;
    }

    /** Drops its raw meat. */
    @Override
    protected Item func_146068_u() {
        // The item dropped on death.
        return Manager_Items.itemBirdMeat;
    }

    @Override
    protected String func_70639_aQ() {
        return "mob.chicken.say";
    }

    @Override
    protected String func_70621_aR() {
        return "mob.chicken.hurt";
    }

    @Override
    public EntityAgeable func_90011_a(EntityAgeable mate) {
        // The offspring is a new bird in the same world, whatever the mate is.
        return new EntityBird(field_70170_p);
    }
}
