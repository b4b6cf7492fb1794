/*
 * Starts the management server, wipes earlier data, points the level at a world named arena with
 * one loot point, and starts a battle royale host, all once for the class. The single test drives
 * the match only with server ticks and direct damage, then reads chat, EnumMatchStatus, spectator
 * flags and the players' profiles. hurts heals the victim first, so every check starts from 20
 * health.
 */
package net.belbemex.mod.server.battlegrounds.battlegrounds;

import static net.belbemex.mod.server.ServerHost.alice;
import static net.belbemex.mod.server.ServerHost.bob;
import static net.belbemex.mod.server.ServerHost.chat;
import static net.belbemex.mod.server.ServerHost.clear;
import static net.belbemex.mod.server.ServerHost.host;
import static net.belbemex.mod.server.ServerHost.settle;
import static net.belbemex.mod.server.ServerHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.server.ServerHost;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.DamageSource;
import net.teldeto.discord.main.ManagementServer;
import net.teldeto.discord.main.servermanager.managementserver.managers.ProfileManager;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectPlayerProfile;

/**
 * A battle royale server's match, from the start with two players through the countdown, the
 * match and its end, with a late player spectating; the result goes to the management server.
 */
public class BattlegroundsGamemodeTest {

    @BeforeClass
    public static void start() throws Exception {
        ManagementServer.start();
        // One loot point, in the world "arena"
        ServerHost.clean();
        FileUtils.writeStringToFile(new File("server.properties"), "level-name=arena\n", "UTF-8");
        FileUtils.writeStringToFile(new File("arena/decimation_lootspawns.json"), "{\"lootSpawns\":[{\"x\":10,\"y\":64,\"z\":10}]}", "UTF-8");
        ServerHost.start("serverType=BATTLE_ROYALE", "officialServerAuthCode=12345");
    }

    private static void tick(int givenTicks) {
        for (int i = 0; i < givenTicks; i++) {
            host.server.tick();
        }
    }

    //The attacker hits the victim for 2; true if the victim lost health
    private static boolean hurts(EntityPlayerMP givenAttacker, EntityPlayerMP givenVictim) {
        // Healing to 20 first means any loss shows only this hit.
        givenVictim.func_70606_j(20.0F);
        givenVictim.func_70097_a(DamageSource.func_76365_a(givenAttacker), 2.0F);
        return givenVictim.func_110143_aJ() < 20.0F;
    }

    private static ObjectPlayerProfile profile(EntityPlayerMP givenPlayer) throws Exception {
        return ProfileManager.getPlayerProfileFromUUID(givenPlayer.func_146103_bH().getId().toString());
    }

    @Test
    public void aMatchCountsDownIsPlayedToTheLastPlayerAndStartsAgain() throws Exception {
        // The 30 second countdown is already in bob's chat after the tick start's settle ran, and
        // alice can't hurt him while STARTING.
        assertTrue(chat(bob).contains("The match starts in 30 seconds!\nWaiting for the match to start..."));
        assertEquals(EnumMatchStatus.STARTING, BattlegroundsGamemode.matchStatus);
        assertFalse(hurts(alice, bob));
        // At 20 ticks a second, 400 ticks take the countdown from 30 to 10 seconds; the last 200
        // are split to show the status changes on exactly the final tick.
        tick(400);
        assertTrue(chat(bob).contains("The match starts in 10 seconds!"));
        tick(199);
        assertEquals(EnumMatchStatus.STARTING, BattlegroundsGamemode.matchStatus);
        tick(1);
        assertEquals(EnumMatchStatus.INGAME, BattlegroundsGamemode.matchStatus);
        assertTrue(chat(bob).contains("The match has begun! Last one standing wins!"));
        // A loot set is dropped around the loot point.
        assertEquals(4, host.server.func_130014_f_().func_72872_a(EntityItem.class, AxisAlignedBB.func_72330_a(8, 64, 8, 12, 66, 12)).size());

        // A late player spectates: no damage, no drops, no hits.
        EntityPlayerMP carl = host.server.func_71203_ab().logIn("carl");
        // settle waits for carl's login checks and runs a tick before his chat is read.
        settle();
        assertTrue(chat(carl).contains("A match is running! You are spectating until it ends."));
        assertTrue(DeciPlayerData.get(carl).isSpectator());
        assertFalse(hurts(carl, alice));
        assertFalse(hurts(alice, carl));
        // Carl holds a block, yet dropping it returns null, so no item leaves him.
        carl.field_71071_by.field_70462_a[carl.field_71071_by.field_70461_c] = new ItemStack(Blocks.field_150333_U);
        assertNull(carl.dropOneItem(true));

        // Clearing the chat means the elimination and win lines are looked for only from here on.
        clear();
        assertTrue(hurts(alice, bob));
        // 100 damage kills bob and leaves alice the only player in the match; the win is announced
        // one tick later.
        bob.func_70097_a(DamageSource.func_76365_a(alice), 100.0F);
        assertTrue(chat(alice).contains("bob has been eliminated! 1 players remain."));
        assertTrue(DeciPlayerData.get(bob).isSpectator());
        tick(1);
        assertTrue(chat(alice).contains("alice has won the match!"));
        assertEquals(EnumMatchStatus.ENDED, BattlegroundsGamemode.matchStatus);
        // The kill's and the win's XP
        assertTrue(waitFor(() -> profile(alice).bgWins == 1 && profile(bob).bgLosses == 1 && profile(alice).xpBattlegrounds == 60));

        // 200 ticks after the end the server waits for players again and takes spectating off carl
        // and bob; one more tick starts a new countdown.
        tick(200);
        assertTrue(chat(carl).contains("Waiting for players for the next match..."));
        assertFalse(DeciPlayerData.get(carl).isSpectator() || DeciPlayerData.get(bob).isSpectator());
        tick(1);
        assertEquals(EnumMatchStatus.STARTING, BattlegroundsGamemode.matchStatus);
    }
}
