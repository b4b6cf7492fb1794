package net.belbemex.mod.common.block.interactive;

import java.util.Random;

import net.belbemex.mod.common.entity.blockentities.TileEntityLockableBase;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * A locked door. The lock lives in a TileEntityLockableBase in the lower half; a player opens the
 * lock with a lockpick, and only a creative player swings the door itself. Broken, the lower half
 * gives the plain door item.
 */
public class BlockLockableDoor extends BlockDoorDeci implements ITileEntityProvider {

    /** Number of pins in each new lock. */
    public static final int LOCK_LENGTH = 5;

    private final Item doorItem;

    public BlockLockableDoor(Item doorItem, String upperTexture, String lowerTexture) {
        super(upperTexture, lowerTexture, "deci:block.door.open.metal");
        this.doorItem = doorItem;
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        int lowerY = (world.func_72805_g(x, y, z) & 8) != 0 ? y - 1 : y;
        TileEntity lock = world.func_147438_o(x, lowerY, z);
        if (lock instanceof TileEntityLockableBase) {
            ((TileEntityLockableBase) lock).onBlockActivated(world, x, lowerY, z, player, side);
        }
        if (player.field_71075_bZ.field_75098_d) {
            return super.func_149727_a(world, x, y, z, player, side, hitX, hitY, hitZ);
        }
        return true;
    }

    @Override
    public Item func_149650_a(int meta, Random random, int fortune) {
        return (meta & 8) != 0 ? null : doorItem;
    }

    /**
     * Only the lower half holds the lock.
     */
    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return (meta & 8) != 0 ? null : new TileEntityLockableBase(LOCK_LENGTH);
    }
}
