package net.belbemex.mod.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Reads the settings both sides share from decimation_common.properties in the working directory
 * (written with the defaults when missing): vanilla monster spawns, the file server behind
 * Variables_Common.externalWebsite and the management server's address.
 */
public class Config_Common {

    public static String managementServerHost = "localhost";
    public static int managementServerTcpPort = 54555;
    public static int managementServerUdpPort = 54777;

    public static void init() {
        File f = new File("decimation_common.properties");
        Properties prop = new Properties();

        try {
            if (!f.exists()) {
                prop.setProperty("allowVanillaMonsters", "false");
                prop.setProperty("externalWebsite", Variables_Common.externalWebsite);
                prop.setProperty("managementServerHost", managementServerHost);
                prop.setProperty("managementServerTcpPort", "" + managementServerTcpPort);
                prop.setProperty("managementServerUdpPort", "" + managementServerUdpPort);
                try (OutputStream output = new FileOutputStream(f)) {
                    prop.store(output, null);
                }
            }
            try (InputStream input = new FileInputStream(f)) {
                prop.load(input);
            }

            Variables_Common.allowVanillaMonsters = Boolean.parseBoolean(prop.getProperty("allowVanillaMonsters", "false"));
            // externalLocation is built from the website once at class load, so it follows here.
            Variables_Common.externalWebsite = prop.getProperty("externalWebsite", Variables_Common.externalWebsite);
            Variables_Common.externalLocation = Variables_Common.externalWebsite + "/serverfiles/decimation/";
            managementServerHost = prop.getProperty("managementServerHost", managementServerHost);
            managementServerTcpPort = Integer.parseInt(prop.getProperty("managementServerTcpPort", "" + managementServerTcpPort));
            managementServerUdpPort = Integer.parseInt(prop.getProperty("managementServerUdpPort", "" + managementServerUdpPort));
        } catch (IOException | NumberFormatException e) {
            // The values keep what they held before.
            e.printStackTrace();
        }
    }
}
