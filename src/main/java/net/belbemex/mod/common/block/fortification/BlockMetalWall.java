package net.belbemex.mod.common.block.fortification;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

/**
 * Metal wall: the toughest fortification block; grenades rarely break it.
 */
public class BlockMetalWall extends Block {

    public BlockMetalWall() {
        super(Material.field_151573_f);
        func_149711_c(5.0F);
        func_149752_b(30.0F);
        func_149663_c("BlockMetalWall");
        func_149658_d("deci:metalwall");
    }
}
