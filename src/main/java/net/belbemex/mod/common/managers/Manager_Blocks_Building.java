package net.belbemex.mod.common.managers;

import cpw.mods.fml.common.registry.GameRegistry;

import net.belbemex.mod.common.block.multiblock.MultiblockTile;
import net.belbemex.mod.common.entity.blockentities.TileEntityLockableBase;
import net.belbemex.mod.common.entity.blockentities.TileEntityLockableContainer;

/**
 * Registers the tile entities behind the building blocks: the locks of lockable doors and
 * containers, and the cells of multiblocks. Called from Manager_Blocks.init, before the doors.
 */
public class Manager_Blocks_Building {

    public static void init() {
        GameRegistry.registerTileEntity(TileEntityLockableBase.class, "TileEntityLockableBase");
        GameRegistry.registerTileEntity(TileEntityLockableContainer.class, "TileEntityLockableContainer");
        GameRegistry.registerTileEntity(MultiblockTile.class, "MultiblockTile");
    }

}
