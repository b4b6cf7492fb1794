/*
 * Keeps the client's boolean settings in decimation_client.properties, resolved against the
 * process working directory. init writes a file of defaults, every one "false", only when none
 * exists, then calls loadConfig. loadConfig reads the file back and copies six of its keys into
 * static flags on Variables_Client. Any IOException is printed and skipped, so the flags then keep
 * their earlier values.
 */
package net.belbemex.mod.client;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class Config_Client {

    public static Properties prop = new Properties();

    public static void init() {

        Properties prop = new Properties();
        OutputStream output = null;

        try{

            File f = new File("decimation_client.properties");

            if(!f.exists()){

                output = new FileOutputStream("decimation_client.properties");

                // set the properties value
                prop.setProperty("isModpack", "false");
                prop.setProperty("isBattlegrounds", "false");
                prop.setProperty("allowVanillaMonsters", "false");
                prop.setProperty("disableCustomMainMenu", "false");
                prop.setProperty("disableCustomPlayerList", "false");
                prop.setProperty("disableUpdates", "false");
                prop.setProperty("disableDefaultResourcePack", "false");
                prop.setProperty("hasSeenOptionsDisclaimer", "false");

                // save properties to the working directory
                prop.store(output, "WARNING: Do not change value of 'isModpack'");

            }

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

        try{

            input = new FileInputStream("decimation_client.properties");

            // load a properties file
            prop.load(input);

            // Boolean.parseBoolean gives true only for "true" in any letter case; a missing key
            // yields null and so false, e.g. "yes" and a deleted line both read as false.
            Variables_Client.isModpack = Boolean.parseBoolean(prop.getProperty("isModpack"));
            Variables_Client.isBattlegrounds = Boolean.parseBoolean(prop.getProperty("isBattlegrounds"));
            // The key disableCustomMainMenu feeds the field disableMainMenu; the two names differ.
            Variables_Client.disableMainMenu = Boolean.parseBoolean(prop.getProperty("disableCustomMainMenu"));
            Variables_Client.disableCustomPlayerList = Boolean.parseBoolean(prop.getProperty("disableCustomPlayerList"));
            Variables_Client.disableUpdates = Boolean.parseBoolean(prop.getProperty("disableUpdates"));
            Variables_Client.disableDefaultResourcePack = Boolean.parseBoolean(prop.getProperty("disableDefaultResourcePack"));

        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
