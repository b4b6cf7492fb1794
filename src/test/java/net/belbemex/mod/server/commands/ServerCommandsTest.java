/*
 * Tests operator commands that reach outside the game server: /supporter through the management
 * server started in this JVM, /forceupdate through the file server, and /rspawn. start brings up
 * the management server, publishes an update descriptor and a jar, and only then starts the game
 * server with auth code 12345. uuid and isSupporter read a player's standing from the management
 * server's profiles. relogBob logs bob out and in again so the server reads his supporter flag
 * anew. The supporter test changes the auth code through decimation_server.properties and /deci
 * reload, then puts 12345 back before it ends.
 */
package net.belbemex.mod.server.commands;

import static net.belbemex.mod.server.ServerHost.alice;
import static net.belbemex.mod.server.ServerHost.bob;
import static net.belbemex.mod.server.ServerHost.chat;
import static net.belbemex.mod.server.ServerHost.host;
import static net.belbemex.mod.server.ServerHost.moveTo;
import static net.belbemex.mod.server.ServerHost.type;
import static net.belbemex.mod.server.ServerHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import net.belbemex.mod.ModHost;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.server.ServerHost;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.Potion;
import net.teldeto.discord.main.ManagementServer;
import net.teldeto.discord.main.servermanager.managementserver.managers.ProfileManager;

/**
 * /supporter through the management server started in this JVM, /forceupdate from the file
 * server, and /rspawn in a safezone.
 */
public class ServerCommandsTest {

    @BeforeClass
    public static void start() throws Exception {
        // Started before the game server, so it is already running when the game server starts.
        ManagementServer.start();
        // The descriptor gives the version on its first line and the jar's file name on its
        // second; forceupdate looks for that jar in mods/.
        ModHost.serve("update.txt", "0.80f\ndecimation-0.80f.jar\n");
        FileUtils.writeStringToFile(new File("www/download/decimation-0.80f.jar"), "new mod jar", "UTF-8");
        // This auth code is the one the supporter test sets again at its end.
        ServerHost.start("officialServerAuthCode=12345");
    }

    private static String uuid(EntityPlayerMP givenPlayer) {
        // The UUID string is both the argument of /supporter and the key of the management
        // server's profiles.
        return givenPlayer.func_146103_bH().getId().toString();
    }

    private static boolean isSupporter(EntityPlayerMP givenPlayer) throws Exception {
        // Reads the management server's profile, not the game's DeciPlayerData, so the two can
        // differ until a relog.
        return ProfileManager.getPlayerProfileFromUUID(uuid(givenPlayer)).isSupporter;
    }

    //bob logs out and in again, which asks the management server whether he is a supporter
    private static void relogBob() throws Exception {
        host.server.func_71203_ab().logOut(bob);
        // Logging in creates a new player object, so both ServerHost.bob and slot 1 of
        // host.players are replaced; otherwise the helpers would keep using the logged-out bob.
        ServerHost.bob = host.server.func_71203_ab().logIn("bob");
        host.players.set(1, bob);
        ServerHost.settle();
        // A further 300 ms after settle, before the caller reads bob's supporter flag.
        Thread.sleep(300);
    }

    @Test
    public void supportersAreSetOnlyByTheManagementServerWithTheServerAuthCode() throws Exception {
        // Without a UUID the operator only gets the usage reply.
        assertTrue(type(alice, "/supporter add").contains("Usage: Unknown Decimation command"));
        assertTrue(type(bob, "/supporter add " + uuid(bob)).contains("You do not have permission to use this command."));

        type(alice, "/supporter add " + uuid(bob));
        assertTrue(waitFor(() -> isSupporter(bob)));
        // The management server already has bob as a supporter, but the game keeps the old flag
        // until he logs in again.
        assertFalse(DeciPlayerData.get(bob).isSupporter());
        relogBob();
        assertTrue(DeciPlayerData.get(bob).isSupporter());

        // With another auth code the management server changes nothing.
        FileUtils.writeStringToFile(new File("decimation_server.properties"), "officialServerAuthCode=99999\n", "UTF-8");
        type(alice, "/deci reload");
        type(alice, "/supporter remove " + uuid(bob));
        type(alice, "/supporter add " + uuid(alice));
        // A fixed wait, since nothing is meant to change and there is no condition to poll for.
        Thread.sleep(1000);
        assertTrue(isSupporter(bob));
        assertFalse(isSupporter(alice));

        // The matching code is restored, so the removal below is applied.
        FileUtils.writeStringToFile(new File("decimation_server.properties"), "officialServerAuthCode=12345\n", "UTF-8");
        type(alice, "/deci reload");
        type(alice, "/supporter remove " + uuid(bob));
        assertTrue(waitFor(() -> !isSupporter(bob)));
        relogBob();
        assertFalse(DeciPlayerData.get(bob).isSupporter());
    }

    @Test
    public void forceupdateDownloadsTheModAndStopsTheServer() throws Exception {
        assertTrue(type(bob, "/forceupdate").contains("You do not have permission to use this command."));
        type(alice, "/forceupdate");
        // The update notice reaches every player, bob included.
        assertTrue(chat(bob).contains("Updating Server!\n(Server will Shut-down when update is complete!)"));
        assertTrue(waitFor(() -> !host.server.func_71278_l()));
        // The jar published under www/download has been copied into mods with the same content.
        assertEquals("new mod jar", FileUtils.readFileToString(new File("mods/decimation-0.80f.jar"), "UTF-8"));
        assertTrue(chat(alice).contains("Update downloaded! The server is shutting down..."));
    }

    @Test
    public void rspawnMovesAPlayerFromASafezoneToARandomSpawn() throws Exception {
        assertTrue(type(bob, "/rspawn").contains("You do not have permission to use this command."));
        moveTo(alice, 100.5, 65, 100.5);
        // assertEquals, not contains, so the refusal is the whole reply.
        assertEquals("You must be in Safezone to use that Command!", type(alice, "/rspawn"));
        type(alice, "/deci pos1");
        moveTo(alice, 104.5, 70, 104.5);
        type(alice, "/deci pos2");
        // The safezone spans 100.5/65/100.5 to 104.5/70/104.5, and alice now stands at its second
        // corner.
        type(alice, "/zone set safezone");
        DeciPlayerData.get(alice).setSafeZoneTime(50);
        // Standing in the zone is not enough while the player's safezone time is 50; at 0 the
        // command goes on to look for spawns.
        assertEquals("You must be in Safezone to use that Command!", type(alice, "/rspawn"));
        DeciPlayerData.get(alice).setSafeZoneTime(0);
        assertEquals("There are no player spawns to wake up at!", type(alice, "/rspawn"));
        moveTo(alice, -20.5, 66, 30.5);
        type(alice, "/deci addplayerspawn");
        moveTo(alice, 104.5, 70, 104.5);
        // The spawn was added at -20.5/66/30.5, and the player lands at exactly -20/67/30.
        assertEquals("You wake up in a random place...", type(alice, "/rspawn"));
        assertEquals(-20, alice.field_70165_t, 0);
        assertEquals(67, alice.field_70163_u, 0);
        assertEquals(30, alice.field_70161_v, 0);
        // A potion effect has also been put on the player.
        assertNotNull(alice.func_70660_b(Potion.field_76440_q));
    }
}
