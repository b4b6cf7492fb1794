package net.belbemex.mod.common.entity.interactive;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.managers.Manager_Damage_Sources;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Explosion;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Buried landmine. Armed two seconds after it is placed, it goes off when a living entity steps
 * on it, or when a player hits it: the one on it takes 20 landmine damage and the blast hurts
 * everything around, without breaking blocks.
 */
public class EntityLandmine extends EntityInteractive {

    private static final int ARM_TICKS = 40;

    public EntityLandmine(World world) {
        super(world, 0.6F, 0.1F);
    }

    public EntityLandmine(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    @Override
    protected void onContact(EntityLivingBase entity) {
        if (field_70173_aa >= ARM_TICKS) {
            entity.func_70097_a(Manager_Damage_Sources.landMine, 20.0F);
            explode();
        }
    }

    @Override
    protected void onHitByPlayer(EntityPlayer player) {
        explode();
    }

    private void explode() {
        func_70106_y();
        Decimation.mainNetworkChannel.sendToAll(new Message_Explosion(field_70165_t, field_70163_u, field_70161_v));
        field_70170_p.func_72885_a(this, field_70165_t, field_70163_u, field_70161_v, 3.0F, false, false);
    }
}
