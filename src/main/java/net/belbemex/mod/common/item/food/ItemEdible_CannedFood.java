/*
 * Food item that, when finished, applies its own food values, plays a burp, gives back an empty
 * can and then runs func_77849_c. Eating starts only when player.func_71043_e accepts the
 * alwaysEdible flag. The amount, saturation and wolf flag passed to the constructor go straight to
 * ItemFood.
 */
package net.belbemex.mod.common.item.food;

import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEdible_CannedFood extends ItemFood
{
    private static final String __OBFID = "CL_00000036";
    private boolean alwaysEdible;
    private int potionId;
    private int potionDuration;
    private int potionAmplifier;
    private float potionEffectProbability;

    public ItemEdible_CannedFood(int amount, float saturation, boolean isWolfFood) 
    {
        super(amount, saturation, isWolfFood);
    }
    
    public ItemStack func_77659_a(ItemStack itemstack, World world, EntityPlayer player)
    {
        if (player.func_71043_e(this.alwaysEdible))
        {
            player.func_71008_a(itemstack, this.func_77626_a(itemstack));
        }

        return itemstack;
    }

    public ItemStack func_77654_b(ItemStack itemstack, World world, EntityPlayer player)
    {
        --itemstack.field_77994_a;
        player.func_71024_bL().func_151686_a(this, itemstack);
        // Pitch is nextFloat() * 0.1 + 0.9, so it falls in [0.9, 1.0); a roll of 0.5 gives 0.95.
        world.func_72956_a(player, "random.burp", 0.5F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);
        // The empty can is added even when this was the last item, so eating a stack of 1 leaves
        // the player holding the can.
        player.field_71071_by.func_70441_a(new ItemStack(Manager_Items.itemEmptyCan));

        this.func_77849_c(itemstack, world, player);

        return itemstack;
    }

}
