/*
 * Builds three sound-emitting blocks and registers each with GameRegistry right after it is
 * created. Each is a SoundBlock on the same material with its own sound key, put through a chain
 * of setter calls with its texture and name strings, and placed in the Manager_Tabs sound-block
 * tab. The static fields stay null until init has run.
 */
package net.belbemex.mod.common.managers;

import cpw.mods.fml.common.registry.GameRegistry;

import net.belbemex.mod.common.block.soundblock.SoundBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

public class Manager_Blocks_Emitters {

    public static Block blockSBCarAlarm;
    public static Block blockSBAlarm;
    public static Block blockSBRange;

    public static void init() {

        blockSBCarAlarm = new SoundBlock(Material.field_151576_e, "soundblock.street.caralarm").func_149658_d("deci:soundblock_caralarm").func_149663_c("BlockSoundBlock_CarAlarm").func_149647_a(Manager_Tabs.tabDecimationSoundBlocks);
        // The registry name is whatever func_149739_a returns with its first five characters cut
        // off, so substring(5) throws if that string is shorter than five characters.
        GameRegistry.registerBlock(blockSBCarAlarm, blockSBCarAlarm.func_149739_a().substring(5));

        blockSBAlarm = new SoundBlock(Material.field_151576_e, "soundblock.street.alarm").func_149658_d("deci:soundblock_alarm").func_149663_c("BlockSoundBlock_Alarm").func_149647_a(Manager_Tabs.tabDecimationSoundBlocks);
        GameRegistry.registerBlock(blockSBAlarm, blockSBAlarm.func_149739_a().substring(5));

        blockSBRange = new SoundBlock(Material.field_151576_e, "soundblock.street.range").func_149658_d("deci:soundblock_range").func_149663_c("BlockSoundBlock_Range").func_149647_a(Manager_Tabs.tabDecimationSoundBlocks);
        GameRegistry.registerBlock(blockSBRange, blockSBRange.func_149739_a().substring(5));

    }

}
