package net.belbemex.mod.common.block.fortification;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * A stack of packaged cocaine bricks, placed as a block.
 */
public class BlockPackagedCocaineStack extends Block {

    public BlockPackagedCocaineStack() {
        super(Material.field_151580_n);
        func_149711_c(0.8F);
        func_149663_c("BlockPackagedCocaineStack");
        func_149658_d("deci:packagedcocainestack");
    }
}
