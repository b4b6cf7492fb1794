/*
 * Creates and registers the mod's standalone blocks. init() first runs the props, building and
 * emitter sub-managers, then builds each block, stores it in a static field and registers it with
 * GameRegistry. Each block's registry name is its unlocalized name minus its first five
 * characters, which strips the "tile." prefix Block adds. So the name a block is given decides the
 * name it is registered under. The fields stay null until init() has run, so anything reading them
 * must come after that call.
 */
package net.belbemex.mod.common.managers;

import cpw.mods.fml.common.registry.GameRegistry;

import net.belbemex.mod.common.block.building.BlockMapBarrier;
import net.belbemex.mod.common.block.fortification.BlockConcertinaWire;
import net.belbemex.mod.common.block.fortification.BlockMetalWall;
import net.belbemex.mod.common.block.fortification.BlockPackagedCocaineStack;
import net.belbemex.mod.common.block.fortification.BlockSandbagStack;
import net.belbemex.mod.common.block.fortification.BlockSandbagStackBeige;
import net.belbemex.mod.common.block.fortification.BlockStorageCrate;
import net.belbemex.mod.common.block.interactive.BlockDoorDeci;
import net.belbemex.mod.common.block.interactive.BlockLockableDoor;
import net.belbemex.mod.common.block.interactive.BlockRope;
import net.belbemex.mod.common.block.interactive.BlockRopeTop;
import net.belbemex.mod.common.block.loot.BlockSupplyDrop;
import net.belbemex.mod.common.block.world.BlockCocaPlant;
import net.minecraft.block.Block;

public class Manager_Blocks {

    /**
     * Each field is assigned once in init() and holds exactly the instance registered there.
     */
    public static Block blockSupplyDrop;
    public static Block blockMapBarrier;
    public static Block blockConcertinaWire;
    public static Block blockSandbagStack;
    public static Block blockSandbagStackBeige;
    public static Block blockMetalWall;
    public static Block blockCocaPlant;
    public static Block blockStorageCrate;
    public static Block blockDoor_Emergency_1;
    public static Block blockDoor_Emergency_1_Locked;
    public static Block blockDoor_Emergency_2;
    public static Block blockDoor_Emergency_3;
    public static Block blockDoor_Security_1;
    public static Block blockDoor_InfektorSecurity_1;
    public static Block blockDoor_Green_1;
    public static Block blockDoor_Green_2;
    public static Block blockDoor_Green_3;
    public static Block blockDoor_Orange_1;
    public static Block blockDoor_Orange_2;
    public static Block blockDoor_Orange_3;
    public static Block blockDoor_Blue_1;
    public static Block blockDoor_Blue_2;
    public static Block blockDoor_Blue_3;
    public static Block blockDoor_Metal_1;
    public static Block blockDoor_Office_1;

    public static Block blockRope;
    public static Block blockRopeTop;

    public static Block blockPackagedCocaineStack;

    /**
     * Builds and registers every block in a fixed order; the registration order follows the order
     * of the statements here.
     */
    public static void init() {

        // Runs before any block in this class is built, so those sub-managers register their
        // blocks first.
        Manager_Blocks_Props.init();
        Manager_Blocks_Building.init();
        Manager_Blocks_Emitters.init();

        // The blocks up to the storage crate get no func_149663_c call here. Their names come from
        // their own classes, and only a creative tab is chained on.
        blockSupplyDrop = new BlockSupplyDrop()
                .func_149647_a(Manager_Tabs.tabDecimationLoot);
        // Strips the prefix: an unlocalized name "tile.X" registers as "X".
        GameRegistry.registerBlock(blockSupplyDrop, blockSupplyDrop.func_149739_a().substring(5));

        blockMapBarrier = new BlockMapBarrier()
                .func_149647_a(Manager_Tabs.tabDecimationBuildingBlocks);
        GameRegistry.registerBlock(blockMapBarrier, blockMapBarrier.func_149739_a().substring(5));

        blockConcertinaWire = new BlockConcertinaWire()
                .func_149647_a(Manager_Tabs.tabDecimationFortification);
        // Concertina wire, both sandbag stacks, the metal wall and the storage crate share the
        // fortification tab.
        GameRegistry.registerBlock(blockConcertinaWire, blockConcertinaWire.func_149739_a().substring(5));

        blockSandbagStack = new BlockSandbagStack()
                .func_149647_a(Manager_Tabs.tabDecimationFortification);
        GameRegistry.registerBlock(blockSandbagStack, blockSandbagStack.func_149739_a().substring(5));

        blockSandbagStackBeige = new BlockSandbagStackBeige()
                .func_149647_a(Manager_Tabs.tabDecimationFortification);
        GameRegistry.registerBlock(blockSandbagStackBeige, blockSandbagStackBeige.func_149739_a().substring(5));

        blockMetalWall = new BlockMetalWall()
                .func_149647_a(Manager_Tabs.tabDecimationFortification);
        GameRegistry.registerBlock(blockMetalWall, blockMetalWall.func_149739_a().substring(5));

        blockPackagedCocaineStack = new BlockPackagedCocaineStack()
                .func_149647_a(Manager_Tabs.tabDecimationDrugs);
        // The packaged cocaine stack and the coca plant both go in the drugs tab.
        GameRegistry.registerBlock(blockPackagedCocaineStack, blockPackagedCocaineStack.func_149739_a().substring(5));

        blockCocaPlant = new BlockCocaPlant()
                .func_149647_a(Manager_Tabs.tabDecimationDrugs);
        GameRegistry.registerBlock(blockCocaPlant, blockCocaPlant.func_149739_a().substring(5));

        blockStorageCrate = new BlockStorageCrate(0)
                .func_149647_a(Manager_Tabs.tabDecimationFortification);
        // The argument 0 is passed straight to the crate's constructor; this method does nothing
        // else with it.
        GameRegistry.registerBlock(blockStorageCrate, blockStorageCrate.func_149739_a().substring(5));

        //doors
        blockDoor_Emergency_1
                = new BlockDoorDeci("deci:door_emergency_upper_1", "deci:door_emergency_lower_1", "deci:block.door.open.metal")
                .func_149663_c("Door_Emergency_1");
        // Each BlockDoorDeci gets an upper texture, a lower texture and an opening sound name,
        // then a block name. Doors are given no creative tab in this method. For example,
        // "Door_Emergency_1" becomes "tile.Door_Emergency_1" and is registered as
        // "Door_Emergency_1".
        GameRegistry.registerBlock(blockDoor_Emergency_1, blockDoor_Emergency_1.func_149739_a().substring(5));

        blockDoor_Emergency_1_Locked
                = new BlockLockableDoor(Manager_Items.itemDoorEmergency_1, "deci:door_emergency_upper_1", "deci:door_emergency_lower_1")
                .func_149663_c("Door_Emergency_1_Locked");
        // Reads Manager_Items.itemDoorEmergency_1 as it is at this moment, so that field needs its
        // value before init() runs or the door gets null. This door reuses the emergency-1
        // textures and takes no sound string.
        GameRegistry.registerBlock(blockDoor_Emergency_1_Locked, blockDoor_Emergency_1_Locked.func_149739_a().substring(5));

        blockDoor_Emergency_2
                = new BlockDoorDeci("deci:door_emergency_upper_2", "deci:door_emergency_lower_2", "deci:block.door.open.metal")
                .func_149663_c("Door_Emergency_2");
        GameRegistry.registerBlock(blockDoor_Emergency_2, blockDoor_Emergency_2.func_149739_a().substring(5));

        blockDoor_Emergency_3
                = new BlockDoorDeci("deci:door_emergency_upper_3", "deci:door_emergency_lower_3", "deci:block.door.open.metal")
                .func_149663_c("Door_Emergency_3");
        GameRegistry.registerBlock(blockDoor_Emergency_3, blockDoor_Emergency_3.func_149739_a().substring(5));

        blockDoor_Security_1
                = new BlockDoorDeci("deci:door_security_upper_1", "deci:door_security_lower_1", "deci:block.door.open.metal")
                .func_149663_c("Door_security_1");
        // Registered as "Door_security_1", with a lowercase s, exactly as its name string is
        // written. Changing that string changes the registry name.
        GameRegistry.registerBlock(blockDoor_Security_1, blockDoor_Security_1.func_149739_a().substring(5));

        blockDoor_InfektorSecurity_1
                = new BlockDoorDeci("deci:door_infektorsecurity_upper_1", "deci:door_infektorsecurity_lower_1", "deci:block.door.open.metal")
                .func_149663_c("Door_InfektorSecurity_1");
        // Every door from here to Blue_3 passes the same metal opening sound.
        GameRegistry.registerBlock(blockDoor_InfektorSecurity_1, blockDoor_InfektorSecurity_1.func_149739_a().substring(5));

        blockDoor_Green_1
                = new BlockDoorDeci("deci:door_green_upper_1", "deci:door_green_lower_1", "deci:block.door.open.metal")
                .func_149663_c("Door_Green_1");
        GameRegistry.registerBlock(blockDoor_Green_1, blockDoor_Green_1.func_149739_a().substring(5));

        blockDoor_Green_2
                = new BlockDoorDeci("deci:door_green_upper_2", "deci:door_green_lower_2", "deci:block.door.open.metal")
                .func_149663_c("Door_Green_2");
        GameRegistry.registerBlock(blockDoor_Green_2, blockDoor_Green_2.func_149739_a().substring(5));

        blockDoor_Green_3
                = new BlockDoorDeci("deci:door_green_upper_3", "deci:door_green_lower_3", "deci:block.door.open.metal")
                .func_149663_c("Door_Green_3");
        GameRegistry.registerBlock(blockDoor_Green_3, blockDoor_Green_3.func_149739_a().substring(5));

        blockDoor_Orange_1
                = new BlockDoorDeci("deci:door_orange_upper_1", "deci:door_orange_lower_1", "deci:block.door.open.metal")
                .func_149663_c("Door_Orange_1");
        GameRegistry.registerBlock(blockDoor_Orange_1, blockDoor_Orange_1.func_149739_a().substring(5));

        blockDoor_Orange_2
                = new BlockDoorDeci("deci:door_orange_upper_2", "deci:door_orange_lower_2", "deci:block.door.open.metal")
                .func_149663_c("Door_Orange_2");
        GameRegistry.registerBlock(blockDoor_Orange_2, blockDoor_Orange_2.func_149739_a().substring(5));

        blockDoor_Orange_3
                = new BlockDoorDeci("deci:door_orange_upper_3", "deci:door_orange_lower_3", "deci:block.door.open.metal")
                .func_149663_c("Door_Orange_3");
        GameRegistry.registerBlock(blockDoor_Orange_3, blockDoor_Orange_3.func_149739_a().substring(5));

        blockDoor_Blue_1
                = new BlockDoorDeci("deci:door_blue_upper_1", "deci:door_blue_lower_1", "deci:block.door.open.metal")
                .func_149663_c("Door_Blue_1");
        GameRegistry.registerBlock(blockDoor_Blue_1, blockDoor_Blue_1.func_149739_a().substring(5));

        blockDoor_Blue_2
                = new BlockDoorDeci("deci:door_blue_upper_2", "deci:door_blue_lower_2", "deci:block.door.open.metal")
                .func_149663_c("Door_Blue_2");
        GameRegistry.registerBlock(blockDoor_Blue_2, blockDoor_Blue_2.func_149739_a().substring(5));

        blockDoor_Blue_3
                = new BlockDoorDeci("deci:door_blue_upper_3", "deci:door_blue_lower_3", "deci:block.door.open.metal")
                .func_149663_c("Door_Blue_3");
        GameRegistry.registerBlock(blockDoor_Blue_3, blockDoor_Blue_3.func_149739_a().substring(5));

        blockDoor_Metal_1
                = new BlockDoorDeci("deci:door_metal_upper_1", "deci:door_metal_lower_1", "deci:block.door.open.scrap")
                .func_149663_c("Door_Metal_1");
        // The metal door passes the scrap opening sound instead of the metal one used by the doors
        // above.
        GameRegistry.registerBlock(blockDoor_Metal_1, blockDoor_Metal_1.func_149739_a().substring(5));

        blockDoor_Office_1
                = new BlockDoorDeci("deci:door_office_upper_1", "deci:door_office_lower_1", "deci:block.door.open.wood")
                .func_149663_c("Door_Office_1");
        // The office door passes the wood opening sound.
        GameRegistry.registerBlock(blockDoor_Office_1, blockDoor_Office_1.func_149739_a().substring(5));

        // Each setter in the chain returns the block, so the field receives the fully configured
        // rope. The name is set before registration because the registry name is read from it.
        blockRope
                = new BlockRope()
                .func_149663_c("BlockRope")
                .func_149658_d("deci:rope")
                .func_149647_a(Manager_Tabs.tabDecimationBuildingBlocks);
        // Registered as "BlockRope" once the five-character prefix is removed.
        GameRegistry.registerBlock(blockRope, blockRope.func_149739_a().substring(5));

        blockRopeTop
                = new BlockRopeTop()
                .func_149663_c("BlockRopeTop")
                .func_149658_d("deci:rope_top")
                .func_149647_a(Manager_Tabs.tabDecimationBuildingBlocks);
        // Registered as "BlockRopeTop" in the same way. Its texture is set separately from the
        // rope's.
        GameRegistry.registerBlock(blockRopeTop, blockRopeTop.func_149739_a().substring(5));
    }

}
