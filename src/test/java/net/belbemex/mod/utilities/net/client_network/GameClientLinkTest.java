/*
 * Runs a game client for alice alongside the management server and checks their exchanges stage by
 * stage. The stages are: crash report upload at start, the data the main menu loads, the global
 * player count, a broadcast, opening another player's profile, and matchmaking from no server
 * through to a join. Each stage first resets the client variables it watches to a value no reply
 * can give, then waits with waitFor, which polls up to 200 times at 50 ms, so only fresh data
 * passes. tick() posts client tick events by hand wherever a stage needs the client's tick
 * handlers to run.
 */
package net.belbemex.mod.utilities.net.client_network;

import static net.belbemex.mod.utilities.net.client_network.GameServerLinkTest.waitFor;
import static org.junit.Assert.assertEquals;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import net.belbemex.mod.ModClient;
import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.gui.menu.GuiCustomMainMenu;
import net.belbemex.mod.client.gui.menu.Gui_Menu_Home;
import net.belbemex.mod.common.Variables_Common;
import net.belbemex.mod.utilities.battleroyale.matchmakingutils.client.MatchmakingManager;
import net.belbemex.mod.utilities.utils.Utils_Updater;
import net.minecraft.client.multiplayer.GuiConnecting;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.MovingObjectPosition;
import net.teldeto.discord.main.ManagementServer;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddBattlegroundsServer;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectBattlegroundsServer;

public class GameClientLinkTest {

    //A game client and the management server: crash reports at start, profile, server list and global stats
    //when the menu opens, the player count, a broadcast, another player's profile (B key), and matchmaking:
    //no free server, then a match found and joined
    @Test
    public void gameClientTalksToTheManagementServer() throws Exception {
        ManagementServer.start();
        // The crash report is written before the client starts and is expected to disappear,
        // replaced by a file named after the version and alice's UUID.
        FileUtils.writeStringToFile(new File("crash-reports/crash-net.txt"), "crashed in deci{" + Utils_Updater.currentVersion + "}");
        ModClient client = ModClient.start("alice", "bob");
        String aliceId = client.player().func_146103_bH().getId().toString();
        waitFor(() -> !new File("crash-reports/crash-net.txt").exists()
                && new File("crash-reports/VERSION:" + Utils_Updater.currentVersion + "-" + aliceId + ".txt").exists());

        // Null server objects and a kill count of -1 cannot come from the server, so the wait
        // passes only once opening the menu has fetched the profile, server list and global stats.
        Variables_Client.serverObjects = null;
        Variables_Common.globalHumanKills = -1;
        client.mc.func_147108_a(new GuiCustomMainMenu());
        waitFor(() -> Variables_Client.myProfile != null && aliceId.equals(Variables_Client.myProfile.playerUUID)
                && Variables_Client.serverObjects != null && Variables_Common.globalHumanKills >= 0);
        client.mc.func_147108_a(null);

        // The count and its timer are reset before one tick, so a count of at least 1 must come
        // from a query made after the reset.
        Variables_Client.globalPlayerCount = -1;
        Variables_Client.globalPlayerCountTimer = 0;
        tick();
        waitFor(() -> Variables_Client.globalPlayerCount >= 1);
        ManagementServer.type("broadcast Hello players");
        // The broadcast text carries a trailing space, and the wait ticks on every poll so the
        // client keeps processing until the text shows up.
        waitFor(() -> {
            tick();
            return "Hello players ".equals(Variables_Client.notificationText);
        });

        EntityPlayerMP bob = client.host.players.get(1);
        // The client's target is set to its own copy of bob, looked up by entity id, so the B key
        // acts on bob.
        client.mc.field_71476_x = new MovingObjectPosition(client.mc.field_71441_e.func_73045_a(bob.func_145782_y()));
        KeyBinding.func_74507_a(Keyboard.KEY_B);
        // The key press is handled on this client tick, after which the profile screen
        // Gui_Menu_Home is expected to open.
        tick();
        waitFor(() -> client.mc.field_71462_r instanceof Gui_Menu_Home);

        // No battlegrounds server is listed yet, so this search ends in the Woops! notification.
        MatchmakingManager.isSearching = true;
        tick();
        waitFor(() -> {
            tick();
            return "Woops!".equals(Variables_Client.notificationTitle);
        });
        Request_FromClient_AddBattlegroundsServer battlegrounds = new Request_FromClient_AddBattlegroundsServer();
        battlegrounds.theServer = new ObjectBattlegroundsServer();
        battlegrounds.theServer.serverIP = "127.0.0.1";
        battlegrounds.theServer.serverPort = 25570;
        battlegrounds.theServer.maxPlayerCount = 10;
        battlegrounds.serverAuthCode = "12345";
        new ManagementServer.TestClient().client.sendTCP(battlegrounds);
        MatchmakingManager.searchTimer = 0;
        waitFor(() -> {
            tick();
            return client.mc.field_71462_r instanceof GuiConnecting;
        });
        // After the match, the search flag is off and the client has left its world while
        // GuiConnecting is shown.
        assertEquals(false, MatchmakingManager.isSearching);
        assertEquals(null, client.mc.field_71441_e);
    }

    //The client's tick handlers (a world tick would also tick the players)
    private static void tick() {
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
