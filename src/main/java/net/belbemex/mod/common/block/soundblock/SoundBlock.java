package net.belbemex.mod.common.block.soundblock;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.world.World;

/**
 * Ambient sound emitter: plays "deci:" + its sound key at the block now and then while players are
 * near (car alarm, alarm, shooting range).
 */
public class SoundBlock extends Block {

    private final String soundKey;

    public SoundBlock(Material material, String soundKey) {
        super(material);
        this.soundKey = soundKey;
        func_149711_c(1.5F);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149734_b(World world, int x, int y, int z, Random random) {
        if (random.nextInt(40) == 0) {
            world.func_72980_b(x + 0.5D, y + 0.5D, z + 0.5D, "deci:" + soundKey, 1.0F, 1.0F, false);
        }
    }
}
