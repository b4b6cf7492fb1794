/*
 * Keeps a local ban list and checks players against it. refreshBanListFile downloads banlist.txt
 * from the configured external location into the working directory, but only while the network
 * client is connected. isPlayerBanned reads the same file and compares each line with the player's
 * id string. Checks therefore see whichever copy was downloaded last.
 */
package net.belbemex.mod.utilities.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

import net.belbemex.mod.common.Variables_Common;
import net.teldeto.discord.main.servermanager.common.DecimationLogger;
import net.teldeto.discord.main.servermanager.common.enums.EnumLogType;
import net.teldeto.discord.main.servermanager.managementserver.NetworkConnectionClient;
import net.minecraft.entity.player.EntityPlayer;

public class Utils_BanManager
{

    public static void refreshBanListFile() throws IOException
    {
        // When the client is not connected, nothing is downloaded and any existing local file
        // stays in use.
        if (NetworkConnectionClient.client.isConnected())
        {
            DecimationLogger.printLine(EnumLogType.ANTICHEAT, "Downloading Banlist from File Server...");
            URL website = new URL(Variables_Common.externalLocation + "banlist.txt");
            ReadableByteChannel rbc = Channels.newChannel(website.openStream());
            FileOutputStream fos = new FileOutputStream("banlist.txt");
            // The output stream truncates the file when it opens, so the copy replaces the old
            // list. Long.MAX_VALUE copies until the remote stream ends.
            fos.getChannel().transferFrom(rbc, 0, Long.MAX_VALUE);
            DecimationLogger.printLine(EnumLogType.ANTICHEAT, "Banlist downloaded successfully!");
        }
    }

    public static boolean isPlayerBanned(EntityPlayer givenPlayer)
    {
        String line;
        File file = new File("banlist.txt");
        if (file.exists())
        {
            try (BufferedReader br = new BufferedReader(new FileReader(file)))
            {
                while ((line = br.readLine()) != null)
                {
                    // A line must equal the whole id string exactly; extra spaces or a different
                    // case do not match. A null from func_146103_bH makes every line miss, so the
                    // method returns false.
                    if (givenPlayer.func_146103_bH() != null && givenPlayer.func_146103_bH().getId().toString().equals(line))
                    {
                        return true;
                    }
                }
                br.close();
            }
            catch (IOException e)
            {
                DecimationLogger.printLine(EnumLogType.ANTICHEAT, "Unable to process banlist!");
                e.printStackTrace();
                return false;
            }
        }
        else
        {
            DecimationLogger.printLine(EnumLogType.ANTICHEAT, "Banlist file doesn't exist! (Try '/deci reloadBans')");
        }
        return false;
    }
}
