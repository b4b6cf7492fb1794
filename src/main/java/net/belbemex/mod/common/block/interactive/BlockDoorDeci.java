/*
 * A wooden door block that uses its own two textures and plays a configured sound whenever the
 * vanilla door logic handles a click. The three strings are fixed at construction. On the client,
 * the two textures are registered as icons, and the icon lookup picks one per half from the
 * metadata. Breaking the door yields no item.
 */
package net.belbemex.mod.common.block.interactive;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.BlockDoor;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

/**
 * A door with its own upper and lower textures and its own opening sound. Opened by hand like a
 * wooden door; it drops nothing when broken.
 */
public class BlockDoorDeci extends BlockDoor {

    private final String upperTexture;
    private final String lowerTexture;
    private final String openSound;

    @SideOnly(Side.CLIENT)
    private IIcon upperIcon;
    @SideOnly(Side.CLIENT)
    private IIcon lowerIcon;

    public BlockDoorDeci(String upperTexture, String lowerTexture, String openSound) {
        super(Material.field_151575_d);
        this.upperTexture = upperTexture;
        this.lowerTexture = lowerTexture;
        this.openSound = openSound;
        func_149711_c(5.0F);
        func_149649_H();
    }

    @Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        // The vanilla toggle runs first; the extra sound plays only when it reports the click as
        // handled, at the block's centre, at full volume and normal pitch.
        boolean handled = super.func_149727_a(world, x, y, z, player, side, hitX, hitY, hitZ);
        if (handled) {
            world.func_72908_a(x + 0.5D, y + 0.5D, z + 0.5D, openSound, 1.0F, 1.0F);
        }
        return handled;
    }

    @Override
    public Item func_149650_a(int meta, Random random, int fortune) {
        // With no item returned, neither half drops anything.
        return null;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister register) {
        upperIcon = register.func_94245_a(upperTexture);
        lowerIcon = register.func_94245_a(lowerTexture);
        // The lower icon also serves as the block's default icon.
        field_149761_L = lowerIcon;
    }

    /**
     * Metadata bit 8 marks the upper half of a door.
     */
    @Override
    @SideOnly(Side.CLIENT)
    public IIcon func_149691_a(int side, int meta) {
        return (meta & 8) != 0 ? upperIcon : lowerIcon;
    }
}
