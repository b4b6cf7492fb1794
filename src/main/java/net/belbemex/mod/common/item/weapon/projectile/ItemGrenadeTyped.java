package net.belbemex.mod.common.item.weapon.projectile;

import net.belbemex.mod.common.DeciPlayerData;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * A grenade that throws its own kind of grenade entity (stun, tear gas) instead of the frag
 * grenade; aiming, throw force and the throw message are ItemGrenade's.
 */
public class ItemGrenadeTyped extends ItemGrenade {

    public interface Thrower {
        Entity create(World world, EntityLivingBase thrower, double force, int fuseLength);
    }

    private final Thrower thrower;

    public ItemGrenadeTyped(Thrower thrower) {
        this.thrower = thrower;
    }

    @Override
    public void onGrenadeThrown(ItemStack itemstack, World world, EntityPlayer player, double force) {
        DeciPlayerData playerData = DeciPlayerData.get(player);
        if (itemstack.func_77973_b() == this && playerData.getPickupTimer() <= 0) {
            player.func_71038_i();
            // The same 34-tick fuse as the frag grenade.
            world.func_72838_d(thrower.create(world, player, force, 34));
            if (!player.field_71075_bZ.field_75098_d) {
                player.func_70694_bm().field_77994_a--;
                playerData.syncPlayerInventoryGlobally();
            }
        }
    }
}
