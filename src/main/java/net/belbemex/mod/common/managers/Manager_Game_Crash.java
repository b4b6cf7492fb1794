/*
 * Sends eligible crash reports from the local crash-reports folder to the management server and
 * deletes each one once it has been sent. It runs only when Utils_Updater reports no pending
 * update and the network client is connected, and it logs a network error instead if either
 * condition fails. A report qualifies only if it contains the marker for the latest update, does
 * not contain the native-thread OutOfMemoryError message, and Manager_Anticheat does not report
 * cheating.
 */
package net.belbemex.mod.common.managers;

import java.io.File;
import java.io.IOException;

import net.belbemex.mod.client.managers.Manager_Anticheat;
import net.belbemex.mod.utilities.utils.Utils_Updater;
import net.teldeto.discord.main.servermanager.common.DecimationLogger;
import net.teldeto.discord.main.servermanager.common.enums.EnumLogType;
import net.teldeto.discord.main.servermanager.managementserver.NetworkConnectionClient;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_CrashReport;

import org.apache.commons.io.FileUtils;

public class Manager_Game_Crash {

    public static void doCheck(String givenUniqueID) throws IOException {
        if (!Utils_Updater.hasUpdate() && NetworkConnectionClient.client.isConnected()) {
            System.out.println("Starting Crash Report Check!");
            File crashDirectory = new File("crash-reports/");
            if (crashDirectory.exists()) {
                System.out.println("Crash Reports Folder Exists! Checking!");
                // The null check matters because listFiles returns null when the path cannot be
                // listed.
                if (crashDirectory.listFiles() != null && crashDirectory.listFiles().length > 0) {
                    System.out.println("There's files in here!");
                    File[] listOfFiles = crashDirectory.listFiles();
                    for (int i = 0; i < listOfFiles.length; i++) {
                        File file = listOfFiles[i];
                        // Only regular files whose names contain "crash-" and end in ".txt" are
                        // read. Subfolders and other files are skipped.
                        if (file.isFile() && file.getName().endsWith(".txt") && file.getName().contains("crash-")) {

                            String content = FileUtils.readFileToString(file);
                            // The text "deci{" plus the latest update string plus "}" must appear
                            // in the report, so reports that lack that marker stay in the folder
                            // and are never sent.
                            if (content.contains("deci{" + Utils_Updater.getLatestUpdate() + "}") &&
                                    !content.contains("java.lang.OutOfMemoryError: unable to create new native thread") &&
                                    !Manager_Anticheat.isCheating()) {

                                System.out.println("Sending Crash Report: " + file.getName() + " to Management Server!");

                                Request_FromClient_CrashReport request = new Request_FromClient_CrashReport();
                                request.setFileMessage(content);
                                // The user field combines the latest update string and the
                                // caller's ID in the form "VERSION:<latest>-<givenUniqueID>".
                                request.setUserUUID("VERSION:" + Utils_Updater.getLatestUpdate() + "-" + givenUniqueID);
                                NetworkConnectionClient.client.sendTCP(request);

                                // Deleting the file after sending means the next check does not
                                // send the same report again.
                                file.delete();

                            }
                        }
                    }
                }
            }
        } else {
            DecimationLogger.printError(EnumLogType.NETWORK, "Failed to send crash reports to Management Server! (No Connection)");
        }
    }
}
