/*
 * Checks that the global stats updater adds up playerKills across the profile files into
 * globalHumanDeaths, and that clients receive that total. runUpdater forces a pass by deleting the
 * stats file and setting lastCheck to the epoch, then polls until the time has moved and Main's
 * busy flag is clear. The test first runs the updater with the profiles directory moved aside and
 * expects zero. It then adds kills over KryoNet and compares the updater's total with a sum it
 * reads from disk itself.
 */
package net.teldeto.discord.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.util.Date;
import java.util.UUID;

import org.junit.Test;

import net.teldeto.discord.main.ManagementServer.TestClient;
import net.teldeto.discord.main.servermanager.common.ServerVariables;
import net.teldeto.discord.main.servermanager.managementserver.globalstats.GlobalStatsManager;
import net.teldeto.discord.main.servermanager.managementserver.globalstats.GlobalStatsUpdater;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddKill;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_ServerList;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_GlobalStats;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_ServerList;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectGlobalStats;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectPlayerProfile;

public class GlobalStatsTest {

    //Makes the updater's next pass due and waits until it has ended
    private static void runUpdater() throws InterruptedException {
        File globalStatsFile = new File("globalStats.json");
        globalStatsFile.delete();
        GlobalStatsUpdater.lastCheck = new Date(0);
        // Polls every 10 ms for at most 500 rounds, about five seconds, until lastCheck has left
        // the epoch and no update is running.
        for (int i = 0; i < 500 && (GlobalStatsUpdater.lastCheck.getTime() == 0 || Main.globalStatsIsBeingUpdated); i++) {
            Thread.sleep(10);
        }
        assertFalse(Main.globalStatsIsBeingUpdated);
    }

    @Test
    public void updaterSumsTheProfilesAndClientsReceiveTheTotals() throws Exception {
        ManagementServer.start();
        File profiles = new File("profiles");
        File aside = new File("profiles-aside");
        // renameTo returns false when there is no profiles directory, so the directory is moved
        // back only if it was moved.
        boolean hadProfiles = profiles.renameTo(aside);
        runUpdater();
        assertEquals(0, GlobalStatsManager.getGlobalStats().globalHumanDeaths);
        if (hadProfiles) {
            aside.renameTo(profiles);
        }

        TestClient client = new TestClient();
        Request_FromClient_AddKill kill = new Request_FromClient_AddKill();
        kill.setPlayerUUID(UUID.randomUUID().toString());
        kill.setAmount(5);
        kill.setAuthCode(ServerVariables.officialServerAuthcode);
        client.client.sendTCP(kill);
        // A reply to this later request shows that the kill sent before it has been handled.
        client.ask(new Request_FromClient_ServerList(), Response_FromServer_ServerList.class);
        runUpdater();

        long kills = 0;
        for (File file : profiles.listFiles()) {
            try (Reader reader = new FileReader(file)) {
                kills += new Gson().fromJson(reader, ObjectPlayerProfile.class).playerKills;
            }
        }
        // At least the 5 kills just added, since other tests in the same JVM may have added more.
        assertTrue(kills >= 5);
        assertEquals(kills, GlobalStatsManager.getGlobalStats().globalHumanDeaths);
        // Clearing the queue makes the stats read next come from after the updater's pass.
        client.received.clear();
        ObjectGlobalStats pushed = client.ask(new Request_FromClient_ServerList(), Response_FromServer_GlobalStats.class).getGlobalStats();
        assertEquals(kills, pushed.globalHumanDeaths);
        client.client.stop();
    }
}
