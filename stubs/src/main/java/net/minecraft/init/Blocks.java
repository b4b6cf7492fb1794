/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.init.Blocks (see README, "Stand-ins"): only the members the project calls.
 * Also makes a few more vanilla blocks known to Block.func_149684_b by name.
 */
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAnvil;
import net.minecraft.block.BlockBrewingStand;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockDispenser;
import net.minecraft.block.BlockDropper;
import net.minecraft.block.BlockEnchantmentTable;
import net.minecraft.block.BlockEnderChest;
import net.minecraft.block.BlockFurnace;
import net.minecraft.block.BlockHopper;
import net.minecraft.block.BlockJukebox;
import net.minecraft.block.BlockWorkbench;
import net.minecraft.block.material.Material;

/**
 * The slabs and piston_extension are plain Block objects here, not the vanilla slab and
 * moving-piston classes, so they have none of those classes' behaviour.
 */
public class Blocks
{
    /** air */
    public static final Block field_150350_a = named("air", new Block(Material.field_151579_a));
    /** bedrock */
    public static final Block field_150357_h = named("bedrock", new Block(Material.field_151576_e));
    /** stone_slab */
    public static final Block field_150333_U = named("stone_slab", new Block(Material.field_151576_e));
    /** wooden_slab */
    public static final Block field_150376_bx = named("wooden_slab", new Block(Material.field_151575_d));
    /** piston_extension */
    public static final Block field_150326_M = named("piston_extension", new Block(Material.field_151576_e));

    static
    {
        named("stone", new Block(Material.field_151576_e));
        named("grass", new Block(Material.field_151577_b));
        named("dirt", new Block(Material.field_151578_c));
        named("sand", new Block(Material.field_151595_p));
        named("planks", new Block(Material.field_151575_d));
        named("chest", new BlockChest(0));
        named("trapped_chest", new BlockChest(1));
        named("ender_chest", new BlockEnderChest());
        named("furnace", new BlockFurnace(false));
        named("crafting_table", new BlockWorkbench());
        named("hopper", new BlockHopper());
        named("dispenser", new BlockDispenser());
        named("dropper", new BlockDropper());
        named("anvil", new BlockAnvil());
        named("enchanting_table", new BlockEnchantmentTable());
        named("jukebox", new BlockJukebox());
        named("brewing_stand", new BlockBrewingStand());
    }

    private static Block named(String name, Block block)
    {
        block.func_149663_c(name);
        Block.registerName(name, block);
        return block;
    }
}
