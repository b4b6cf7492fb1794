package net.belbemex.mod.common.block.fortification;

import net.minecraft.block.BlockChest;

/**
 * Storage crate: a chest that opens only in its owner's turf or a safe zone (see
 * Handler_Server_Events) and that grenades can break.
 */
public class BlockStorageCrate extends BlockChest {

    /**
     * @param type the chest type passed on to BlockChest (0 plain).
     */
    public BlockStorageCrate(int type) {
        super(type);
        func_149711_c(2.5F);
        func_149663_c("BlockStorageCrate");
        func_149658_d("deci:storagecrate");
    }
}
