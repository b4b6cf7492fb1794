package net.belbemex.mod.utilities.utils;

import net.belbemex.mod.common.block.fortification.BlockMetalWall;
import net.belbemex.mod.common.block.fortification.BlockSandbagStack;
import net.belbemex.mod.common.block.fortification.BlockSandbagStackBeige;
import net.minecraft.block.Block;

public class Utils_Server
{
    /**
     * The fortification blocks that may be broken and placed inside a turf: sandbags (both colours)
     * and metal walls.
     */
    public static boolean isTurfBlock(Block givenBlock)
    {
        return givenBlock instanceof BlockSandbagStack || givenBlock instanceof BlockSandbagStackBeige || givenBlock instanceof BlockMetalWall;
    }
}
