package net.belbemex.mod.common.entity.projectile;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Explosion;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

/**
 * Rocket from the rocket launcher. It flies almost straight, trailing smoke, and explodes on the
 * first block or living entity it meets, without breaking blocks.
 */
public class EntityRocket extends EntityThrowable {

    public EntityRocket(World world) {
        super(world);
    }

    public EntityRocket(World world, EntityPlayer shooter, float speed) {
        super(world, shooter);
        func_70186_c(field_70159_w, field_70181_x, field_70179_y, speed, 0.5F);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        field_70170_p.func_72869_a("smoke", field_70165_t, field_70163_u, field_70161_v, 0.0D, 0.0D, 0.0D);
    }

    /** Barely any drop over its flight. */
    @Override
    protected float func_70185_h() {
        return 0.005F;
    }

    @Override
    protected void func_70184_a(MovingObjectPosition hit) {
        if (!field_70170_p.field_72995_K) {
            Decimation.mainNetworkChannel.sendToAll(new Message_Explosion(field_70165_t, field_70163_u, field_70161_v));
            field_70170_p.func_72885_a(this, field_70165_t, field_70163_u, field_70161_v, 4.0F, false, false);
            func_70106_y();
        }
    }
}
