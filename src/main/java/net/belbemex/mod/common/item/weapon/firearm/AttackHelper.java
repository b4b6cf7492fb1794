package net.belbemex.mod.common.item.weapon.firearm;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

/**
 * The hitscan shot of a gun, run on the server once per projectile (once per pellet for shotguns).
 */
public class AttackHelper {

    /** Distance between the points tested along the shot, in blocks. */
    private static final double STEP = 0.1D;

    private final ItemGun gun;

    public AttackHelper(ItemGun gun) {
        this.gun = gun;
    }

    /**
     * Traces a line from the player's eyes along the look, turned up by pitch and aside by yaw
     * degrees (recoil plus spread), for at most reach blocks or up to the first solid block. The
     * first entity on it that can be hit (a living entity, a vehicle or its seat) takes the gun's
     * damage as "gunDeci" damage caused by the player, which the damage rules in CommonEvents and
     * the vehicles recognise. Hit immunity is cleared first so that fast fire and pellets all count.
     */
    public void attack(EntityPlayer player, double reach, float pitch, float yaw) {
        World world = player.field_70170_p;
        float rotYaw = (player.field_70177_z + yaw) * (float) Math.PI / 180.0F;
        float rotPitch = (player.field_70125_A - pitch) * (float) Math.PI / 180.0F;
        double dx = -MathHelper.func_76126_a(rotYaw) * MathHelper.func_76134_b(rotPitch);
        double dy = -MathHelper.func_76126_a(rotPitch);
        double dz = MathHelper.func_76134_b(rotYaw) * MathHelper.func_76134_b(rotPitch);
        Vec3 from = Vec3.func_72443_a(player.field_70165_t, player.field_70163_u + player.func_70047_e(), player.field_70161_v);
        Vec3 to = from.func_72441_c(dx * reach, dy * reach, dz * reach);

        MovingObjectPosition block = world.func_72933_a(from, to);
        double range = block != null ? from.func_72438_d(block.field_72307_f) : reach;

        List candidates = world.func_72839_b(player, AxisAlignedBB.func_72330_a(
                Math.min(from.field_72450_a, to.field_72450_a), Math.min(from.field_72448_b, to.field_72448_b), Math.min(from.field_72449_c, to.field_72449_c),
                Math.max(from.field_72450_a, to.field_72450_a), Math.max(from.field_72448_b, to.field_72448_b), Math.max(from.field_72449_c, to.field_72449_c))
                .func_72314_b(1.0D, 1.0D, 1.0D));
        for (double d = 0.0D; d <= range; d += STEP) {
            Vec3 point = from.func_72441_c(dx * d, dy * d, dz * d);
            for (Object o : candidates) {
                Entity entity = (Entity) o;
                // The shooter's own mount (a vehicle seat) is not in the way.
                if (entity != player.field_70154_o && entity.func_70067_L() && entity.field_70121_D.func_72318_a(point)) {
                    entity.field_70172_ad = 0;
                    entity.func_70097_a(new EntityDamageSource("gunDeci", player).func_76348_h(), gun.stats.damage);
                    return;
                }
            }
        }
    }
}
