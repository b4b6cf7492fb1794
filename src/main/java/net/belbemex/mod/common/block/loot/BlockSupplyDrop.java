package net.belbemex.mod.common.block.loot;

import net.belbemex.mod.common.entity.blockentities.TileEntityFallingSupplyDrop;
import net.belbemex.mod.common.looting.Loot_Aware_Block;
import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Supply drop crate. Placed in the air it falls slowly as a TileEntityFallingSupplyDrop; once on
 * the ground it is a loot block that disappears after it has been looted.
 */
public class BlockSupplyDrop extends Block implements Loot_Aware_Block {

    public BlockSupplyDrop() {
        super(Material.field_151575_d);
        func_149711_c(2.0F);
        func_149663_c("BlockSupplyDrop");
        func_149658_d("deci:supplydrop");
    }

    @Override
    public void func_149726_b(World world, int x, int y, int z) {
        tryToFall(world, x, y, z);
    }

    @Override
    public void func_149695_a(World world, int x, int y, int z, Block neighbor) {
        tryToFall(world, x, y, z);
    }

    /**
     * Starts the fall when nothing holds the crate up. The block stays until the falling entity's
     * first tick removes it.
     */
    private void tryToFall(World world, int x, int y, int z) {
        if (!world.field_72995_K && y > 0 && BlockFalling.func_149831_e(world, x, y - 1, z)) {
            world.func_72838_d(new TileEntityFallingSupplyDrop(world, x + 0.5F, y + 0.5F, z + 0.5F));
        }
    }

    /**
     * A supply drop is looted once: it is gone when the player closes its loot.
     */
    @Override
    public void onLoot(EntityPlayer player, World world, int x, int y, int z) {
        world.func_147468_f(x, y, z);
    }
}
