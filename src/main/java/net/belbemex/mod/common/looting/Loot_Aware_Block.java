package net.belbemex.mod.common.looting;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * A lootable block that is told when a player has finished looting it (the loot screen closed or
 * the player died), while it still stands at that position.
 */
public interface Loot_Aware_Block {

    void onLoot(EntityPlayer player, World world, int x, int y, int z);

}
