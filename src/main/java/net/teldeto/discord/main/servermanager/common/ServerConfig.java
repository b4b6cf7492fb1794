/*
 * Creates server_config.properties with three default keys when it is missing, then reads the file
 * into the static fields of ServerVariables. init is the entry point and ends by calling
 * loadConfig, which can also be called alone later to re-read the file. Discord keys are read
 * without a fallback, while each host and URL key falls back to the value its field already holds.
 * Both methods catch and print their own I/O errors instead of passing them to the caller.
 */
package net.teldeto.discord.main.servermanager.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class ServerConfig {

    public static void init() throws IOException{
        Properties prop = new Properties();
        OutputStream output = null;

        try{

            File file = new File("server_config.properties");

            // The defaults are written only when no file exists, so an existing file is never
            // overwritten and its values are what loadConfig picks up.
            if(!file.exists()){
                output = new FileOutputStream("server_config.properties");
                prop.setProperty("discordToken", "12345");
                prop.setProperty("discordTokenBattlegrounds", "12345");
                prop.setProperty("officialServerAuthCode", "12345");
                // Properties.store flushes its writer, so the new keys are on disk for loadConfig
                // even though the stream is closed only in the finally block.
                prop.store(output, null);
            }

            // Reached whether or not the file was just created, so a pre-existing config is loaded
            // the same way as a fresh one.
            loadConfig();
        }catch(IOException io){
            io.printStackTrace();
        }finally{
            if(output != null){
                try{
                    output.close();
                }catch(IOException e){
                    e.printStackTrace();
                }
            }
        }
    }

    public static void loadConfig(){
        Properties prop = new Properties();
        InputStream input = null;

        try{
            input = new FileInputStream("server_config.properties");
            prop.load(input);

            // These three lookups have no default, so a key missing from the file sets its field
            // to null rather than keeping the empty string.
            ServerVariables.discordToken = prop.getProperty("discordToken");
            ServerVariables.discordTokenBattlegrounds = prop.getProperty("discordTokenBattlegrounds");
            ServerVariables.officialServerAuthcode = prop.getProperty("officialServerAuthCode");
            // The current field value is the default, so a host key missing from the file leaves
            // the built-in address in place; repeated loads never blank it.
            ServerVariables.statusWebsiteHost = prop.getProperty("statusWebsiteHost", ServerVariables.statusWebsiteHost);
            ServerVariables.statusFileServerHost = prop.getProperty("statusFileServerHost", ServerVariables.statusFileServerHost);
            ServerVariables.statusManagementServerHost = prop.getProperty("statusManagementServerHost", ServerVariables.statusManagementServerHost);
            ServerVariables.statusEUServerHost = prop.getProperty("statusEUServerHost", ServerVariables.statusEUServerHost);
            ServerVariables.statusUSServerHost = prop.getProperty("statusUSServerHost", ServerVariables.statusUSServerHost);
            ServerVariables.latestVersionURL = prop.getProperty("latestVersionURL", ServerVariables.latestVersionURL);

            System.out.println("New token loaded.");
        }catch(IOException ex){
            ex.printStackTrace();
        }finally{
            if(input != null){
                try{
                    input.close();
                }catch(IOException e){
                    e.printStackTrace();
                }
            }
        }
    }

}
