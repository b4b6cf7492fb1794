/*
 * Checks the player rules of the server event handler by letting the two shared players attack,
 * open blocks, chat, drop items and touch a horse, and then reading health, clan scores,
 * containers, chat and event results. start writes a loot table in which bedrock and the supply
 * drop block each give one stack of bedrock, then reloads it. kill lets one player kill the other
 * and puts the respawned player back into ServerHost. refused places a block and posts a
 * right-click on it straight to the Forge event bus. No @Before resets state, so each test undoes
 * its own clans and flags.
 */
package net.belbemex.mod.server.handlers;

import static net.belbemex.mod.server.ServerHost.alice;
import static net.belbemex.mod.server.ServerHost.bob;
import static net.belbemex.mod.server.ServerHost.chat;
import static net.belbemex.mod.server.ServerHost.clear;
import static net.belbemex.mod.server.ServerHost.host;
import static net.belbemex.mod.server.ServerHost.moveTo;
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

import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.client.gui.container.ContainerDeciInventory;
import net.belbemex.mod.common.managers.Manager_Blocks;
import net.belbemex.mod.common.managers.Manager_Items;
import net.belbemex.mod.server.ServerHost;
import net.belbemex.mod.server.clans.ClanManager;
import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/**
 * The player rules of Handler_Server_Events: clan friendly fire and clan scores, loot and
 * containers, the radio relay, spectators' items and horses.
 */
public class Handler_Server_EventsTest {

    /**
     * The server's world, used by every test to place and read blocks and to post events.
     */
    private static World world;

    @BeforeClass
    public static void start() throws Exception {
        ServerHost.start();
        world = host.server.func_130014_f_();
        // Written after the server has started, so /deci reloadloot is what makes the table take
        // effect.
        FileUtils.writeStringToFile(new File("decimation_loot.properties"), "[{\"block\":\"bedrock\",\"stacks\":1,\"loot\":[\"bedrock\"]},{\"block\":\"deci:BlockSupplyDrop\",\"stacks\":1,\"loot\":[\"bedrock\"]}]", "UTF-8");
        type(alice, "/deci reloadloot");
    }

    //The player is killed by the killer and comes back
    private static void kill(EntityPlayerMP givenVictim, EntityPlayerMP givenKiller) {
        givenVictim.func_70097_a(DamageSource.func_76365_a(givenKiller), 100.0F);
        // Respawning returns a new player object, so it replaces the old one in host.players and
        // in ServerHost's field; otherwise later calls would go to the dead player.
        EntityPlayerMP respawned = host.server.func_71203_ab().respawnPlayer(givenVictim, true);
        host.players.set(host.players.indexOf(givenVictim), respawned);
        // Any victim other than alice is stored as bob.
        if (givenVictim == alice) {
            ServerHost.alice = respawned;
        } else {
            ServerHost.bob = respawned;
        }
    }

    //Whether the right-click on the block is refused
    private static boolean refused(EntityPlayerMP givenPlayer, Block givenBlock, int givenX) {
        world.func_147449_b(givenX, 64, 40, givenBlock);
        // Each call uses its own x on row z 40, so earlier test blocks are not overwritten; the
        // result is true when a handler cancelled the event.
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(givenPlayer, PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, givenX, 64, 40, 1, world));
    }

    @Test
    public void clanMembersSpareEachOtherAndKillsScoreForTheClan() throws Exception {
        // 200 caps each, the price of a clan.
        DeciPlayerData.get(alice).setBottleCaps(200);
        DeciPlayerData.get(bob).setBottleCaps(200);
        type(alice, "/clan create Wolves");
        type(alice, "/clan invite bob");
        type(bob, "/clan join Wolves");
        moveTo(bob, 2.5, 65, 2.5);
        bob.func_70097_a(DamageSource.func_76365_a(alice), 2.0F);
        // Health is still 20 after 2 damage from a clanmate, so the hit was cancelled.
        assertEquals(20.0F, bob.func_110143_aJ(), 0.0F);
        // bob founds his own clan so the kills below are between two clans.
        type(bob, "/clan leave");
        type(bob, "/clan create Bears");
        kill(bob, alice);
        // After the first kill Wolves scores 1 and Bears 0; after the return kill Wolves is at 0
        // and Bears at 1.
        assertEquals(1, ClanManager.getClanScore("Wolves"));
        assertEquals(0, ClanManager.getClanScore("Bears"));
        kill(alice, bob);
        assertEquals(0, ClanManager.getClanScore("Wolves"));
        assertEquals(1, ClanManager.getClanScore("Bears"));
        // Both clans are disbanded so no later test finds them.
        type(alice, "/clan disband");
        type(bob, "/clan disband");
    }

    @Test
    public void lootIsRolledOnceAndContainersStayShut() throws Exception {
        // Bedrock is one of the two loot blocks in the table written at start.
        world.func_147449_b(30, 64, 30, Blocks.field_150357_h);
        bob.activateBlock(30, 64, 30, 1);
        // Two server ticks are run before the open container is checked.
        host.server.tick();
        host.server.tick();
        assertTrue(bob.field_71070_bA instanceof ContainerDeciInventory);
        IInventory loot = DeciPlayerData.get(bob).getOpenLoot();
        int stacks = 0;
        for (int i = 0; i < loot.func_70302_i_(); i++) {
            stacks += loot.func_70301_a(i) == null ? 0 : 1;
            // Every filled slot must hold bedrock, and exactly one slot is filled, matching
            // "stacks":1.
            assertTrue(loot.func_70301_a(i) == null || loot.func_70301_a(i).func_77973_b() == Item.func_150898_a(Blocks.field_150357_h));
        }
        assertEquals(1, stacks);
        // Closes bob's open screen before he tries the same block again.
        bob.func_71053_j();
        clear();
        bob.activateBlock(30, 64, 30, 1);
        // The regex matches the reply whatever block name is printed; the block's loot was taken
        // only once.
        assertTrue(chat(bob), chat(bob).matches("This .* is empty\\.\\.\\."));
        // A supply drop stays while its loot screen is open and is gone once it is closed.
        world.func_147449_b(32, 63, 30, Blocks.field_150357_h);
        // The supply drop is set on top of a bedrock block.
        world.func_147449_b(32, 64, 30, Manager_Blocks.blockSupplyDrop);
        bob.activateBlock(32, 64, 30, 1);
        // The drop still stands after three ticks while its screen is open; after closing it and
        // one more tick, its place is air.
        for (int i = 0; i < 3; i++) {
            host.server.tick();
        }
        assertEquals(Manager_Blocks.blockSupplyDrop, world.func_147439_a(32, 64, 30));
        bob.func_71053_j();
        host.server.tick();
        assertTrue(world.func_147437_c(32, 64, 30));

        assertTrue(refused(bob, new BlockChest(0), 1));
        assertTrue(refused(bob, Manager_Blocks.blockStorageCrate, 2));
        // The chest and the crate are both refused for bob, and this line is in his chat
        // afterwards.
        assertTrue(chat(bob).contains("Can't open that in another clans turf!"));
        // With this capability flag set, alice's right-click on a chest is not cancelled; the flag
        // is reset so later tests see alice as before.
        alice.field_71075_bZ.field_75098_d = true;
        assertFalse(refused(alice, new BlockChest(0), 3));
        alice.field_71075_bZ.field_75098_d = false;
    }

    @Test
    public void theRadioRelaysChatOnItsFrequency() {
        // alice holds the radio in her selected slot while bob only carries one in slot 5; one
        // tick runs before chatting.
        alice.field_71071_by.field_70462_a[alice.field_71071_by.field_70461_c] = new ItemStack(Manager_Items.itemRadio);
        bob.field_71071_by.field_70462_a[5] = new ItemStack(Manager_Items.itemRadio);
        host.server.tick();
        type(alice, "over");
        // A plain chat line from a radio holder is shown to both players, tagged with frequency
        // 50.00000.
        assertTrue(chat(alice).contains("[RADIO-50.00000] alice: over"));
        assertTrue(chat(bob).contains("[RADIO-50.00000] alice: over"));
        // Using the held radio moves alice to 51.00000; bob's radio stays on 50, so he gets the
        // line as normal chat and not as radio.
        alice.useHeldItem();
        type(alice, "out");
        assertTrue(chat(alice).contains("[RADIO-51.00000] alice: out"));
        assertFalse(chat(bob).contains("RADIO"));
        assertTrue(chat(bob).contains("<alice> out"));
        // Only alice's radio is taken away; bob keeps his in slot 5.
        alice.field_71071_by.field_70462_a[alice.field_71071_by.field_70461_c] = null;
    }

    @Test
    public void spectatorsKeepTheirItemsAndHorsesAreNotToBeRidden() {
        DeciPlayerData.get(bob).setConditionSpectating(true);
        bob.field_71071_by.field_70462_a[bob.field_71071_by.field_70461_c] = new ItemStack(Blocks.field_150333_U);
        clear();
        // While spectating, a drop yields nothing and the reply is exactly the refusal.
        assertNull(bob.dropOneItem(true));
        assertEquals("You cannot drop items as a Spectator!", chat(bob));
        DeciPlayerData.get(bob).setConditionSpectating(false);
        // The stack is put in again before the second drop, which now yields an item.
        bob.field_71071_by.field_70462_a[bob.field_71071_by.field_70461_c] = new ItemStack(Blocks.field_150333_U);
        assertNotNull(bob.dropOneItem(true));

        // True means the interaction with a fresh horse was cancelled.
        assertTrue(MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(bob, new EntityHorse(world))));
    }
}
