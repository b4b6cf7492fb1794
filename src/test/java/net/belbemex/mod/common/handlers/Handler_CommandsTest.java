/*
 * Types /deci commands on a running server and checks the results. ServerHost.start runs once;
 * type sends a command as a player and returns the chat text sent back. Tests check that text, the
 * player's DeciPlayerData, world blocks, and properties files read from the working directory.
 * Alice is the operator for every command and bob the player without permission. The tests share
 * alice's data and the files, so later tests can see earlier changes. The file checks expect exact
 * contents, so they rely on those files starting empty.
 */
package net.belbemex.mod.common.handlers;

import static net.belbemex.mod.server.ServerHost.alice;
import static net.belbemex.mod.server.ServerHost.bob;
import static net.belbemex.mod.server.ServerHost.host;
import static net.belbemex.mod.server.ServerHost.moveTo;
import static net.belbemex.mod.server.ServerHost.read;
import static net.belbemex.mod.server.ServerHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.managers.Manager_Blocks;
import net.belbemex.mod.server.ServerHost;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

/**
 * /deci as the operator alice types it, read from the chat, her player data and the files.
 */
public class Handler_CommandsTest {

    @BeforeClass
    public static void start() throws Exception {
        ServerHost.start();
    }

    @Test
    public void helpPagesAndUsage() {
        // There are three help pages, and an out-of-range page such as 9 falls back to page 1.
        assertTrue(type(alice, "/deci help").startsWith("<--- Decimation Commands: (Page 1/3) --->"));
        assertTrue(type(alice, "/deci help 2").startsWith("<--- Decimation Commands: (Page 2/3) --->"));
        assertTrue(type(alice, "/deci help 3").contains("/deci removehumanity - Remove 20 Humanity Points"));
        assertTrue(type(alice, "/deci help 9").startsWith("<--- Decimation Commands: (Page 1/3) --->"));
        assertTrue(type(alice, "/deci").contains("Usage: Unknown Decimation command. Try /deci help"));
        // Lowercase reloadbans is unknown while reloadBans in serverFilesAreReloaded works, so
        // subcommand names are matched case-sensitively.
        assertTrue(type(alice, "/deci reloadbans").contains("Usage: Unknown Decimation command"));
        assertTrue(type(bob, "/deci help").contains("You do not have permission to use this command."));
    }

    @Test
    public void playerDataCommands() {
        DeciPlayerData data = DeciPlayerData.get(alice);
        // The broken leg, 10 caps and 5 health are set first so that heal has something visible to
        // undo: the leg clears and health returns to its maximum.
        data.setConditionBrokenleg(true);
        data.setBottleCaps(10);
        alice.func_70606_j(5.0F);
        assertEquals("You've healed yourself!", type(alice, "/deci heal"));
        assertFalse(data.isLegBroken());
        assertEquals(alice.func_110138_aP(), alice.func_110143_aJ(), 0.0F);
        // addcaps adds 50 (10 to 60), addhumanity adds 20 (50 to 70), and removehumanity takes the
        // 20 back (70 to 50).
        type(alice, "/deci addcaps");
        assertEquals(60, data.getBottleCaps());
        data.setHumanityLevel(50);
        type(alice, "/deci addhumanity");
        assertEquals(70, data.getHumanityLevel());
        type(alice, "/deci removehumanity");
        assertEquals(50, data.getHumanityLevel());
        // Each skill is raised once and checked as skill plus level times 100, which counts the
        // gain even if it rolled over into a level. Sword, gun and medical gain 5 and shield gains
        // 1.
        for (String skill : new String[]{"sword", "gun", "shield", "medical"}) {
            type(alice, "/deci addskill." + skill);
        }
        assertEquals(5, data.getSwordSkill() + data.getSwordLevel() * 100);
        assertEquals(5, data.getGunSkill() + data.getGunLevel() * 100);
        assertEquals(1, data.getShieldSkill() + data.getShieldLevel() * 100);
        assertEquals(5, data.getMedicalSkill() + data.getMedicalLevel() * 100);
        // allowEdit off (adventure) refuses the editing ones.
        alice.field_71075_bZ.field_75099_e = false;
        assertTrue(type(alice, "/deci addcaps").contains("You must be an Operator to use this Command!"));
        assertTrue(type(alice, "/deci reloadloot").contains("You must be an Operator to use this Command!"));
        alice.field_71075_bZ.field_75099_e = true;
        // The two refused commands left the caps at 60, and allowEdit is restored before resetdata
        // so that command is accepted.
        assertEquals(60, data.getBottleCaps());
        assertEquals("You've reset your player data!", type(alice, "/deci resetdata"));
        assertEquals(0, data.getBottleCaps());
        assertEquals(0, data.getSwordSkill());

        // With nothing in the selected slot the reply is empty. With a stack there the reply
        // equals that stack's func_77977_a string.
        assertEquals("", type(alice, "/deci getitem"));
        alice.field_71071_by.field_70462_a[alice.field_71071_by.field_70461_c] = new ItemStack(Blocks.field_150357_h);
        assertEquals(alice.func_70694_bm().func_77977_a(), type(alice, "/deci getitem"));
    }

    @Test
    public void wandCornersGrowUpAndDown() {
        DeciPlayerData data = DeciPlayerData.get(alice);
        // The reported corner drops the fraction toward zero: -2.5 gives -2, as -20.5 gives -20
        // further down.
        moveTo(alice, 3.5, 70, -2.5);
        assertEquals("Set position 1 at 3/70/-2", type(alice, "/deci pos1"));
        moveTo(alice, 8.5, 64, 9.5);
        assertEquals("Set position 2 at 8/64/9", type(alice, "/deci pos2"));
        assertEquals(3, data.giveCoordX_1());
        assertEquals(9, data.giveCoordZ_2());
        // With corner 1 higher (70 over 64), up raises corner 1 to 71 and down lowers corner 2 to
        // 63. After corner 1 is set to 60, below corner 2, up raises corner 2 (63 to 64) and down
        // lowers corner 1 (60 to 59). Each direction moves whichever corner lies on that side.
        assertEquals("Region expanded!", type(alice, "/deci expand.up"));
        type(alice, "/deci expand.down");
        assertEquals(71, data.giveCoordY_1());
        assertEquals(63, data.giveCoordY_2());
        data.setCoordY_1(60);
        type(alice, "/deci expand.up");
        type(alice, "/deci expand.down");
        assertEquals(59, data.giveCoordY_1());
        assertEquals(64, data.giveCoordY_2());
    }

    @Test
    public void supplyDropsAndPlayerSpawnsAreKeptInTheirFiles() throws Exception {
        moveTo(alice, 5.5, 66, 7.5);
        type(alice, "/deci supplydropspawn");
        // The block is placed at the position with fractions dropped, 5/66/7.
        assertEquals(Manager_Blocks.blockSupplyDrop, host.server.func_130014_f_().func_147439_a(5, 66, 7));
        // Supply-drop spawns keep only x/z, one per line in the order added. Undo removes the
        // newest entry first (-20/30, then 5/7) and reports when nothing is left.
        assertEquals("Added supply drop spawn at 5/7", type(alice, "/deci addsupplydropspawn"));
        moveTo(alice, -20.5, 66, 30.5);
        type(alice, "/deci addsupplydropspawn");
        assertEquals("5/7\n-20/30\n", read("decimation_supplydrops.properties"));
        assertEquals("Removed supply drop spawn at -20/30", type(alice, "/deci undosupplydropspawn"));
        type(alice, "/deci undosupplydropspawn");
        assertEquals("There is no supply drop spawn to undo!", type(alice, "/deci undosupplydropspawn"));

        // Alice is still at -20.5/66/30.5 from the earlier moveTo. Player spawns keep x/y/z, and
        // undo rewrites the file without the last entry.
        assertEquals("Added player spawn at -20/66/30", type(alice, "/deci addplayerspawn"));
        moveTo(alice, 1.5, 64, 1.5);
        type(alice, "/deci addplayerspawn");
        assertEquals("-20/66/30\n1/64/1\n", read("decimation_spawnpoints.properties"));
        assertEquals("Removed player spawn at 1/64/1", type(alice, "/deci undoplayerspawn"));
        assertEquals("-20/66/30\n", read("decimation_spawnpoints.properties"));
    }

    @Test
    public void serverFilesAreReloaded() throws Exception {
        // The loot file holds a JSON list of block entries. Before the reload there is no
        // collection for this block at meta 0; after reloadloot rereads the file written here,
        // there is one.
        assertNull(Decimation.lootManager.getCollection(Blocks.field_150357_h, 0));
        FileUtils.writeStringToFile(new File("decimation_loot.properties"), "[{\"block\":\"bedrock\",\"stacks\":1,\"loot\":[\"bedrock\"]}]", "UTF-8");
        assertTrue(type(alice, "/deci reloadloot").contains("Successfully reloaded server loot config!"));
        assertNotNull(Decimation.lootManager.getCollection(Blocks.field_150357_h, 0));
        assertTrue(type(alice, "/deci reloadBans").contains("Refreshed the Ban-list!"));
    }
}
