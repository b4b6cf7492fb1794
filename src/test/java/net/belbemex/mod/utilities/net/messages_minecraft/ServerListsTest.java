/*
 * One test checks that lists kept on the server end up in the client's static variables, each one
 * set off the way the game sets it off. It writes a vehicle spawn file before login, then sets
 * alice's two wand corners and types zone, turf and clan commands. It also adds a battlegrounds
 * loot spawn, then switches the server to battle royale so the match numbers arrive. waitFor polls
 * a condition, and the files written are deleted after the class.
 */
package net.belbemex.mod.utilities.net.messages_minecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.Test;

import net.belbemex.mod.ModClient;
import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.Variables_Client_Battlegrounds;
import net.belbemex.mod.common.DeciPlayerData;
import net.teldeto.discord.main.servermanager.common.enums.EnumServerType;
import net.belbemex.mod.server.Variables_Server;
import net.belbemex.mod.server.Variables_Server_Battlegrounds;
import net.belbemex.mod.server.battlegrounds.lootspawns.BattlegroundsLootSpawnManager;

public class ServerListsTest {

    //Other classes start on the default files
    @AfterClass
    public static void clean() {
        for (String file : new String[] {"world/decimation_vehiclespawns.json", "world/decimation_lootspawns.json", "decimation_zones.json", "decimation_turfs.json", "decimation_clans.json"}) {
            FileUtils.deleteQuietly(new File(file));
        }
    }


    //Vehicle spawns at login, zones and turfs as they are made (turfs cleared before each resend), clan
    //allies, battlegrounds loot spawns and match stats: each list the server sends reaches the client
    @Test
    public void serverSendsItsListsToTheClient() throws Exception {
        // The spawn at 7, 65, -3 is expected on the client as the string "7/65/-3".
        FileUtils.writeStringToFile(new File("world/decimation_vehiclespawns.json"), "{\"vehicleSpawns\":[{\"x\":7,\"y\":65,\"z\":-3}]}");
        ModClient client = ModClient.start("alice", "bob");
        // sent on the server tick after each login's checks
        waitFor(() -> {
            // The condition ticks the server itself, so each poll moves the game on; with two
            // logins, the entry is expected exactly twice.
            client.host.server.tick();
            return Collections.frequency(Variables_Client.givenVehicleSpawnCoordinates, "7/65/-3") == 2;
        });

        // The corners (1,60,-1) and (9,70,-9) make the zone string "1/60/-1=9/70/-9" used below.
        DeciPlayerData wand = DeciPlayerData.get(client.player());
        wand.setCoordX_1(1);
        wand.setCoordY_1(60);
        wand.setCoordZ_1(-1);
        wand.setCoordX_2(9);
        wand.setCoordY_2(70);
        wand.setCoordZ_2(-9);
        String zone = "1/60/-1=9/70/-9";
        String[] types = {"safezone", "radiation", "military", "scary"};
        List<?>[] lists = {Variables_Client.givenSafeZoneCoordinates, Variables_Client.givenRadiationZoneCoordinates,
                Variables_Client.givenMilitaryZoneCoordinates, Variables_Client.givenScaryZoneCoordinates};
        // types and lists are matched by index, so each zone type must land in the list at the
        // same position.
        for (int i = 0; i < types.length; i++) {
            client.host.type("alice: /zone create " + types[i]);
            assertTrue(types[i], lists[i].contains(zone));
        }
        client.host.type("alice: /turf create Net Mill");
        client.host.type("alice: /turf reload");
        // A turf entry starts with the zone and ends with its name; exactly one after the reload
        // shows the list was cleared, not doubled.
        assertEquals(1, Variables_Client.givenTurfCoordinates.stream().filter(t -> t.startsWith(zone + "=") && t.endsWith("=Net Mill")).count());

        DeciPlayerData.get(client.player()).setBottleCaps(200);
        DeciPlayerData.get(client.host.players.get(1)).setBottleCaps(200);
        client.host.type("alice: /clan create NetWolves");
        client.host.type("bob: /clan create NetBears");
        client.host.type("alice: /clan ally NetBears");
        // Once alice's clan allies NetBears, bob, its member, appears in the client's allied
        // members.
        assertTrue(Variables_Client.givenClanAlliedMembers.contains("bob"));

        BattlegroundsLootSpawnManager.addLootSpawn(3, 64, 5);
        assertTrue(Variables_Client_Battlegrounds.givenLootSpawnCoordinates.contains("3/64/5"));
        Variables_Server.serverType = EnumServerType.BATTLE_ROYALE;
        Variables_Server_Battlegrounds.maxPlayers = 12;
        // Twenty ticks in battle royale mode are given for the match numbers to reach the client.
        for (int i = 0; i < 20; i++) {
            client.host.server.tick();
        }
        assertEquals(12, Variables_Client_Battlegrounds.maxPlayerCount);
        assertEquals(Variables_Server_Battlegrounds.alivePlayers.size(), Variables_Client_Battlegrounds.playersAlive);
    }

    /**
     * Polls up to 100 times, 50 ms apart (about 5 seconds), then asserts once more so that a
     * timeout fails the test.
     */
    static void waitFor(BooleanSupplier givenCondition) throws InterruptedException {
        for (int i = 0; i < 100 && !givenCondition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(givenCondition.getAsBoolean());
    }
}
