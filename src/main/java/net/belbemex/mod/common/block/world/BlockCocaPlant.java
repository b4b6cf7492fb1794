/*
 * Makes a plant block that gives its produce only when right-clicked with trimming scissors. On
 * the server it drops one or two produce items, plays a grass step sound, wears the scissors by
 * one point and removes itself; breaking it any other way drops nothing. It has no collision box
 * and is drawn as crossed squares rather than as a full opaque cube.
 */
package net.belbemex.mod.common.block.world;

import java.util.Random;

import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * Coca bush. Cut with trimming scissors it gives one or two cocaine produce and is gone; broken
 * any other way it gives nothing.
 */
public class BlockCocaPlant extends Block {

    public BlockCocaPlant() {
        super(Material.field_151585_k);
        func_149711_c(0.2F);
        func_149663_c("BlockCocaPlant");
        func_149658_d("deci:cocaplant");
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        ItemStack held = player.func_70694_bm();
        // An empty hand or any other item returns false, so the click is not handled here and
        // falls through to normal use.
        if (held == null || held.func_77973_b() != Manager_Items.itemTrimmingScissors) {
            return false;
        }
        // Only the server spawns the drop, damages the scissors and removes the block; both sides
        // still return true, so the click counts as used.
        if (!world.field_72995_K) {
            // nextInt(2) gives 0 or 1, so the stack holds 1 or 2 items.
            ItemStack produce = new ItemStack(Manager_Items.itemCocaineProduce, 1 + world.field_73012_v.nextInt(2));
            world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, produce));
            world.func_72908_a(x + 0.5D, y + 0.5D, z + 0.5D, "step.grass", 1.0F, 1.0F);
            held.func_77972_a(1, player);
            world.func_147468_f(x, y, z);
        }
        return true;
    }

    @Override
    public Item func_149650_a(int meta, Random random, int fortune) {
        // A null item means an ordinary break drops nothing.
        return null;
    }

    @Override
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        // A null collision box lets entities walk through the bush.
        return null;
    }

    /**
     * Drawn as crossed squares, like other plants.
     */
    @Override
    public int func_149645_b() {
        return 1;
    }

    @Override
    public boolean func_149662_c() {
        // Reported as not opaque, so the faces of neighbouring blocks behind the crossed squares
        // are still drawn.
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }
}
