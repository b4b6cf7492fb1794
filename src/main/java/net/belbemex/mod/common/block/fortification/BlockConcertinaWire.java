package net.belbemex.mod.common.block.fortification;

import net.belbemex.mod.common.managers.Manager_Damage_Sources;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

/**
 * Coil of razor wire. Entities walk into it rather than against it; the living ones are slowed
 * and cut once a second while inside.
 */
public class BlockConcertinaWire extends Block {

    public BlockConcertinaWire() {
        super(Material.field_151573_f);
        func_149711_c(3.0F);
        func_149663_c("BlockConcertinaWire");
        func_149658_d("deci:concertinawire");
    }

    @Override
    public void func_149670_a(World world, int x, int y, int z, Entity entity) {
        if (!world.field_72995_K && entity instanceof EntityLivingBase) {
            EntityLivingBase living = (EntityLivingBase) entity;
            living.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 40, 3));
            if (living.field_70173_aa % 20 == 0) {
                living.func_70097_a(Manager_Damage_Sources.barbedWire, 2.0F);
            }
        }
    }

    /**
     * No collision box, so entities end up inside the wire.
     */
    @Override
    public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
        return null;
    }

    /**
     * Drawn as crossed squares, like a web.
     */
    @Override
    public int func_149645_b() {
        return 1;
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }
}
