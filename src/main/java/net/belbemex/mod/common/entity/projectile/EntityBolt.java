package net.belbemex.mod.common.entity.projectile;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.world.World;

/**
 * Crossbow bolt: an arrow shot much faster than from a bow, so its damage per speed is lower. It
 * cannot be picked up again.
 */
public class EntityBolt extends EntityArrow {

    public EntityBolt(World world) {
        super(world);
    }

    public EntityBolt(World world, EntityPlayer shooter, float speed) {
        super(world, shooter, speed);
        // An arrow's damage scales with its speed; at the crossbow's speed of 15 this gives 12.
        func_70239_b(0.5D);
        field_70251_a = 0;
    }
}
