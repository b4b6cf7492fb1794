/*
 * Inherits the sandbag stack's material, hardness and resistance, with its own name and beige
 * texture.
 */
package net.belbemex.mod.common.block.fortification;

/**
 * The sandbag stack in beige.
 */
public class BlockSandbagStackBeige extends BlockSandbagStack {

    public BlockSandbagStackBeige() {
        func_149663_c("BlockSandbagStackBeige");
        func_149658_d("deci:sandbagstack_beige");
    }
}
