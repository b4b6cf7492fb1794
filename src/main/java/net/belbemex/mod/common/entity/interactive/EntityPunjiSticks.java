/*
 * A ground trap entity that, through the contact hook of EntityInteractive, slows each living
 * entity inside its 1 by 0.5 box and damages it with the punji sticks source on every twentieth
 * tick of the trap's age.
 */
package net.belbemex.mod.common.entity.interactive;

import net.belbemex.mod.common.managers.Manager_Damage_Sources;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/**
 * A patch of sharpened stakes: whoever walks through is slowed and pierced once a second.
 */
public class EntityPunjiSticks extends EntityInteractive {

    public EntityPunjiSticks(World world) {
        super(world, 1.0F, 0.5F);
    }

    public EntityPunjiSticks(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    @Override
    protected void onContact(EntityLivingBase entity) {
        // The 40-tick effect is renewed each tick of contact, so the slowness lasts two seconds
        // after leaving; amplifier 1 is the second level of Slowness.
        entity.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 40, 1));
        // At 20 ticks a second, an age that is a multiple of 20 gives one hit of 3 damage per
        // second.
        if (field_70173_aa % 20 == 0) {
            entity.func_70097_a(Manager_Damage_Sources.punjiSticks, 3.0F);
        }
    }
}
