/*
 * Creates the three prop blocks, gives each a texture under the "deci" domain and the
 * building-blocks creative tab, stores them in the static fields and registers them, then
 * registers the tile entity class behind each. The fields stay null until init has run, and
 * Manager_Tabs must already hold its tab.
 */
package net.belbemex.mod.common.managers;

import cpw.mods.fml.common.registry.GameRegistry;

import net.belbemex.mod.common.block.props.BlockPowerGenerator;
import net.belbemex.mod.common.block.props.BlockWaterfountain;
import net.belbemex.mod.common.block.props.BlockWaterpump;
import net.belbemex.mod.common.entity.blockentities.props.EntityPowerGenerator;
import net.belbemex.mod.common.entity.blockentities.props.EntityWaterfountain;
import net.belbemex.mod.common.entity.blockentities.props.EntityWaterpump;
import net.minecraft.block.Block;

/**
 * Registers the prop blocks (power generator, water fountain, water pump) and their tile entities.
 * Called from Manager_Blocks.init.
 */
public class Manager_Blocks_Props {

    public static Block blockPowerGenerator;
    public static Block blockWaterfountain;
    public static Block blockWaterpump;

    public static void init() {
        // Each block names itself in its constructor; the registry name drops the "tile." prefix.
        blockPowerGenerator = new BlockPowerGenerator().func_149658_d("deci:powergenerator")
                .func_149647_a(Manager_Tabs.tabDecimationBuildingBlocks);
        // func_149739_a returns the unlocalized name with its five-character "tile." prefix, so a
        // block named "tile.x" registers as "x".
        GameRegistry.registerBlock(blockPowerGenerator, blockPowerGenerator.func_149739_a().substring(5));

        blockWaterfountain = new BlockWaterfountain().func_149658_d("deci:waterfountain")
                .func_149647_a(Manager_Tabs.tabDecimationBuildingBlocks);
        GameRegistry.registerBlock(blockWaterfountain, blockWaterfountain.func_149739_a().substring(5));

        blockWaterpump = new BlockWaterpump().func_149658_d("deci:waterpump")
                .func_149647_a(Manager_Tabs.tabDecimationBuildingBlocks);
        GameRegistry.registerBlock(blockWaterpump, blockWaterpump.func_149739_a().substring(5));

        // These strings are the ids saved with each tile, so renaming one stops tiles saved under
        // the old id from loading.
        GameRegistry.registerTileEntity(EntityPowerGenerator.class, "EntityPowerGenerator");
        GameRegistry.registerTileEntity(EntityWaterfountain.class, "EntityWaterfountain");
        GameRegistry.registerTileEntity(EntityWaterpump.class, "EntityWaterpump");
    }

}
