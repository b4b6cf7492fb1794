package net.belbemex.mod.common.entity.interactive;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * Base of the objects a player places on the ground (landmine, punji sticks, barbed wire,
 * campfire): each server tick it acts on every living entity inside its box, and a player's hit
 * takes it down.
 */
public abstract class EntityInteractive extends Entity {

    public EntityInteractive(World world, float width, float height) {
        super(world);
        func_70105_a(width, height);
    }

    /** What happens to a living entity that is inside the box this tick (server only). */
    protected abstract void onContact(EntityLivingBase entity);

    /** A player hit it: by default it is simply removed. */
    protected void onHitByPlayer(EntityPlayer player) {
        func_70106_y();
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (!field_70170_p.field_72995_K) {
            List entities = field_70170_p.func_72872_a(EntityLivingBase.class, field_70121_D);
            for (Object o : entities) {
                if (!field_70128_L) {
                    onContact((EntityLivingBase) o);
                }
            }
        }
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (!field_70170_p.field_72995_K && !field_70128_L && source.func_76346_g() instanceof EntityPlayer) {
            onHitByPlayer((EntityPlayer) source.func_76346_g());
        }
        return true;
    }

    @Override
    public boolean func_70067_L() {
        return true;
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    protected void func_70037_a(NBTTagCompound nbt) {
    }

    @Override
    protected void func_70014_b(NBTTagCompound nbt) {
    }
}
