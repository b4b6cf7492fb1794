package net.belbemex.mod.common.entity.blockentities.props;

import net.minecraft.tileentity.TileEntity;

/**
 * Tile entity of the water fountain block. It keeps no state of its own: the block has render type -1, so
 * this tile entity is what the client draws the model for, facing read from the block metadata.
 */
public class EntityWaterfountain extends TileEntity {
}
