/*
 * Checks what the server does at login and after kills, using a management server started in this
 * JVM, a ban list served by the file server and a VPN range file passed through a system property.
 * uuid builds offline UUIDs for the names put on the ban list, and logIn connects a named player
 * from a given IPv4 address, then settles the server so the login checks have run. isOnline and
 * profile read the outcome from the player list and from the management server's profiles.
 */
package net.belbemex.mod.server.handlers;

import static net.belbemex.mod.server.ServerHost.alice;
import static net.belbemex.mod.server.ServerHost.chat;
import static net.belbemex.mod.server.ServerHost.host;
import static net.belbemex.mod.server.ServerHost.read;
import static net.belbemex.mod.server.ServerHost.settle;
import static net.belbemex.mod.server.ServerHost.type;
import static net.belbemex.mod.server.ServerHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import net.belbemex.mod.ModHost;
import net.belbemex.mod.common.entity.living.hostile.EntityInfected;
import net.belbemex.mod.server.ServerHost;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetworkManager;
import net.minecraft.util.DamageSource;
import net.teldeto.discord.main.ManagementServer;
import net.teldeto.discord.main.servermanager.managementserver.managers.ProfileManager;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectPlayerProfile;

/**
 * The login checks of Handler_Server_Events (global ban list from the file server, VPN lookup
 * through the stand-in's range list) and the kills and deaths it reports to the management server
 * started in this JVM.
 */
public class LoginAndStatsTest {

    private static String uuid(String givenName) {
        // The offline UUID built from "OfflinePlayer:" plus the name, so a ban list entry matches
        // a player logged in under that name.
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + givenName).getBytes(StandardCharsets.UTF_8)).toString();
    }

    @BeforeClass
    public static void start() throws Exception {
        ManagementServer.start();
        // The ban list starts with carl only.
        ModHost.serve("banlist.txt", uuid("carl") + "\n");
        FileUtils.writeStringToFile(new File("vpn_ranges.txt"), "# hosting\n10.8.0.0/16\n", "UTF-8");
        System.setProperty("vpn.detection.ranges", new File("vpn_ranges.txt").getAbsolutePath());
        ServerHost.start("officialServerAuthCode=12345", "disableVPNConnections=true");
    }

    //Logs the player in from the address and waits for the login checks
    private static EntityPlayerMP logIn(String givenName, int... givenAddress) throws Exception {
        byte[] address = new byte[4];
        for (int i = 0; i < 4; i++) {
            // The first four values become the IPv4 bytes; fewer than four throw an
            // ArrayIndexOutOfBoundsException.
            address[i] = (byte) givenAddress[i];
        }
        EntityPlayerMP player = host.server.func_71203_ab().logIn(givenName, new NetworkManager(new InetSocketAddress(InetAddress.getByAddress(address), 25565)));
        settle();
        return player;
    }

    private static boolean isOnline(EntityPlayerMP givenPlayer) {
        // A player is online while he is in the server's player list.
        return host.server.func_71203_ab().field_72404_b.contains(givenPlayer);
    }

    private static ObjectPlayerProfile profile(EntityPlayerMP givenPlayer) throws Exception {
        return ProfileManager.getPlayerProfileFromUUID(givenPlayer.func_146103_bH().getId().toString());
    }

    @Test
    public void bannedAndVPNPlayersAreKickedAtLogin() throws Exception {
        assertTrue(chat(alice).contains("Server has Connected to the Decimation Network!"));
        // The first tick downloaded the ban list; /deci reloadBans downloads it again.
        assertEquals(uuid("carl") + "\n", read("banlist.txt"));
        assertFalse(isOnline(logIn("carl", 127, 0, 0, 1)));
        ModHost.serve("banlist.txt", uuid("dave") + "\n");
        // The served list now names dave instead of carl, and the reload fetches it again.
        assertTrue(type(alice, "/deci reloadBans").contains("Refreshed the Ban-list!"));
        assertEquals(uuid("dave") + "\n", read("banlist.txt"));
        assertTrue(isOnline(logIn("carl", 127, 0, 0, 1)));
        assertFalse(isOnline(logIn("dave", 127, 0, 0, 1)));
        assertFalse(isOnline(logIn("eve", 10, 8, 3, 4)));
        assertTrue(isOnline(logIn("frank", 10, 9, 3, 4)));
    }

    @Test
    public void theLoginChecksKickOnTheServerTick() throws Exception {
        Thread[] kickedOn = new Thread[1];
        host.server.func_71203_ab().logIn("hank", new NetworkManager(new InetSocketAddress(InetAddress.getByAddress(new byte[]{10, 8, 5, 6}), 25565)) {
            @Override
            public void closeChannel() {
                kickedOn[0] = Thread.currentThread();
            }
        });
        settle();
        // The kick happened on the test's own thread, which is the one that ticked the server in
        // settle.
        assertEquals(Thread.currentThread(), kickedOn[0]);
    }

    @Test
    public void killsAndDeathsAreReportedToTheManagementServer() throws Exception {
        // One killed player and one killed infected are both credited to alice.
        EntityPlayerMP victim = logIn("gina", 127, 0, 0, 1);
        victim.func_70097_a(DamageSource.func_76365_a(alice), 100.0F);
        EntityInfected infected = new EntityInfected(host.server.func_130014_f_(), 5.5, 65, 5.5);
        host.server.func_130014_f_().func_72838_d(infected);
        infected.func_70097_a(DamageSource.func_76365_a(alice), 1000.0F);
        // The reports arrive late, so the zombie kill is polled for and the other counts are read
        // after it.
        assertTrue(waitFor(() -> profile(alice).zombieKills == 1));
        assertEquals(1, profile(alice).playerKills);
        assertEquals(1, profile(victim).playerDeaths);
        assertEquals(0, profile(alice).playerDeaths);
    }
}
