package net.belbemex.mod.common.entity.interactive;

import net.belbemex.mod.common.managers.Manager_Damage_Sources;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/**
 * A roll of barbed wire: whoever is caught in it is slowed down hard and cut once a second.
 */
public class EntityBarbedWire extends EntityInteractive {

    public EntityBarbedWire(World world) {
        super(world, 1.0F, 0.8F);
    }

    public EntityBarbedWire(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    @Override
    protected void onContact(EntityLivingBase entity) {
        entity.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 40, 3));
        if (field_70173_aa % 20 == 0) {
            entity.func_70097_a(Manager_Damage_Sources.barbedWire, 2.0F);
        }
    }
}
