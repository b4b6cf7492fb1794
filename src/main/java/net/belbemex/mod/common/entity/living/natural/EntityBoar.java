/*
 * Defines a passive animal, 0.9 by 0.9, that swims, wanders, watches nearby players and looks
 * around idly. It drops Manager_Items.itemBoarMeat, uses the pig's sound names and breeds into
 * another boar.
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
 * A wild boar that roams the woods and drops boar meat.
 */
public class EntityBoar extends EntityAnimal {

    public EntityBoar(World world) {
        super(world);
        func_70105_a(0.9F, 0.9F);
        // Swimming gets the lowest number, 0, and the three idle behaviours follow at 6, 7 and 8.
        field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(6, new EntityAIWander(this, 1.0D));
        // Only EntityPlayer instances are watched, and only within 6.0.
        field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
        field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
        // The deer sets 0.3 here, which is the only value in which the two animals' attributes
        // differ.
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
    }

    @Override
    public boolean func_70650_aV() {
        return true;
    }

    /** Drops its raw meat. */
    @Override
    protected Item func_146068_u() {
        return Manager_Items.itemBoarMeat;
    }

    @Override
    protected String func_70639_aQ() {
        // These sound names are borrowed from the pig; the deer defines none.
        return "mob.pig.say";
    }

    @Override
    protected String func_70673_aS() {
        return "mob.pig.death";
    }

    @Override
    public EntityAgeable func_90011_a(EntityAgeable mate) {
        // The mate argument is ignored, so the young is always a fresh boar in this boar's world.
        return new EntityBoar(field_70170_p);
    }
}
