/*
 * Exercises the mod's blocks on a hosted server with two players, acting through the first. Each
 * test places blocks with world calls, sets the player up with ready(), then uses or breaks the
 * block. It checks the world, the inventory, the chat text or the player data. The world and
 * player 0 are shared by all tests, so each works in its own x range (10 to 90), and ready()
 * clears what earlier tests left on the player. Items dropped during a test are killed once
 * counted.
 */
package net.belbemex.mod.common.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import host.HostExample;
import net.belbemex.mod.ModHost;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.block.multiblock.Multiblock;
import net.belbemex.mod.common.block.multiblock.MultiblockStats;
import net.belbemex.mod.common.entity.blockentities.TileEntityFallingSupplyDrop;
import net.belbemex.mod.common.entity.blockentities.TileEntityLockableBase;
import net.belbemex.mod.common.managers.Manager_Blocks;
import net.belbemex.mod.common.managers.Manager_Blocks_Props;
import net.belbemex.mod.common.managers.Manager_Items;
import net.belbemex.mod.server.Variables_Server;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class BlocksTest {

    private static HostExample host;
    private static World world;

    @BeforeClass
    public static void start() throws Exception {
        host = ModHost.start("alice", "bob");
        world = host.server.func_130014_f_();
    }

    //The player at the place, holding the stack and nothing else
    private static EntityPlayerMP ready(double x, double z, ItemStack held) {
        // Resets what other tests change on player 0: position at y 64, the sneaking flag, and
        // field_75098_d, which the locked-door, rope and multiblock tests turn on. The whole main
        // inventory is emptied, and slot 0 is selected and given the stack, which may be null.
        EntityPlayerMP p = host.players.get(0);
        p.func_70012_b(x, 64, z, 0F, 0F);
        p.func_70095_a(false);
        p.field_71075_bZ.field_75098_d = false;
        Arrays.fill(p.field_71071_by.field_70462_a, null);
        p.field_71071_by.field_70461_c = 0;
        p.field_71071_by.field_70462_a[0] = held;
        return p;
    }

    private static int count(EntityPlayerMP p, Item item) {
        int n = 0;
        // Sums stack sizes of the item over the main inventory, skipping empty slots, so split
        // stacks count together.
        for (ItemStack s : p.field_71071_by.field_70462_a) {
            n += s != null && s.func_77973_b() == item ? s.field_77994_a : 0;
        }
        return n;
    }

    //The fountain and the pump fill bottles and cans and clean rags (the pump bandages too); an empty hand drinks
    @Test
    public void waterFountainAndPumpRefill() {
        world.func_147449_b(10, 64, 10, Manager_Blocks_Props.blockWaterfountain);
        world.func_147449_b(12, 64, 10, Manager_Blocks_Props.blockWaterpump);
        // A stack of 2 empty bottles: one is filled and one stays, so each count is 1 afterwards.
        EntityPlayerMP alice = ready(10.5, 9.5, new ItemStack(Items.field_151069_bo, 2));
        alice.activateBlock(10, 64, 10, 2);
        assertEquals(1, count(alice, Manager_Items.itemBottledWater));
        assertTrue(alice.getReceivedChatText().contains("You used a Waterfountain to fill an empty Bottle"));
        assertEquals(1, count(alice, Items.field_151069_bo));
        alice.field_71071_by.field_70462_a[0] = new ItemStack(Manager_Items.itemEmptyCan);
        alice.activateBlock(10, 64, 10, 2);
        assertEquals(1, count(alice, Manager_Items.itemCannedWater));
        assertEquals(0, count(alice, Manager_Items.itemEmptyCan));
        alice.field_71071_by.field_70462_a[0] = new ItemStack(Manager_Items.itemRagDirty);
        alice.activateBlock(12, 64, 10, 2);
        assertEquals(1, count(alice, Manager_Items.itemRag));
        alice.field_71071_by.field_70462_a[0] = new ItemStack(Manager_Items.itemBandageDirty);
        alice.activateBlock(12, 64, 10, 2);
        assertEquals(1, count(alice, Manager_Items.itemBandage));
        assertTrue(alice.getReceivedChatText().contains("You used a Waterpump to clean a Dirty Bandage"));

        // With an empty hand each use adds one water: 5 becomes 6 at the fountain, then 7 at the
        // pump.
        DeciPlayerData.get(alice).setWater(5);
        alice.field_71071_by.field_70462_a[0] = null;
        alice.activateBlock(10, 64, 10, 2);
        alice.activateBlock(12, 64, 10, 2);
        assertEquals(7, DeciPlayerData.get(alice).getWater());
    }

    //The generator charges a battery by 20 up to its capacity (and says so) and refuses a full one
    @Test
    public void generatorChargesBatteries() {
        world.func_147449_b(20, 64, 10, Manager_Blocks_Props.blockPowerGenerator);
        ItemStack battery = new ItemStack(Manager_Items.itemBattery);
        Manager_Items.itemBattery.createNBTData(battery);
        // The charge lives in the battery's NBT under amount: from 50, one use gives 70, two more
        // give 90 and then 100, capped rather than 110.
        battery.field_77990_d.func_74768_a("amount", 50);
        EntityPlayerMP alice = ready(20.5, 9.5, battery);
        alice.activateBlock(20, 64, 10, 2);
        assertEquals(70, Manager_Items.itemBattery.getAmount(battery));
        assertTrue(alice.getReceivedChatText().toString(), alice.getReceivedChatText().contains("Battery charged to 70%"));
        alice.activateBlock(20, 64, 10, 2);
        alice.activateBlock(20, 64, 10, 2);
        assertEquals(100, Manager_Items.itemBattery.getAmount(battery));
        assertTrue(alice.getReceivedChatText().contains("Battery charged to 100%"));
        assertFalse(alice.getReceivedChatText().contains("Battery charged to 110%"));
        alice.activateBlock(20, 64, 10, 2);
        assertTrue(alice.getReceivedChatText().contains("This battery is already fully charged!"));
    }

    //A rope top placed in the air hangs rope down to the ground; a sneaking player climbs; cut at the top,
    //the whole rope falls without drops
    @Test
    public void ropeHangsDownAndFallsWhenCut() {
        // A ground block below the rope column at y 63, and a block to hang the rope top from at
        // (30, 70, 11).
        world.func_147449_b(30, 63, 10, Blocks.field_150357_h);
        world.func_147449_b(30, 70, 11, Blocks.field_150357_h);
        EntityPlayerMP alice = ready(30.5, 12.5, new ItemStack(Item.func_150898_a(Manager_Blocks.blockRopeTop)));
        alice.field_71075_bZ.field_75098_d = true;
        // Using face 2 of (30, 70, 11) places the rope top at (30, 70, 10), one block toward
        // smaller z; rope then fills y 64 to 69 down to the ground.
        alice.activateBlock(30, 70, 11, 2);
        assertEquals(Manager_Blocks.blockRopeTop, world.func_147439_a(30, 70, 10));
        for (int y = 64; y < 70; y++) {
            assertEquals(Manager_Blocks.blockRope, world.func_147439_a(30, y, 10));
        }
        alice.func_70095_a(true);
        // func_149670_a on a rope cell with the sneaking player is expected to set field_70181_x
        // to 0.2, the climb.
        Manager_Blocks.blockRope.func_149670_a(world, 30, 65, 10, alice);
        assertEquals(0.2D, alice.field_70181_x, 0.0001D);
        alice.func_70095_a(false);

        // Removing only the top block must clear all six rope cells below it.
        world.func_147468_f(30, 70, 10);
        for (int y = 64; y < 70; y++) {
            assertTrue(world.func_147437_c(30, y, 10));
        }
    }

    //A survival player can't mine the map barrier, even where the server lets players break blocks
    @Test
    public void mapBarrierCannotBeMined() {
        world.func_147449_b(90, 64, 10, Manager_Blocks.blockMapBarrier);
        EntityPlayerMP alice = ready(90.5, 9.5, null);
        // Breaking is enabled just around the attempt and switched off before the assertion, so a
        // failing check doesn't leave the static flag on for later tests.
        Variables_Server.enableBlockBreaking = true;
        alice.breakBlock(90, 64, 10);
        Variables_Server.enableBlockBreaking = false;
        assertEquals(Manager_Blocks.blockMapBarrier, world.func_147439_a(90, 64, 10));
    }

    //A supply drop placed high falls slowly as an entity and lands as the block on the ground
    @Test
    public void supplyDropFallsAndLands() {
        world.func_147449_b(40, 63, 10, Blocks.field_150357_h);
        // Placing the supply drop at y 90 is expected to spawn a TileEntityFallingSupplyDrop
        // entity; the last one in the loaded entity list is kept.
        world.func_147449_b(40, 90, 10, Manager_Blocks.blockSupplyDrop);
        TileEntityFallingSupplyDrop falling = null;
        for (Object o : world.field_72996_f) {
            falling = o instanceof TileEntityFallingSupplyDrop ? (TileEntityFallingSupplyDrop) o : falling;
        }
        assertNotNull(falling);
        // After one server tick the placed block is gone from y 90; the entity then gets up to 400
        // ticks to land and die, leaving the block on the ground at y 64.
        host.server.tick();
        assertTrue(world.func_147437_c(40, 90, 10));
        for (int i = 0; i < 400 && !falling.field_70128_L; i++) {
            host.server.tick();
        }
        assertTrue(falling.field_70128_L);
        assertEquals(Manager_Blocks.blockSupplyDrop, world.func_147439_a(40, 64, 10));
    }

    //A door opens and closes by hand; a locked door opens only for creative players, a lockpick reshuffles its
    //pins; broken it gives the door item
    @Test
    public void doorsAndLockedDoors() {
        // Placed with metadata 0, closed; one hand use turns it to 4 and a second back to 0.
        world.func_147465_d(50, 64, 10, Manager_Blocks.blockDoor_Green_1, 0, 3);
        EntityPlayerMP alice = ready(50.5, 9.5, null);
        alice.activateBlock(50, 64, 10, 2);
        assertEquals(4, world.func_72805_g(50, 64, 10));
        alice.activateBlock(50, 64, 10, 2);
        assertEquals(0, world.func_72805_g(50, 64, 10));

        world.func_147465_d(52, 64, 10, Manager_Blocks.blockDoor_Emergency_1_Locked, 0, 3);
        TileEntityLockableBase lock = (TileEntityLockableBase) world.func_147438_o(52, 64, 10);
        alice.activateBlock(52, 64, 10, 2);
        assertEquals(0, world.func_72805_g(52, 64, 10));
        alice.field_71071_by.field_70462_a[0] = new ItemStack(Manager_Items.itemLockpick);
        // The lockpick doesn't open the door; the pins read afterwards must be exactly the values
        // 0 to 4, each at least once, with no other value.
        alice.activateBlock(52, 64, 10, 2);
        assertEquals(0, world.func_72805_g(52, 64, 10));
        Set<Integer> pins = new HashSet<Integer>();
        for (int i = 0; i < lock.getLockLength(); i++) {
            pins.add(lock.getLockPin(i));
        }
        assertEquals(new HashSet<Integer>(Arrays.asList(0, 1, 2, 3, 4)), pins);
        alice.field_71075_bZ.field_75098_d = true;
        alice.field_71071_by.field_70462_a[0] = null;
        alice.activateBlock(52, 64, 10, 2);
        assertEquals(4, world.func_72805_g(52, 64, 10));
        alice.field_71075_bZ.field_75098_d = false;

        // Broken with drops on; the last live EntityItem in the world is taken as the drop, then
        // killed after the check so it doesn't stay in the world.
        world.func_147480_a(52, 64, 10, true);
        EntityItem drop = null;
        for (Object o : world.field_72996_f) {
            drop = o instanceof EntityItem && !((Entity) o).field_70128_L ? (EntityItem) o : drop;
        }
        assertEquals(Manager_Items.itemDoorEmergency_1, drop.func_92059_d().func_77973_b());
        drop.func_70106_y();
    }

    //Trimming scissors cut a coca bush into one or two produce; a bare hand does nothing
    @Test
    public void cocaPlantIsCutWithScissors() {
        world.func_147449_b(60, 64, 10, Manager_Blocks.blockCocaPlant);
        EntityPlayerMP alice = ready(60.5, 9.5, null);
        alice.activateBlock(60, 64, 10, 2);
        assertEquals(Manager_Blocks.blockCocaPlant, world.func_147439_a(60, 64, 10));
        ItemStack scissors = new ItemStack(Manager_Items.itemTrimmingScissors);
        alice.field_71071_by.field_70462_a[0] = scissors;
        alice.activateBlock(60, 64, 10, 2);
        assertTrue(world.func_147437_c(60, 64, 10));
        int produce = 0;
        // Counts produce from every matching EntityItem in the world and kills each, so the amount
        // doesn't carry over to later scans.
        for (Object o : world.field_72996_f) {
            if (o instanceof EntityItem && ((EntityItem) o).func_92059_d().func_77973_b() == Manager_Items.itemCocaineProduce) {
                produce += ((EntityItem) o).func_92059_d().field_77994_a;
                ((EntityItem) o).func_70106_y();
            }
        }
        assertTrue(produce == 1 || produce == 2);
    }

    //Kits build their fortification block on the ground; a multiblock fills its box when placed, only into air,
    //and goes as a whole when one cell breaks
    @Test
    public void kitsAndMultiblocks() {
        world.func_147449_b(70, 63, 10, Blocks.field_150357_h);
        EntityPlayerMP alice = ready(70.5, 9.5, new ItemStack(Manager_Items.itemKitSandbag, 2));
        // Using the top face (side 1) of the ground block at (70, 63, 10) builds the sandbag stack
        // at y 64 and uses one of the two kits.
        alice.activateBlock(70, 63, 10, 1);
        assertEquals(Manager_Blocks.blockSandbagStack, world.func_147439_a(70, 64, 10));
        assertEquals(1, alice.func_70694_bm().field_77994_a);

        // MultiblockStats(2, 2, 3) gives a box 2 wide in x, 2 high and 3 deep in z, 12 cells. From
        // (79, 63, 9) the box would take in the ground block at (80, 63, 10), so placement is
        // refused. From (80, 64, 10) it spans x 80–81, y 64–65, z 10–12, all air.
        Block tent = new Multiblock(Material.field_151575_d, new MultiblockStats(2, 2, 3));
        world.func_147449_b(80, 63, 10, Blocks.field_150357_h);
        assertFalse(tent.func_149742_c(world, 79, 63, 9));
        assertTrue(tent.func_149742_c(world, 80, 64, 10));
        alice.field_71071_by.field_70462_a[0] = new ItemStack(new ItemBlock(tent));
        alice.field_71075_bZ.field_75098_d = true;
        alice.activateBlock(80, 63, 10, 1);
        int cells = 0;
        for (int x = 80; x < 82; x++) {
            for (int y = 64; y < 66; y++) {
                for (int z = 10; z < 13; z++) {
                    cells += world.func_147439_a(x, y, z) == tent ? 1 : 0;
                }
            }
        }
        assertEquals(12, cells);
        // Breaking the far corner (81, 65, 12) must also clear cells elsewhere in the box, such as
        // the origin (80, 64, 10).
        world.func_147468_f(81, 65, 12);
        assertTrue(world.func_147437_c(80, 64, 10));
        assertTrue(world.func_147437_c(81, 64, 11));
    }
}
