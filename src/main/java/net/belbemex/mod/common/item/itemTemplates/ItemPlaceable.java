package net.belbemex.mod.common.item.itemTemplates;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.world.World;

/**
 * An item that is used on the top of a block to put something there: a vehicle (the spawner
 * items), a trap or campfire entity, or a fortification block (the kits). One item is used up per
 * placement, none in creative.
 */
public class ItemPlaceable extends Item {

    /** Puts the thing at the block position x, y, z (above the clicked block); false if it cannot go there. */
    public interface Placement {
        boolean place(World world, int x, int y, int z, EntityPlayer player);
    }

    public interface EntityFactory {
        Entity create(World world, double x, double y, double z);
    }

    /** An entity built at a position (a vehicle, trap or campfire), centred on the block and facing the player's way. */
    public static Placement entityAt(EntityFactory factory) {
        return (world, x, y, z, player) -> {
            Entity entity = factory.create(world, x + 0.5D, y, z + 0.5D);
            entity.field_70177_z = player.field_70177_z;
            return world.func_72838_d(entity);
        };
    }

    /** A block, looked up on use because the blocks are made after the items. Only into air. */
    public static Placement block(Supplier<Block> block) {
        return (world, x, y, z, player) -> world.func_147437_c(x, y, z) && world.func_147449_b(x, y, z, block.get());
    }

    private final Placement placement;

    public ItemPlaceable(Placement placement) {
        this.placement = placement;
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List itemInformation, boolean advanced) {
        itemInformation.add(EnumChatFormatting.GRAY + "Right-click ground " + EnumChatFormatting.RED + "Place");
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        if (side != 1) {
            return false;
        }
        if (!world.field_72995_K && placement.place(world, x, y + 1, z, player) && !player.field_71075_bZ.field_75098_d) {
            --stack.field_77994_a;
        }
        return true;
    }
}
