package net.belbemex.mod.utilities.utils;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import net.belbemex.mod.client.gui.menu.Gui_Updating;
import net.belbemex.mod.common.Variables_Common;
import net.teldeto.discord.main.servermanager.common.DecimationLogger;
import net.teldeto.discord.main.servermanager.common.enums.EnumLogType;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Checks the file server for a newer version of the mod and downloads it. The update file
 * (Variables_Common.externalLocation + "update.txt") holds three lines: the latest version, the
 * file name of its mod jar and the file name of its resource pack, both downloaded from
 * Variables_Common.externalWebsite + "/download/". The file is read once, on the first question.
 * While an update is pending, the game and the server leave the management server alone.
 */
public class Utils_Updater
{
    public static final String currentVersion = "0.80f";
    private static final String UPDATE_FILE = "update.txt";
    private static final int TIMEOUT = 5000;

    public static boolean hasUpdate = false;
    public static String latestUpdate = currentVersion;
    private static boolean hasChecked = false;
    private static String latestModFile;
    private static String latestResourcepackFile;

    /* Progress of the running download, shown by Gui_Updating */
    public static String fileName = "";
    public static int updatePercentageInt = 0;
    public static String updatePercentage = "0%";
    public static String updateSize = "0.00";
    public static String updateSizeDownloaded = "0.00";

    public static boolean hasUpdate()
    {
        getLatestUpdate();
        return hasUpdate;
    }

    /**
     * @returns The latest version on the file server, or the running version when the update file
     *          can't be read.
     */
    public static synchronized String getLatestUpdate()
    {
        if (!hasChecked)
        {
            hasChecked = true;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(open(Variables_Common.externalLocation + UPDATE_FILE), StandardCharsets.UTF_8)))
            {
                String version = reader.readLine();
                if (version != null && !version.trim().isEmpty())
                {
                    latestUpdate = version.trim();
                    latestModFile = trimmed(reader.readLine());
                    latestResourcepackFile = trimmed(reader.readLine());
                    hasUpdate = !latestUpdate.equals(currentVersion);
                }
            }
            catch (IOException e)
            {
                DecimationLogger.printError(EnumLogType.NETWORK, "Unable to check for updates: " + e);
            }
        }
        return latestUpdate;
    }

    private static String trimmed(String givenLine)
    {
        return givenLine == null || givenLine.trim().isEmpty() ? null : givenLine.trim();
    }

    private static InputStream open(String givenURL) throws IOException
    {
        URLConnection connection = new URL(givenURL).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        return connection.getInputStream();
    }

    /**
     * Server: downloads the latest mod jar into mods/ on a new thread, the running jar is removed
     * when the server stops, and the server then shuts down.
     */
    public static void initializeUpdate()
    {
        new Thread(() -> {
            if (downloadModUpdate())
            {
                MinecraftServer server = MinecraftServer.func_71276_C();
                server.func_71203_ab().func_148539_a(new ChatComponentText(EnumChatFormatting.GREEN + "Update downloaded! " + EnumChatFormatting.GRAY + "The server is shutting down..."));
                server.func_71263_m();
            }
        }, "Decimation Updater").start();
    }

    /**
     * Client: shows the download progress, downloads the latest mod jar into mods/ and closes the
     * game once it is there.
     */
    @SideOnly(Side.CLIENT)
    public static void initializeUpdateClient()
    {
        Minecraft.func_71410_x().func_147108_a(new Gui_Updating());
        new Thread(() -> {
            if (downloadModUpdate())
            {
                Minecraft.func_71410_x().func_71400_g();
            }
        }, "Decimation Updater").start();
    }

    /**
     * Client: downloads the latest resource pack into resourcepacks/.
     */
    @SideOnly(Side.CLIENT)
    public static void initializeDownloadResourcepack()
    {
        new Thread(() -> {
            getLatestUpdate();
            if (latestResourcepackFile == null)
            {
                DecimationLogger.printError(EnumLogType.NETWORK, "The update file names no resource pack!");
                return;
            }
            try
            {
                download(latestResourcepackFile, new File("resourcepacks"));
            }
            catch (IOException e)
            {
                DecimationLogger.printError(EnumLogType.NETWORK, "Failed to download the resource pack: " + e);
            }
        }, "Decimation Resourcepack Download").start();
    }

    private static boolean downloadModUpdate()
    {
        getLatestUpdate();
        if (latestModFile == null)
        {
            DecimationLogger.printError(EnumLogType.NETWORK, "The update file names no mod file, nothing to update!");
            return false;
        }
        try
        {
            File newJar = download(latestModFile, new File("mods"));
            File runningJar = new File(Utils_Updater.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            if (runningJar.isFile() && !runningJar.getCanonicalFile().equals(newJar.getCanonicalFile()))
            {
                runningJar.deleteOnExit();
            }
            DecimationLogger.printLine(EnumLogType.NETWORK, "Downloaded Decimation " + latestUpdate + " to " + newJar);
            return true;
        }
        catch (Exception e)
        {
            DecimationLogger.printError(EnumLogType.NETWORK, "Failed to download the update: " + e);
            return false;
        }
    }

    private static File download(String givenFileName, File givenFolder) throws IOException
    {
        fileName = givenFileName;
        givenFolder.mkdirs();
        File target = new File(givenFolder, givenFileName);
        // Written beside the target first, so a broken download never leaves a broken file there.
        File part = new File(givenFolder, givenFileName + ".part");
        URLConnection connection = new URL(Variables_Common.externalWebsite + "/download/" + givenFileName).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        long size = connection.getContentLengthLong();
        updateSize = String.format("%.2f", size / 1048576.0D);
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part))
        {
            byte[] buffer = new byte[8192];
            long done = 0;
            int read;
            while ((read = in.read(buffer)) != -1)
            {
                out.write(buffer, 0, read);
                done += read;
                updateSizeDownloaded = String.format("%.2f", done / 1048576.0D);
                updatePercentageInt = size > 0 ? (int) (done * 100 / size) : 0;
                updatePercentage = updatePercentageInt + "%";
            }
        }
        Files.move(part.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return target;
    }
}
