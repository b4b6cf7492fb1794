package net.belbemex.mod.utilities.net.client_network;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.Test;

import host.HostExample;
import net.belbemex.mod.ModHost;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.entity.living.hostile.EntityInfected;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.EntityDamageSource;
import net.teldeto.discord.main.Main;
import net.teldeto.discord.main.ManagementServer;
import net.teldeto.discord.main.servermanager.managementserver.managers.ProfileManager;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectPlayerProfile;

public class GameServerLinkTest {

    //Other classes start on the default files
    @AfterClass
    public static void clean() {
        for (String file : new String[] {"decimation_server.properties"}) {
            FileUtils.deleteQuietly(new File(file));
        }
    }


    //A dedicated server and the management server: the server lists itself, kills, deaths and zombie kills
    //are counted, /supporter adds a supporter whom the check at respawn then finds, and /deci getAuth brings
    //the player his Discord auth code
    @Test
    public void gameServerTalksToTheManagementServer() throws Exception {
        ManagementServer.start();
        FileUtils.writeStringToFile(new File("decimation_server.properties"), "officialServerAuthCode=12345\nenableCommunityServerList=true\n");
        HostExample host = ModHost.start("alice", "bob");
        waitFor(() -> Main.serverList.stream().anyMatch(s -> s.getServerPort() == 25565));
        EntityPlayerMP alice = host.players.get(0);
        EntityPlayerMP bob = host.players.get(1);
        String aliceId = alice.func_146103_bH().getId().toString();
        String bobId = bob.func_146103_bH().getId().toString();

        bob.func_70097_a(new EntityDamageSource("player", alice), 1000.0F);
        EntityInfected infected = new EntityInfected(alice.field_70170_p);
        alice.field_70170_p.func_72838_d(infected);
        infected.func_70097_a(new EntityDamageSource("player", alice), 1000.0F);
        waitFor(() -> profile(aliceId).playerKills == 1 && profile(aliceId).zombieKills == 1 && profile(bobId).playerDeaths == 1);

        host.type("alice: /supporter add " + bobId);
        waitFor(() -> profile(bobId).isSupporter);
        EntityPlayerMP respawned = host.server.func_71203_ab().respawnPlayer(bob, true);
        waitFor(() -> DeciPlayerData.get(respawned).isSupporter());

        host.type("alice: /deci getAuth");
        waitFor(() -> alice.getReceivedChatText().contains("!link " + aliceId + " " + profile(aliceId).discordAuthCode));
    }

    //The management server's copy of the profile (a blank one while its file is being written)
    private static ObjectPlayerProfile profile(String givenUUID) {
        try {
            return ProfileManager.getPlayerProfileFromUUID(givenUUID);
        } catch (Exception e) {
            return new ObjectPlayerProfile();
        }
    }

    static void waitFor(BooleanSupplier givenCondition) throws InterruptedException {
        for (int i = 0; i < 200 && !givenCondition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(givenCondition.getAsBoolean());
    }
}
