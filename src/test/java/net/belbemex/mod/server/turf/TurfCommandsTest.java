/*
 * Checks /turf using the two corners alice marks with /deci pos1 and pos2, along with the rules
 * the server applies to breaking and placing blocks outside and inside a turf. The place and
 * breaks helpers set up the target block themselves and report success from the block found
 * afterwards, while chat(...) shows why an action was refused. The second test writes
 * decimation_server.properties and reloads it. It ends by removing its turf, so TurfManager again
 * holds none.
 */
package net.belbemex.mod.server.turf;

import static net.belbemex.mod.server.ServerHost.alice;
import static net.belbemex.mod.server.ServerHost.bob;
import static net.belbemex.mod.server.ServerHost.chat;
import static net.belbemex.mod.server.ServerHost.clear;
import static net.belbemex.mod.server.ServerHost.host;
import static net.belbemex.mod.server.ServerHost.moveTo;
import static net.belbemex.mod.server.ServerHost.read;
import static net.belbemex.mod.server.ServerHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.managers.Manager_Blocks;
import net.belbemex.mod.server.ServerHost;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * /turf with the wand corners of /deci pos1|pos2, and the block rules of Handler_Server_Events
 * inside and outside a turf.
 */
public class TurfCommandsTest {

    private static World world;

    @BeforeClass
    public static void start() throws Exception {
        ServerHost.start();
        world = host.server.func_130014_f_();
    }

    //Marks the turf "Old Town" from 0/65/0 to 4/67/4 and leaves alice in it
    private static void createTurf() {
        // Corners are taken from alice's position floored to whole blocks, so 0.5/65/0.5 and
        // 4.5/67/4.5 are stored as 0/65/0 and 4/67/4.
        moveTo(alice, 0.5, 65, 0.5);
        type(alice, "/deci pos1");
        moveTo(alice, 4.5, 67, 4.5);
        type(alice, "/deci pos2");
        assertEquals("Created turf Old Town!", type(alice, "/turf create Old Town"));
    }

    //The player right-clicks the top of the block below x/y/z holding the block; true if placed
    private static boolean place(EntityPlayerMP givenPlayer, Block givenBlock, int givenX, int givenY, int givenZ) {
        clear();
        // A Blocks.field_150357_h block is laid under the target, so the click always hits a solid
        // block whatever stood there before.
        world.func_147449_b(givenX, givenY - 1, givenZ, Blocks.field_150357_h);
        // The stack of four goes into the slot at index field_70461_c, replacing whatever the
        // player held there.
        givenPlayer.field_71071_by.field_70462_a[givenPlayer.field_71071_by.field_70461_c] = new ItemStack(givenBlock, 4);
        // Side 1 targets the top of the block below, so a successful place puts the block at
        // x/y/z.
        givenPlayer.activateBlock(givenX, givenY - 1, givenZ, 1);
        return world.func_147439_a(givenX, givenY, givenZ) == givenBlock;
    }

    //The player breaks the block at x/y/z; true if it went
    private static boolean breaks(EntityPlayerMP givenPlayer, Block givenBlock, int givenX, int givenY, int givenZ) {
        clear();
        // The block is set first, so breaks always starts with givenBlock present; anything else
        // found there afterwards counts as broken.
        world.func_147449_b(givenX, givenY, givenZ, givenBlock);
        givenPlayer.breakBlock(givenX, givenY, givenZ);
        return world.func_147439_a(givenX, givenY, givenZ) != givenBlock;
    }

    @Test
    public void turfsAreMadeFromTheWandCornersAndRemovedWhereTheOperatorStands() throws Exception {
        assertTrue(type(alice, "/turf").contains("Usage: /turf {create|remove}"));
        assertTrue(type(alice, "/turf help").contains("Usage: /turf {create|remove}"));
        assertTrue(type(bob, "/turf create Mine").contains("You do not have permission to use this command."));
        assertTrue(type(alice, "/turf create").contains("Enter a valid Turf Name!"));
        createTurf();
        // Stripping whitespace also removes the space inside the name, which is why Old Town is
        // matched as OldTown; turfID and lastCaptured are matched only by their keys.
        String turfs = read("decimation_turfs.json").replaceAll("\\s", "");
        assertTrue(turfs, turfs.contains("\"posX1\":0,\"posY1\":65,\"posZ1\":0,\"posX2\":4,\"posY2\":67,\"posZ2\":4,\"turfName\":\"OldTown\",\"currentClanName\":\"Unknown\",\"turfID\":\""));
        assertTrue(turfs.contains("\"lastCaptured\":"));
        // A successful reload sends no chat reply, and the turf loaded back from the file is still
        // the only one.
        assertEquals("", type(alice, "/turf reload"));
        assertEquals(1, TurfManager.getTurfList().turfList.size());

        // At 10.5/65/10.5 alice stands outside the turf, so remove leaves the list at one entry.
        moveTo(alice, 10.5, 65, 10.5);
        type(alice, "/turf remove");
        assertEquals(1, TurfManager.getTurfList().turfList.size());
        // x 4.5 floors to 4, the turf's far edge, so a position on the boundary counts as inside
        // and the remove succeeds.
        moveTo(alice, 4.5, 65, 0.5);
        assertEquals("Removed turf Old Town!", type(alice, "/turf remove"));
        assertEquals("{\"turfList\":[]}", read("decimation_turfs.json").replaceAll("\\s", ""));
    }

    @Test
    public void blocksAreBrokenAndPlacedOnlyAsTheServerAndTheTurfAllow() throws Exception {
        Block sandbag = Manager_Blocks.blockSandbagStack, slab = Blocks.field_150333_U;
        // By default nobody but a creative player breaks or places blocks.
        moveTo(bob, 20.5, 65, 20.5);
        assertTrue(!breaks(bob, slab, 20, 65, 21) && chat(bob).contains("You cannot break blocks!"));
        assertTrue(!place(bob, slab, 21, 65, 20) && chat(bob).contains("You cannot place blocks!"));
        FileUtils.writeStringToFile(new File("decimation_server.properties"), "enableBlockBreaking=true\nenableBlockPlacing=true\n", "UTF-8");
        // The properties are applied through /deci reload before bob retries at the same two
        // spots, where breaking and placing now both succeed.
        assertTrue(type(alice, "/deci reload").contains("Successfully reloaded Decimation server config"));
        assertTrue(breaks(bob, slab, 20, 65, 21) && place(bob, slab, 21, 65, 20));

        createTurf();
        DeciPlayerData.get(alice).setBottleCaps(200);
        // Alice's clan claims the turf from inside it, which makes her a member and bob an
        // outsider for the checks below.
        type(alice, "/clan create Wolves");
        moveTo(alice, 2.5, 65, 2.5);
        type(alice, "/clan claim");
        moveTo(bob, 1.5, 66, 1.5);
        // Outsiders place nothing in a turf; members only sandbags and metal walls.
        assertTrue(!place(bob, sandbag, 3, 66, 3) && chat(bob).contains("You can only do that in territory your clan owns!"));
        assertTrue(!place(alice, slab, 3, 66, 3) && chat(alice).contains("You can only place Sandbags/Metal Walls here!"));
        assertTrue(place(alice, sandbag, 3, 66, 3));
        // Anybody breaks sandbags in a turf, nothing else, but a creative player breaks all.
        assertTrue(breaks(bob, sandbag, 3, 66, 3));
        assertTrue(!breaks(bob, slab, 3, 66, 3) && chat(bob).contains("You can only break Sandbags/Metal Walls here!"));
        // Creative mode is switched on only for these two checks and off again before the turf is
        // removed, so it does not carry into the other test, which uses the same players.
        alice.field_71075_bZ.field_75098_d = true;
        assertTrue(breaks(alice, slab, 3, 66, 3) && place(alice, slab, 3, 66, 3));
        alice.field_71075_bZ.field_75098_d = false;
        // Alice still stands at 2.5/65/2.5 inside the turf, so this removes it and leaves
        // TurfManager empty for the other test's count of one.
        type(alice, "/turf remove");
    }
}
