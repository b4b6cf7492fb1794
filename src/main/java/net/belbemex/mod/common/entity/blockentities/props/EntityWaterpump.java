package net.belbemex.mod.common.entity.blockentities.props;

import net.minecraft.tileentity.TileEntity;

/**
 * Tile entity of the water pump block. It keeps no state of its own: the block has render type -1, so
 * this tile entity is what the client draws the model for, facing read from the block metadata.
 */
public class EntityWaterpump extends TileEntity {
}
