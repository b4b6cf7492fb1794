/*
 * Sends each kind of mod request over one shared KryoNet client to the server Main started, then
 * checks the replies, the profile files on disk and the messages in the guild. Writes go out with
 * sendTCP and get no reply, and a later ask does the waiting. In these tests, requests with a
 * wrong auth code change nothing that is checked, while the official code makes them take effect.
 * The profile helper reads a profile back with the auth code.
 */
package net.teldeto.discord.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.BeforeClass;
import org.junit.Test;

import net.dv8tion.jda.core.JDA;
import net.dv8tion.jda.core.entities.Guild;
import net.teldeto.discord.main.ManagementServer.TestClient;
import net.teldeto.discord.main.servermanager.common.ServerVariables;
import net.teldeto.discord.main.servermanager.discordbot.listeners.References;
import net.teldeto.discord.main.servermanager.managementserver.enums.EnumBattlegroundsRank;
import net.teldeto.discord.main.servermanager.managementserver.enums.EnumCapeDesign;
import net.teldeto.discord.main.servermanager.managementserver.enums.EnumNotificationType;
import net.teldeto.discord.main.servermanager.managementserver.messages.*;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectBattlegroundsServer;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectPlayerProfile;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectServer;

/**
 * Each request the mod sends, over KryoNet on loopback to the server Main started.
 */
public class RequestsTest {

    /**
     * One client serves the whole class, so the servers it registers carry over between tests.
     */
    private static TestClient client;
    private static String auth;

    @BeforeClass
    public static void start() throws Exception {
        ManagementServer.start();
        client = new TestClient();
        // Read only after start has run Main.
        auth = ServerVariables.officialServerAuthcode;
    }

    private static ObjectPlayerProfile profile(String givenUUID) throws InterruptedException {
        Request_FromClient_PlayerProfile request = new Request_FromClient_PlayerProfile();
        request.playerUUID = givenUUID;
        request.authCode = auth;
        return client.ask(request, Response_FromServer_PlayerProfile.class).givenProfile;
    }

    @Test
    public void killsZombieKillsAndDeathsCountOnANewProfileOnlyWithTheAuthCode() throws Exception {
        String uuid = UUID.randomUUID().toString();
        // The wrong code goes first, so no file exists when it is checked. The right code must
        // then create the file with exactly these counts.
        for (String code : new String[]{"wrong", auth}) {
            Request_FromClient_AddKill kill = new Request_FromClient_AddKill();
            Request_FromClient_AddZombieKill zombieKill = new Request_FromClient_AddZombieKill();
            Request_FromClient_AddDeath death = new Request_FromClient_AddDeath();
            kill.setPlayerUUID(uuid);
            kill.setAmount(2);
            kill.setAuthCode(code);
            zombieKill.setPlayerUUID(uuid);
            zombieKill.setAmount(3);
            zombieKill.setAuthCode(code);
            death.setPlayerUUID(uuid);
            death.setAmount(1);
            death.setAuthCode(code);
            client.client.sendTCP(kill);
            client.client.sendTCP(zombieKill);
            client.client.sendTCP(death);
            assertEquals(code.equals(auth), new File("profiles/" + uuid + ".json").exists());
            ObjectPlayerProfile stored = profile(uuid);
            // The counts equal one round of sends, 2, 3 and 1, because the wrong-code round added
            // nothing.
            assertEquals(code.equals(auth) ? 2 : 0, stored.playerKills);
            assertEquals(code.equals(auth) ? 3 : 0, stored.zombieKills);
            assertEquals(code.equals(auth) ? 1 : 0, stored.playerDeaths);
        }
    }

    @Test
    public void profileRepliesBlankTheCodeWithoutLosingIt() throws Exception {
        String uuid = UUID.randomUUID().toString();
        // With the auth code, the profile reply carries the stored code, which must not be empty.
        String code = profile(uuid).discordAuthCode;
        assertFalse(code.isEmpty());

        // Without the auth code, the reply comes back with both discordAuthCode and discordID
        // empty, and the view request blanks the code too.
        Request_FromClient_PlayerProfile withoutAuth = new Request_FromClient_PlayerProfile();
        withoutAuth.playerUUID = uuid;
        ObjectPlayerProfile blanked = client.ask(withoutAuth, Response_FromServer_PlayerProfile.class).givenProfile;
        assertEquals("", blanked.discordAuthCode);
        assertEquals("", blanked.discordID);
        Request_FromClient_ViewProfile view = new Request_FromClient_ViewProfile();
        view.setPlayerUUID(uuid);
        assertEquals("", client.ask(view, Response_FromServer_ViewProfile.class).profileObject.discordAuthCode);

        // The blanking applies only to replies: the auth-code request still returns the stored
        // code.
        Request_FromClient_DiscordAuthCode codeRequest = new Request_FromClient_DiscordAuthCode();
        codeRequest.playerUUID = uuid;
        codeRequest.authCode = auth;
        Response_FromServer_DiscordAuthCode reply = client.ask(codeRequest, Response_FromServer_DiscordAuthCode.class);
        assertEquals(uuid, reply.getPlayerUUID());
        assertEquals(code, reply.getAuthCode());
    }

    private static Response_FromServer_Supporter_ReturnCheck check(String givenUUID) throws InterruptedException {
        Request_FromClient_Supporter_Check request = new Request_FromClient_Supporter_Check();
        request.playerUUID = givenUUID;
        return client.ask(request, Response_FromServer_Supporter_ReturnCheck.class);
    }

    @Test
    public void supporterStatusIsSetOnlyWithTheAuthCodeAndAnnounced() throws Exception {
        String uuid = UUID.randomUUID().toString();
        Request_FromClient_Supporter_Add add = new Request_FromClient_Supporter_Add();
        add.playerUUID = uuid;
        add.authCode = "wrong";
        client.client.sendTCP(add);
        // The supporter check needs no auth code, and the wrong-code add must leave the status
        // false.
        assertFalse(check(uuid).isSupporter);

        add.authCode = auth;
        client.client.sendTCP(add);
        Response_FromServer_Supporter_ReturnCheck reply = check(uuid);
        assertEquals(uuid, reply.userUUID);
        assertTrue(reply.isSupporter);
        // A new supporter gets the default cape.
        assertEquals(EnumCapeDesign.CAPE_DEFAULT, reply.capeDesign);
        // Becoming a supporter is also announced in general with the UUID.
        assertNotNull(Guild.get().getTextChannelById(References.ID_GENERAL).awaitMessage(m -> m.getContent().contains(uuid + " has just become a Supporter"), 5000));

        Request_FromClient_Supporter_Remove remove = new Request_FromClient_Supporter_Remove();
        remove.playerUUID = uuid;
        remove.authCode = auth;
        client.client.sendTCP(remove);
        assertFalse(check(uuid).isSupporter);
    }

    @Test
    public void supporterIsSetWhenTheBotIsNotLoggedIn() throws Exception {
        // As after a failed bot login (the stand-in logs in with any token)
        JDA bot = Main.jda;
        // Restored in finally, so later tests keep the bot even if the assertion fails.
        Main.jda = null;
        try {
            String uuid = UUID.randomUUID().toString();
            Request_FromClient_Supporter_Add add = new Request_FromClient_Supporter_Add();
            add.playerUUID = uuid;
            add.authCode = auth;
            client.client.sendTCP(add);
            assertTrue(check(uuid).isSupporter);
        } finally {
            Main.jda = bot;
        }
    }

    @Test
    public void communityServersAreListedOnceAtTheirOwnAddressAndConnectionsCounted() throws Exception {
        Request_FromClient_AddServer add = new Request_FromClient_AddServer();
        add.setServerIP("127.0.0.1");
        add.setServerPort(25565);
        add.setServerName("Test Server");
        add.setServerModVersion("1.0");
        // The same address and port are sent twice with different MOTDs, and must end up as one
        // listing that holds the later MOTD.
        for (String motd : new String[]{"First", "Second"}) {
            add.setServerMOTD(motd);
            client.client.sendTCP(add);
        }
        // A listing for another machine's address lands on the sender's own
        add.setServerIP("203.0.113.7");
        client.client.sendTCP(add);
        // The count of 1 shows that the third add also replaced this listing instead of adding
        // another.
        ObjectServer listed = client.ask(new Request_FromClient_ServerList(), Response_FromServer_ServerList.class).getServerObjects().get(0);
        assertEquals(1, client.ask(new Request_FromClient_ServerList(), Response_FromServer_ServerList.class).getServerObjects().size());
        assertEquals("Second", listed.getServerMOTD());
        assertEquals(25565, listed.getServerPort());
        assertEquals("Test Server", listed.getServerName());

        TestClient second = new TestClient();
        // Two clients are connected now, so the player count reads 2.
        assertEquals(2, second.ask(new Request_FromClient_PlayerCount(), Response_FromServer_PlayerCount.class).getPlayerCount());
        second.client.stop();
    }

    @Test
    public void matchmakingSendsPlayersToAnOpenBattlegroundsServer() throws Exception {
        Request_FromClient_Battlegrounds_FindMatch find = new Request_FromClient_Battlegrounds_FindMatch();
        find.setPlayerUUID(UUID.randomUUID().toString());
        // With no battlegrounds server registered, matchmaking answers with an error notification.
        assertEquals(EnumNotificationType.ERROR, client.ask(find, Response_FromServer_Notification.class).notificationType);

        Request_FromClient_AddBattlegroundsServer add = new Request_FromClient_AddBattlegroundsServer();
        add.theServer = new ObjectBattlegroundsServer();
        add.theServer.serverIP = "127.0.0.1";
        add.theServer.serverPort = 25570;
        add.theServer.maxPlayerCount = 10;
        add.serverAuthCode = "wrong";
        client.client.sendTCP(add);
        // Registering with a wrong code must leave matchmaking answering with a notification
        // rather than a join.
        assertNotNull(client.ask(find, Response_FromServer_Notification.class));

        add.serverAuthCode = auth;
        // Sent again with the right code and a maximum of 2, so the loop below fills this server
        // in two joins.
        add.theServer.maxPlayerCount = 2;
        client.client.sendTCP(add);
        Request_FromClient_AddBattlegroundsServer next = new Request_FromClient_AddBattlegroundsServer();
        next.theServer = new ObjectBattlegroundsServer();
        next.theServer.serverIP = "127.0.0.1";
        next.theServer.serverPort = 25571;
        next.theServer.maxPlayerCount = 10;
        next.serverAuthCode = auth;
        client.client.sendTCP(next);
        // The first server takes two players, then matchmaking goes on to the next one
        for (int port : new int[] {25570, 25570, 25571}) {
            Response_FromServer_Battlegrounds_JoinMatch join = client.ask(find, Response_FromServer_Battlegrounds_JoinMatch.class);
            assertEquals("127.0.0.1", join.serverIP);
            assertEquals(port, join.serverPort);
        }
        // A server's own count stands when it registers again: full, or emptied
        next.theServer.playerCount = 10;
        // With playerCount at its maximum of 10 and the first server already full, no server is
        // open.
        client.client.sendTCP(next);
        assertEquals(EnumNotificationType.ERROR, client.ask(find, Response_FromServer_Notification.class).notificationType);
        // Registering add again with the count it carries opens the first server again.
        client.client.sendTCP(add);
        assertEquals(25570, client.ask(find, Response_FromServer_Battlegrounds_JoinMatch.class).serverPort);

        // A server that has started takes no more players.
        add.theServer.hasStarted = true;
        client.client.sendTCP(add);
        assertEquals(EnumNotificationType.ERROR, client.ask(find, Response_FromServer_Notification.class).notificationType);
    }

    @Test
    public void battlegroundsResultsCountAndXPRaisesTheRank() throws Exception {
        String uuid = UUID.randomUUID().toString();
        Request_FromClient_AddBattlegroundsXP xp = new Request_FromClient_AddBattlegroundsXP();
        xp.setPlayerUUID(uuid);
        // Exactly NOOB's required XP must lift the rank to SOLDIER.
        xp.setAmount(EnumBattlegroundsRank.NOOB.requiredXP);
        xp.setAuthCode(auth);
        Request_FromClient_AddBattlegroundsWin win = new Request_FromClient_AddBattlegroundsWin();
        win.setPlayerUUID(uuid);
        win.setAuthCode(auth);
        Request_FromClient_AddBattlegroundsLoss loss = new Request_FromClient_AddBattlegroundsLoss();
        loss.setPlayerUUID(uuid);
        // The loss carries a wrong code, so bgLosses must stay 0.
        loss.setAuthCode("wrong");
        client.client.sendTCP(xp);
        client.client.sendTCP(win);
        client.client.sendTCP(loss);
        ObjectPlayerProfile stored = profile(uuid);
        assertEquals(EnumBattlegroundsRank.NOOB.requiredXP, stored.xpBattlegrounds);
        assertEquals(EnumBattlegroundsRank.SOLDIER, stored.bgRank);
        assertEquals(1, stored.bgWins);
        assertEquals(0, stored.bgLosses);
    }

    @Test
    public void crashReportsAreStoredUnderTheirName() throws Exception {
        Request_FromClient_CrashReport report = new Request_FromClient_CrashReport();
        // The user field becomes the file name under crash-reports, with .txt added.
        report.setUserUUID("VERSION:1.0-" + UUID.randomUUID());
        report.setFileMessage("java.lang.NullPointerException");
        client.client.sendTCP(report);
        // Requests are handled in order, so the report is written once the next one is answered.
        client.ask(new Request_FromClient_ServerList(), Response_FromServer_ServerList.class);
        File file = new File("crash-reports/" + report.getUserUUID() + ".txt");
        // The file must hold exactly the message text, read back as UTF-8.
        assertEquals("java.lang.NullPointerException", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
