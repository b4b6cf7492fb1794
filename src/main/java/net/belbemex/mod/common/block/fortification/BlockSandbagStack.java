package net.belbemex.mod.common.block.fortification;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Stack of sandbags: a fortification block that grenades break now and then.
 */
public class BlockSandbagStack extends Block {

    public BlockSandbagStack() {
        super(Material.field_151595_p);
        func_149711_c(2.5F);
        func_149752_b(10.0F);
        func_149663_c("BlockSandbagStack");
        func_149658_d("deci:sandbagstack");
    }
}
