/*
 * Receives every Kryonet message sent to the management server and handles it in one branch chosen
 * by its runtime type. Before any branch runs, each message also triggers a push of the current
 * global stats to the sender, unless GlobalStatsUpdater has the update flag set. Requests that
 * change data (supporter status, kills, deaths, battlegrounds XP, wins and losses, battlegrounds
 * servers) go through isValidAuthCode, which compares them with
 * ServerVariables.officialServerAuthcode. The handlers share Main.serverList and
 * BattlegroundsVariables.serverObjects, editing entries in place or appending to them; profiles
 * are read and written through ProfileManager.
 */
package net.teldeto.discord.main.servermanager.managementserver.listeners;

import com.esotericsoftware.kryonet.Connection;
import com.esotericsoftware.kryonet.Listener;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import net.teldeto.discord.main.Main;
import net.teldeto.discord.main.servermanager.common.DecimationLogger;
import net.teldeto.discord.main.servermanager.common.ServerVariables;
import net.teldeto.discord.main.servermanager.common.enums.EnumLogType;
import net.teldeto.discord.main.servermanager.discordbot.listeners.DiscordListener;
import net.teldeto.discord.main.servermanager.discordbot.listeners.References;
import net.teldeto.discord.main.servermanager.managementserver.NetworkConnectionServer;
import net.teldeto.discord.main.servermanager.managementserver.battlegrounds.BattlegroundsVariables;
import net.teldeto.discord.main.servermanager.managementserver.battlegrounds.ServerListManager;
import net.teldeto.discord.main.servermanager.managementserver.enums.EnumNotificationType;
import net.teldeto.discord.main.servermanager.managementserver.globalstats.GlobalStatsManager;
import net.teldeto.discord.main.servermanager.managementserver.managers.ProfileManager;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddBattlegroundsLoss;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddBattlegroundsServer;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddBattlegroundsWin;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddBattlegroundsXP;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddDeath;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddKill;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddServer;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddZombieKill;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_Battlegrounds_FindMatch;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_CrashReport;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_DiscordAuthCode;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_PlayerCount;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_PlayerProfile;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_ServerList;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_Supporter_Add;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_Supporter_Check;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_Supporter_Remove;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_ViewProfile;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_Battlegrounds_JoinMatch;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_DiscordAuthCode;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_GlobalStats;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_Notification;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_PlayerCount;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_PlayerProfile;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_ServerList;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_Supporter_ReturnCheck;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_ViewProfile;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectBattlegroundsServer;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectGlobalStats;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectPlayerProfile;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectServer;

public class MessageListener_ServerManager extends Listener {
    /**
     * A null code is rejected before equals is called; any other code must match the configured
     * value exactly, including case.
     */
    public static boolean isValidAuthCode(String givenAuthCode) {
        if (givenAuthCode != null) {
            if (givenAuthCode.equals(ServerVariables.officialServerAuthcode)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void received(Connection connection, Object object){
        // For every object this listener receives, the stats are sent as a separate TCP message
        // ahead of any reply. They are skipped only while the updater thread has the flag set, so
        // the listener does not read globalStats.json while it is being rewritten.
        if(!Main.globalStatsIsBeingUpdated) {
            Response_FromServer_GlobalStats globalStats = new Response_FromServer_GlobalStats();
            try {
                ObjectGlobalStats globalStatsObject = GlobalStatsManager.getGlobalStats();
                globalStats.setGlobalStats(globalStatsObject);
                connection.sendTCP(globalStats);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // This check stands apart from the else-if chain below; a ViewProfile object is still
        // tested against that chain but matches none of its types. No auth code is needed, and
        // nothing is sent for an unknown UUID.
        if(object instanceof Request_FromClient_ViewProfile){
            Request_FromClient_ViewProfile request = (Request_FromClient_ViewProfile) object;
            System.out.println("Received profile request for " + request.getPlayerUUID());
            try {
                if(ProfileManager.doesProfileExist(request.getPlayerUUID())){
                    ObjectPlayerProfile requestedProfile = ProfileManager.getPlayerProfileFromUUID(request.getPlayerUUID());
                    // Blanked on the loaded object before sending, so the viewed profile never
                    // carries the auth code.
                    requestedProfile.discordAuthCode = "";
                    Response_FromServer_ViewProfile response = new Response_FromServer_ViewProfile();
                    response.setProfileObject(requestedProfile);
                    connection.sendTCP(response);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (object instanceof Request_FromClient_Supporter_Add){
            Request_FromClient_Supporter_Add request = (Request_FromClient_Supporter_Add) object;
            // A null UUID or a wrong code makes the request be ignored with no reply; the same
            // holds for the removal branch below.
            if(request.playerUUID != null && isValidAuthCode(request.authCode)){
                try {
                    ObjectPlayerProfile thePlayerProfile = ProfileManager.getPlayerProfileFromUUID(request.playerUUID);
                    ProfileManager.setSupporter(thePlayerProfile.playerUUID, true);
                    System.out.println("[Supporter] Adding user '" + thePlayerProfile.playerUUID + "' as Supporter Status");
                    // No bot when its login failed at start
                    if(Main.jda != null) {
                        DiscordListener.sendToChat("**User " + thePlayerProfile.playerUUID + " has just become a Supporter!** <3", Main.jda.getTextChannelById(References.ID_GENERAL));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (object instanceof Request_FromClient_Supporter_Remove){
            Request_FromClient_Supporter_Remove request = (Request_FromClient_Supporter_Remove) object;
            if(request.playerUUID != null && isValidAuthCode(request.authCode)){
                try {
                    ObjectPlayerProfile thePlayerProfile = ProfileManager.getPlayerProfileFromUUID(request.playerUUID);
                    ProfileManager.setSupporter(thePlayerProfile.playerUUID, false);
                    System.out.println("[Supporter] Removing user '" + thePlayerProfile.playerUUID + "' from Supporter Status");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (object instanceof  Request_FromClient_Supporter_Check){
            Request_FromClient_Supporter_Check request = (Request_FromClient_Supporter_Check) object;
            if(request.playerUUID != null){
                Response_FromServer_Supporter_ReturnCheck response = new Response_FromServer_Supporter_ReturnCheck();
                try {
                    ObjectPlayerProfile thePlayerProfile = ProfileManager.getPlayerProfileFromUUID(request.playerUUID);
                    response.userUUID = request.playerUUID;
                    // If the profile is null, isSupporter and capeDesign keep their defaults. If
                    // loading throws, userUUID is also left unset, because its assignment comes
                    // after the load.
                    if(thePlayerProfile != null) {
                        response.isSupporter = thePlayerProfile.isSupporter;
                        response.capeDesign = thePlayerProfile.capeDesign;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                connection.sendTCP(response);
            }
        } else if(object instanceof Request_FromClient_DiscordAuthCode){
            Request_FromClient_DiscordAuthCode request = (Request_FromClient_DiscordAuthCode) object;
            System.out.println("Received getAuth request from Server: " + connection.getRemoteAddressTCP() + " (ID: " + connection.getID() + ")");
            System.out.println("Received Auth Code: " + request.authCode);
            // Only a caller holding the official code gets the stored Discord auth code back. If
            // the profile is null, the response carries the UUID alone.
            if(request.playerUUID != null && isValidAuthCode(request.authCode)){
                System.out.println("Received a valid auth code! Sending discord auth code to server!");
                Response_FromServer_DiscordAuthCode response = new Response_FromServer_DiscordAuthCode();
                try {
                    ObjectPlayerProfile thePlayerProfile = ProfileManager.getPlayerProfileFromUUID(request.playerUUID);
                    response.setPlayerUUID(request.playerUUID);
                    if(thePlayerProfile != null) {
                        response.setAuthCode(thePlayerProfile.discordAuthCode);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                connection.sendTCP(response);
            }
        } else if (object instanceof Request_FromClient_PlayerProfile){
            Request_FromClient_PlayerProfile request = (Request_FromClient_PlayerProfile) object;
            if(request.playerUUID != null){
                Response_FromServer_PlayerProfile response = new Response_FromServer_PlayerProfile();
                try {
                    // If loading fails, givenProfile stays null. Example: an IOException here,
                    // followed by a request without a valid code, makes the field writes below
                    // throw a NullPointerException. The outer catch turns that into a log line,
                    // and no response is sent.
                    try {
                        response.givenProfile = ProfileManager.getPlayerProfileFromUUID(request.playerUUID);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Callers without the official code get the profile with its Discord auth code
                    // and Discord ID emptied.
                    if(request.authCode == null || !isValidAuthCode(request.authCode)) {
                        response.givenProfile.discordAuthCode = "";
                        response.givenProfile.discordID = "";
                    }
                    connection.sendTCP(response);
                } catch (NullPointerException ignored){
                    System.out.println("FAILED TO GET PROFILE: " + request.playerUUID);
                }
            }
        } else if(object instanceof Request_FromClient_AddServer){
            Request_FromClient_AddServer request = (Request_FromClient_AddServer) object;
            boolean cancelAdding = false;
            System.out.println("New Server Add Request: " + connection.getRemoteAddressTCP() + " with mod version '" + request.getServerModVersion() + "'");
            // A server lists only itself: the address is the one its request comes from
            request.setServerIP(connection.getRemoteAddressTCP().getAddress().getHostAddress());
            ObjectServer newServerObject = new ObjectServer();
            newServerObject.setServerIP(request.getServerIP());
            newServerObject.setServerMOTD(request.getServerMOTD());
            newServerObject.setServerName(request.getServerName());
            newServerObject.setServerPort(request.getServerPort());
            newServerObject.setServerModVersion(request.getServerModVersion());
            // A server is identified by IP plus port. Example: a second request from the same
            // address and port updates the existing entry's MOTD and mod version, keeps its stored
            // name and port, and the new object is discarded. A request from the same IP on
            // another port adds a second entry.
            for(ObjectServer currentServer : Main.serverList){
                if(currentServer.getServerIP().equals(request.getServerIP()) && currentServer.getServerPort() == request.getServerPort()){
                    cancelAdding = true;
                    if(request.getServerMOTD() != currentServer.getServerMOTD()){
                        currentServer.setServerMOTD(request.getServerMOTD());
                    }
                    if(request.getServerModVersion() != currentServer.getServerModVersion()){
                        currentServer.setServerModVersion(request.getServerModVersion());
                    }
                }
            }
            if(!cancelAdding) {
                Main.serverList.add(newServerObject);
            }
        } else if(object instanceof Request_FromClient_AddBattlegroundsXP){
            Request_FromClient_AddBattlegroundsXP request = (Request_FromClient_AddBattlegroundsXP) object;
            if(isValidAuthCode(request.getAuthCode())) {
                try {
                    ProfileManager.addBattlegroundsXPToPlayer(request.getPlayerUUID(), request.getAmount());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if(object instanceof Request_FromClient_AddBattlegroundsWin){
            Request_FromClient_AddBattlegroundsWin request = (Request_FromClient_AddBattlegroundsWin) object;
            if(isValidAuthCode(request.getAuthCode())) {
                try {
                    ProfileManager.addBattlegroundsWinToPlayer(request.getPlayerUUID());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if(object instanceof Request_FromClient_AddBattlegroundsLoss){
            Request_FromClient_AddBattlegroundsLoss request = (Request_FromClient_AddBattlegroundsLoss) object;
            if(isValidAuthCode(request.getAuthCode())) {
                try {
                    ProfileManager.addBattlegroundsLossToPlayer(request.getPlayerUUID());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if(object instanceof Request_FromClient_AddBattlegroundsServer){
            Request_FromClient_AddBattlegroundsServer request = (Request_FromClient_AddBattlegroundsServer) object;
            System.out.println("Received battlegrounds server request!");
            // Stays true unless an existing entry with the same IP and port is found. In that case
            // the existing entry's started flag and player count are overwritten from the request,
            // and no new entry is added.
            boolean shouldAdd = true;
            if(isValidAuthCode(request.serverAuthCode)){
                if(request.theServer != null){
                    for(ObjectBattlegroundsServer server : BattlegroundsVariables.serverObjects){
                        if(server.serverIP.equals(request.theServer.serverIP) && server.serverPort == request.theServer.serverPort){
                            shouldAdd = false;
                            server.hasStarted = request.theServer.hasStarted;
                            server.playerCount = request.theServer.playerCount;
                            System.out.println("Battlegrounds Server '" + server.serverIP + ":" + server.serverPort + "' has started? " + server.hasStarted + ".");
                        }
                    }
                    // The object is also not added if the list already holds one equal to it by
                    // the class's equals.
                    if(!BattlegroundsVariables.serverObjects.contains(request.theServer) && shouldAdd) {
                        DecimationLogger.printLine(EnumLogType.NETWORK, "Adding BATTLEGROUNDS Server: " + request.theServer.serverIP);
                        System.out.println("Adding server '" + request.theServer.serverIP + ":" + request.theServer.serverPort + "' to Battlegrounds Server List!");
                        BattlegroundsVariables.serverObjects.add(request.theServer);
                    }
                }
            } else {
                // Only this authenticated branch logs a rejected request; the others ignore a bad
                // code silently.
                System.out.println("WARNING: Unauthorised Request from " + connection.getRemoteAddressTCP());
            }
        } else if(object instanceof Request_FromClient_ServerList){
            Response_FromServer_ServerList serverResponse = new Response_FromServer_ServerList();
            // Replies with the shared server list, built from AddServer requests, with no auth
            // check.
            serverResponse.setServerObjects(Main.serverList);
            connection.sendTCP(serverResponse);
        } else if(object instanceof Request_FromClient_PlayerCount){
            Response_FromServer_PlayerCount serverResponse = new Response_FromServer_PlayerCount();
            // The count is the number of open connections to the management server, which includes
            // connected game servers as well as players.
            serverResponse.setPlayerCount(NetworkConnectionServer.server.getConnections().length);
            connection.sendTCP(serverResponse);
        } else if(object instanceof Request_FromClient_AddKill){
            Request_FromClient_AddKill request = (Request_FromClient_AddKill) object;
            try {
                if(request.getPlayerUUID() != null && isValidAuthCode(request.getAuthCode())) {
                    try {
                        ProfileManager.addKillToPlayer(request.getPlayerUUID(), request.getAmount());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (NullPointerException ignored) {
                System.out.println("FAILED TO ADD KILL: " + request.getPlayerUUID());
            }
        } else if(object instanceof Request_FromClient_AddZombieKill){
            Request_FromClient_AddZombieKill request = (Request_FromClient_AddZombieKill) object;
            try {
                if(request.getPlayerUUID() != null && isValidAuthCode(request.getAuthCode())) {
                    try {
                        ProfileManager.addZombieKillToPlayer(request.getPlayerUUID(), request.getAmount());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (NullPointerException ignored) {
                System.out.println("FAILED TO ADD ZOMBIE KILL: " + request.getPlayerUUID());
            }
        } else if(object instanceof Request_FromClient_AddDeath){
            Request_FromClient_AddDeath request = (Request_FromClient_AddDeath) object;
            try {
                if (request.getPlayerUUID() != null && isValidAuthCode(request.getAuthCode())) {
                    try {
                        ProfileManager.addDeathToPlayer(request.getPlayerUUID(), request.getAmount());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (NullPointerException ignored){
                System.out.println("FAILED TO ADD DEATH: " + request.getPlayerUUID());
            }
        } else if (object instanceof Request_FromClient_CrashReport){
            Request_FromClient_CrashReport request = (Request_FromClient_CrashReport) object;
            BufferedWriter writer = null;
            File crashReportsDirectory = new File("crash-reports/");
            // Only the last path element of the client-supplied id is used, so the report stays inside the directory
            File crashReportFile = new File(crashReportsDirectory + "/" + new File(request.getUserUUID() + ".txt").getName());
            if(!crashReportsDirectory.exists()){
                // mkdir creates only this one directory level, relative to the working directory.
                crashReportsDirectory.mkdir();
            }
            if(!crashReportFile.exists()){
                try {
                    crashReportFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Writing is skipped if the file could not be created above; the receipt is logged
            // either way.
            if(crashReportFile.exists()) {
                try {
                    writer = new BufferedWriter(new FileWriter(crashReportFile));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    writer.write(request.getFileMessage());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            System.out.println("Received a new Crash Report from Client: " + request.getUserUUID());
        } else if (object instanceof Request_FromClient_Battlegrounds_FindMatch){
            Request_FromClient_Battlegrounds_FindMatch request = (Request_FromClient_Battlegrounds_FindMatch) object;
            if(request.getPlayerUUID() != null){
                System.out.println("Finding server for " + request.getPlayerUUID() + "...");
                // Which server counts as empty is decided by ServerListManager; null means none is
                // available.
                ObjectBattlegroundsServer emptyServer = ServerListManager.getEmptyServer();
                if(emptyServer != null){
                    // The chosen server is passed by IP and port, the same key used to match
                    // entries when battlegrounds servers register. This call comes before the
                    // reply is sent.
                    ServerListManager.addPlayerToServerCount(emptyServer.serverIP, emptyServer.serverPort);
                    Response_FromServer_Battlegrounds_JoinMatch response = new Response_FromServer_Battlegrounds_JoinMatch();
                    response.serverPort = emptyServer.serverPort;
                    response.serverIP = emptyServer.serverIP;
                    System.out.println("IP:" + emptyServer.serverIP);
                    System.out.println("PORT:" + emptyServer.serverPort);
                    connection.sendTCP(response);
                } else {
                    Response_FromServer_Notification notificationResponse = new Response_FromServer_Notification();
                    notificationResponse.notificationTitle = "Woops!";
                    notificationResponse.notificationText = "Looks like there aren't any servers available!";
                    notificationResponse.notificationType = EnumNotificationType.ERROR;
                    connection.sendTCP(notificationResponse);
                }
            }
        }
    }

}
