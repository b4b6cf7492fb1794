/*
 * Runs as an endless background loop that, about every fifteen minutes, sums the player kills and
 * zombie kills stored in each profile JSON under profiles/ and writes the two totals to
 * globalStats.json. While a pass runs it sets Main.globalStatsIsBeingUpdated, which the message
 * listener checks before it reads the stats file. The same pass also clamps any profile counter
 * above 999999 down to 999999. Interrupting the thread ends the loop.
 */
package net.teldeto.discord.main.servermanager.managementserver.globalstats;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Calendar;
import java.util.Date;

import net.teldeto.discord.main.Main;
import net.teldeto.discord.main.servermanager.managementserver.managers.ProfileManager;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectGlobalStats;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectPlayerProfile;

public class GlobalStatsUpdater implements Runnable {
    /**
     * Set when the class loads, so the first pass runs about 900 seconds after startup, not at
     * startup.
     */
    public static Date lastCheck = Calendar.getInstance().getTime();
    public static Gson gson = new GsonBuilder().setPrettyPrinting().create();

    @Override
    public void run() {
        while (true) {
            // Whole seconds since the last pass; integer division drops the milliseconds.
            long seconds = (Calendar.getInstance().getTimeInMillis() - lastCheck.getTime()) / 1000;
            // The test is strictly greater and the loop polls once a second, so a pass starts at
            // roughly 901 seconds.
            if (seconds > 900) {
                Main.globalStatsIsBeingUpdated = true;
                // Reset before scanning, so the next interval is counted from the start of this
                // pass, not its end.
                lastCheck = Calendar.getInstance().getTime();
                long humanKills = 0;
                long zombieKills = 0;
                File folder = new File("profiles/");
                // With no profiles folder nothing is written, but the flag is still cleared below.
                if (folder.exists()) {
                    for (File fileEntry : folder.listFiles()) {
                        try {
                            // The file name minus ".json" is the profile UUID; files without a
                            // matching profile are skipped.
                            if (fileEntry.exists() && ProfileManager.doesProfileExist(fileEntry.getName().replace(".json", ""))) {
                                String uuid = fileEntry.getName().replace(".json", "");
                                ObjectPlayerProfile playerProfile = ProfileManager.getPlayerProfileFromUUID(uuid);
                                // The totals use the values read before the clamp below, so an
                                // uncapped count is still summed in full.
                                humanKills += playerProfile.playerKills;
                                zombieKills += playerProfile.zombieKills;
                                if (playerProfile.zombieKills > 999999) {
                                    ProfileManager.setZombieKills(playerProfile.playerUUID, 999999);
                                }
                                if (playerProfile.playerKills > 999999) {
                                    ProfileManager.setHumanKills(playerProfile.playerUUID, 999999);
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                    try {
                        updateGlobalStats(humanKills, zombieKills);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                Main.globalStatsIsBeingUpdated = false;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // An interrupt is the only way out of the loop.
                return;
            }
        }

    }

    /**
     * The human total goes into globalHumanDeaths and the zombie total into globalZombieDeaths;
     * the file is fully rewritten each call.
     */
    public void updateGlobalStats(long givenHumanKills, long givenZombieKills) throws IOException {
        ObjectGlobalStats globalStatsObject = new ObjectGlobalStats();
        globalStatsObject.globalHumanDeaths = givenHumanKills;
        globalStatsObject.globalZombieDeaths = givenZombieKills;
        File globalStatsFile = new File("globalStats.json");
        // createNewFile does nothing if the file exists; the FileWriter below truncates it either
        // way.
        globalStatsFile.createNewFile();
        Writer writer = new FileWriter(globalStatsFile);
        writer.write(gson.toJson(globalStatsObject));
        writer.close();
        Main.globalStatsIsBeingUpdated = false;
    }

}
