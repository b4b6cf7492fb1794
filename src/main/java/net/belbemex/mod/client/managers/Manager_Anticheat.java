package net.belbemex.mod.client.managers;

import java.io.File;
import java.util.Locale;

import net.belbemex.mod.client.Variables_Client;

/**
 * The client's cheat check: a known cheat client, x-ray or hack among the installed mods or
 * resource packs marks the game as cheating (Variables_Client.cheating), with the file as reason.
 * The server asks for the result (Message_Cheating_Request); a cheating game sends no crash reports.
 */
public class Manager_Anticheat
{
    private static final String[] FOLDERS = {"mods", "resourcepacks"};
    private static final String[] FLAGGED = {"xray", "x-ray", "wurst", "huzuni", "nodus", "killaura", "aimbot", "wallhack", "hacked client"};

    public static String cheatReason = "";

    public static boolean isCheating()
    {
        if (!Variables_Client.hasCheckedForCheats)
        {
            check();
        }
        return Variables_Client.cheating;
    }

    public static void check()
    {
        Variables_Client.hasCheckedForCheats = true;
        for (String folder : FOLDERS)
        {
            File[] files = new File(folder).listFiles();
            if (files == null)
            {
                continue;
            }
            for (File file : files)
            {
                String name = file.getName().toLowerCase(Locale.ROOT);
                for (String flagged : FLAGGED)
                {
                    if (name.contains(flagged))
                    {
                        Variables_Client.cheating = true;
                        cheatReason = "Not allowed: " + folder + "/" + file.getName();
                        return;
                    }
                }
            }
        }
    }
}
