/*
 * Defines a riot shield melee item whose defence state is an int "defence" in the stack's tag: 0
 * means off and nonzero means on. Using the item toggles the flag through switchDefence, which
 * creates the tag first if it is missing. On each func_77663_a call, the stack shrinks once its
 * damage reaches the maximum. Otherwise the tag is ensured, and if the stack is the player's held
 * item, defence on calls func_70095_a(true), and stance 2 from DeciPlayerData clears the flag.
 */
package net.belbemex.mod.common.item.weapon.melee;

import java.util.List;

import net.belbemex.mod.common.DeciPlayerData;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class ItemRiotshield extends ItemMelee {
    /**
     * Static texture locations for three damaged shield looks, numbered 0 to 2.
     */
    public static ResourceLocation riotShieldDamaged_0 = new ResourceLocation("deci:textures/model/items/riotshield_damaged_0.png");
    public static ResourceLocation riotShieldDamaged_1 = new ResourceLocation("deci:textures/model/items/riotshield_damaged_1.png");
    public static ResourceLocation riotShieldDamaged_2 = new ResourceLocation("deci:textures/model/items/riotshield_damaged_2.png");

    public ItemRiotshield() {
        super(255, 1);
        this.func_77625_d(1);
        // 255 is the limit that func_77663_a compares the stack's damage against before shrinking
        // the stack.
        func_77656_e(255);
        this.func_77645_m();
    }

    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        itemInformation.add(EnumChatFormatting.GRAY + "Melee Weapon");
        itemInformation.add(EnumChatFormatting.GRAY + "Temporary body defence against Firearms");
        itemInformation.add(EnumChatFormatting.GRAY + "Damage " + EnumChatFormatting.RED + this.getDamageValue());
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int slot, boolean selected) {
        // At or past maximum damage, for example 255 of 255, the count drops by one and the rest
        // of the update is skipped.
        if (getDamage(stack) >= stack.func_77958_k()) {
            stack.field_77994_a--;
            return;
        }
        // Ensures the tag exists before the defence read and the stance reset below touch it.
        if (stack.field_77990_d == null) {
            createNBTData(stack);
        }
        if (entityIn instanceof EntityPlayer) {
            EntityPlayer thePlayer = (EntityPlayer) entityIn;
            DeciPlayerData data = DeciPlayerData.get(thePlayer);
            if (thePlayer.func_70694_bm() == stack) {
                // Only the held shield acts: defence is read from it, and the stance reset below
                // writes to it.
                ItemRiotshield theShield = (ItemRiotshield) stack.func_77973_b();
                if (theShield.isHoldingInDefence(stack)) {
                    thePlayer.func_70095_a(true);
                }
                // Stance 2 forces defence off, writing to the held stack's tag, created above.
                if (data.getStance() == 2) {
                    thePlayer.func_70694_bm().field_77990_d.func_74768_a("defence", 0);
                }
            }
        }
    }

    public ItemStack func_77659_a(ItemStack itemStackIn, World worldIn, EntityPlayer player) {
        // Returns the same stack, so using the item changes only its tag and never swaps the held
        // item.
        switchDefence(itemStackIn, player);

        return itemStackIn;
    }

    public void createNBTData(ItemStack stack) {
        // Replaces any existing tag with a fresh one, so it is called only where the tag is null.
        stack.func_77982_d(new NBTTagCompound());
        stack.field_77990_d.func_74768_a("defence", 0);
    }

    public boolean isHoldingInDefence(ItemStack stack) {
        // Requires a non-null tag, as func_77663_a ensures; any nonzero value counts as defence.
        return stack.field_77990_d.func_74762_e("defence") != 0;
    }

    public void switchDefence(ItemStack stack, Entity theEntity) {
        if (stack.field_77990_d == null)
            this.createNBTData(stack);
        // Toggles the flag: 0 becomes 1, and any other value becomes 0.
        if (stack.field_77990_d.func_74762_e("defence") == 0)
            stack.field_77990_d.func_74768_a("defence", 1);
        else
            stack.field_77990_d.func_74768_a("defence", 0);
    }
}
