package net.teldeto.discord.main.servermanager.managementserver.globalstats;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectGlobalStats;

/**
 * Reads the totals GlobalStatsUpdater writes to globalStats.json.
 */
public class GlobalStatsManager {

    //Zeros until the updater has written the file for the first time
    public static ObjectGlobalStats getGlobalStats() throws IOException {
        File globalStatsFile = new File("globalStats.json");
        if (!globalStatsFile.exists()) {
            return new ObjectGlobalStats();
        }
        try (Reader reader = new FileReader(globalStatsFile)) {
            return new Gson().fromJson(reader, ObjectGlobalStats.class);
        }
    }

}
