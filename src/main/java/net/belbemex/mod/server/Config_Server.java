/*
 * Creates a properties file of server settings with default values when none exists, then reads it
 * into the static fields of Variables_Server. init must run before the settings are used, and
 * loadConfig can be called again on its own to reread the file. Each key is read with its own
 * fallback. An IOException is printed, and a failed load leaves the Variables_Server fields as
 * they were.
 */
package net.belbemex.mod.server;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import net.teldeto.discord.main.servermanager.common.enums.EnumServerType;

import org.apache.commons.lang3.math.NumberUtils;

public class Config_Server {
    public static Properties prop = new Properties();

    public static void init() {
        Properties prop = new Properties();
        OutputStream output = null;

        try {
            // The relative path resolves against the process working directory, so the file lives
            // wherever the server is started from.
            File config = new File("decimation_server.properties");
            // An existing file is left untouched even when it lacks some of these keys; loadConfig
            // then uses its fallback for each missing one.
            if(!config.exists()) {
                output = new FileOutputStream("decimation_server.properties");

                // Set the properties value
                prop.setProperty("serverType", "ZOMBIE_SURVIVAL");
                prop.setProperty("officialServerAuthCode", "12435");
                prop.setProperty("enableGlobalBanlist", "true");
                prop.setProperty("allowAdditionalMods", "false");
                prop.setProperty("enableSupplyDrops", "true");
                prop.setProperty("allowRandomSpawns", "false");
                prop.setProperty("enableLegBreaking", "true");
                prop.setProperty("enableBleeding", "true");
                prop.setProperty("enableInfection", "true");
                prop.setProperty("enableIrradiation", "true");
                prop.setProperty("enableBlockBreaking", "false");
                prop.setProperty("enableBlockPlacing", "false");
                prop.setProperty("enableCommunityServerList", "false");
                prop.setProperty("enableClans", "true");
                prop.setProperty("clanCost", "200");
                prop.setProperty("clanRenameCost", "50");
                prop.setProperty("enableAutoUpdating", "true");
                prop.setProperty("disableLootSystem", "false");
                prop.setProperty("motdImage", "http://www.motd-host.example/serverfiles/missingmotd.png");
                prop.setProperty("disableUpdates", "false");
                prop.setProperty("disableCorpses", "false");
                prop.setProperty("disableThirst", "false");
                prop.setProperty("lootRespawnTime", "900");
                prop.setProperty("disableExtraArmor", "false");
                prop.setProperty("disableVPNConnections", "false");
                prop.setProperty("enableDebugMode", "false");
                prop.setProperty("enableInventorySync", "true");
                prop.setProperty("enableChatBubbles", "true");
                prop.setProperty("disableLootDownload", "false");
                prop.setProperty("disableClimbing", "false");
                prop.setProperty("disableClanTags", "false");
                // store writes the pairs in Properties hash order, not the order set above, and
                // flushes the stream, so loadConfig below sees the defaults even though output is
                // closed only in finally.
                prop.store(output, null);
            }
            // Runs for both a new and an existing file; if opening or writing the new file throws,
            // this is skipped and every setting keeps its Variables_Server initializer.
            loadConfig();
        } catch (IOException io) {
            io.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void loadConfig() {
        Properties prop = new Properties();
        InputStream input = null;

        try {
            input = new FileInputStream("decimation_server.properties");
            // All assignments follow the load, so a missing or unreadable file throws before any
            // field changes.
            prop.load(input);

            // A missing key yields "0", not the value the generated file holds.
            Variables_Server.serverAuthCode = prop.getProperty("officialServerAuthCode", "0");
            // parseBoolean is true only for a case-insensitive "true"; a value like "yes" or "1"
            // gives false rather than the fallback.
            Variables_Server.enableGlobalBanlist = Boolean.parseBoolean(prop.getProperty("enableGlobalBanlist", "true"));
            Variables_Server.allowAdditionalMods = Boolean.parseBoolean(prop.getProperty("allowAdditionalMods", "false"));
            Variables_Server.allowSupplyDrops = Boolean.parseBoolean(prop.getProperty("enableSupplyDrops", "true"));
            // The fallback here is true while the generated file writes false, so a file without
            // this key enables random spawns.
            Variables_Server.allowRandomSpawns = Boolean.parseBoolean(prop.getProperty("allowRandomSpawns", "true"));
            Variables_Server.enableLegBreaking = Boolean.parseBoolean(prop.getProperty("enableLegBreaking", "true"));
            Variables_Server.enableBleeding = Boolean.parseBoolean(prop.getProperty("enableBleeding", "true"));
            Variables_Server.enableInfection = Boolean.parseBoolean(prop.getProperty("enableInfection", "true"));
            Variables_Server.enableIrradiation = Boolean.parseBoolean(prop.getProperty("enableIrradiation", "true"));
            Variables_Server.enableBlockBreaking = Boolean.parseBoolean(prop.getProperty("enableBlockBreaking", "false"));
            Variables_Server.enableBlockPlacing = Boolean.parseBoolean(prop.getProperty("enableBlockPlacing", "false"));
            // As with allowRandomSpawns, a missing key yields true although the generated file
            // holds false.
            Variables_Server.showOnCommunityServers = Boolean.parseBoolean(prop.getProperty("enableCommunityServerList", "true"));
            Variables_Server.enableClans = Boolean.parseBoolean(prop.getProperty("enableClans", "true"));
            // Text that is no number, like "200 coins", gives the default.
            Variables_Server.clanCost = NumberUtils.toInt(prop.getProperty("clanCost", "200"), 200);
            Variables_Server.clanRenameCost = NumberUtils.toInt(prop.getProperty("clanRenameCost", "50"), 50);
            Variables_Server.enableAutoUpdating = Boolean.parseBoolean(prop.getProperty("enableAutoUpdating", "true"));
            Variables_Server.disableLootSystem = Boolean.parseBoolean(prop.getProperty("disableLootSystem", "false"));
            // Taken as raw text with no check.
            Variables_Server.serverMOTDImage = prop.getProperty("motdImage", "http://www.motd-host.example/serverfiles/missingmotd.png");
            Variables_Server.disableUpdates = Boolean.parseBoolean(prop.getProperty("disableUpdates", "false"));
            Variables_Server.disableCorpses = Boolean.parseBoolean(prop.getProperty("disableCorpses", "false"));
            Variables_Server.disableThirst = Boolean.parseBoolean(prop.getProperty("disableThirst", "false"));
            // An empty value also gives 900, since toInt returns the default for blank text.
            Variables_Server.lootRespawnTime = NumberUtils.toInt(prop.getProperty("lootRespawnTime", "900"), 900);
            Variables_Server.disableExtraArmor = Boolean.parseBoolean(prop.getProperty("disableExtraArmor", "false"));
            Variables_Server.disableVPNConnections = Boolean.parseBoolean(prop.getProperty("disableVPNConnections", "false"));
            Variables_Server.enableDebugMode = Boolean.parseBoolean(prop.getProperty("enableDebugMode", "false"));
            Variables_Server.enableInventorySync = Boolean.parseBoolean(prop.getProperty("enableInventorySync", "true"));
            Variables_Server.enableChatBubbles = Boolean.parseBoolean(prop.getProperty("enableChatBubbles", "true"));
            Variables_Server.serverType = EnumServerType.getFromConfig(prop.getProperty("serverType", "ZOMBIE_SURVIVAL"));
            Variables_Server.disableLootDownload = Boolean.parseBoolean(prop.getProperty("disableLootDownload", "false"));
            Variables_Server.disableClimbing = Boolean.parseBoolean(prop.getProperty("disableClimbing", "false"));
            Variables_Server.disableClanTags = Boolean.parseBoolean(prop.getProperty("disableClanTags", "false"));

        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (input != null) {
                // Closing happens in finally so the stream is released whether the load succeeded
                // or threw.
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
