package net.belbemex.mod.common.entity.living.natural;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * A stray dog. Fed meat a dog likes, it is tamed by that player one time in three; a tamed doggo
 * has an owner, wears a collar and never despawns. The tail, wet-fur, collar and skin values are
 * what its renderer draws.
 */
public class EntityDoggo extends EntityTameable {

    private static final int SKIN_COUNT = 3;

    private int skin;

    public EntityDoggo(World world) {
        super(world);
        func_70105_a(0.6F, 0.85F);
        skin = field_70146_Z.nextInt(SKIN_COUNT);
        field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
        field_70714_bg.func_75776_a(8, new EntityAIWander(this, 1.0D));
        field_70714_bg.func_75776_a(9, new EntityAIWatchClosest(this, EntityPlayer.class, 8.0F));
        field_70714_bg.func_75776_a(10, new EntityAILookIdle(this));
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
    }

    @Override
    public boolean func_70650_aV() {
        return true;
    }

    @Override
    protected boolean func_70085_c(EntityPlayer player) {
        ItemStack held = player.func_70694_bm();
        if (func_70909_n() || held == null || !(held.func_77973_b() instanceof ItemFood) || !((ItemFood) held.func_77973_b()).func_77845_h()) {
            return false;
        }
        if (!field_70170_p.field_72995_K) {
            if (!player.field_71075_bZ.field_75098_d) {
                held.field_77994_a--;
                if (held.field_77994_a <= 0) {
                    player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, null);
                }
            }
            if (field_70146_Z.nextInt(3) == 0) {
                func_70903_f(true);
                func_152115_b(player.func_146103_bH().getId().toString());
                player.func_146105_b(new ChatComponentText(EnumChatFormatting.GRAY + "The doggo is yours now!"));
            }
        }
        return true;
    }

    /** Tamed doggos stay; strays may despawn. */
    @Override
    protected boolean func_70692_ba() {
        return !func_70909_n();
    }

    /** A tamed doggo wags higher the healthier it is; a stray's tail hangs low. */
    public float getTailRotation() {
        if (!func_70909_n()) {
            return (float) Math.PI / 5.0F;
        }
        return (0.25F + 0.3F * func_110143_aJ() / func_110138_aP()) * (float) Math.PI;
    }

    public boolean isWolfWet() {
        return func_70090_H();
    }

    /** Wet fur is drawn a quarter darker. */
    public float getShadingWhileWet(float partialTicks) {
        return isWolfWet() ? 0.75F : 1.0F;
    }

    /** Every collar is red (wool colour 14). */
    public int getCollarColor() {
        return 14;
    }

    public int getSkin() {
        return skin;
    }

    @Override
    public void func_70014_b(NBTTagCompound nbt) {
        super.func_70014_b(nbt);
        nbt.func_74768_a("Skin", skin);
    }

    @Override
    public void func_70037_a(NBTTagCompound nbt) {
        super.func_70037_a(nbt);
        skin = nbt.func_74762_e("Skin");
    }

    @Override
    public EntityAgeable func_90011_a(EntityAgeable mate) {
        return new EntityDoggo(field_70170_p);
    }
}
