/*
 * Runs the server tick for 18000 ticks, then more, and checks the timed work against what it
 * leaves behind: supply drop warnings and the falling crate, the trader refresh, the vehicle spawn
 * and the reconnect to the management server. The management server is not running at first; the
 * test starts it late and watches for the connect message. living lists the world's entities of
 * one type whose field_70128_L is false, and is read before and after the ticks. Chat lines are
 * matched in bob's chat on every tick to find when each warning first appeared.
 */
package net.belbemex.mod.server.handlers;

import static net.belbemex.mod.server.ServerHost.alice;
import static net.belbemex.mod.server.ServerHost.bob;
import static net.belbemex.mod.server.ServerHost.chat;
import static net.belbemex.mod.server.ServerHost.clear;
import static net.belbemex.mod.server.ServerHost.host;
import static net.belbemex.mod.server.ServerHost.moveTo;
import static net.belbemex.mod.server.ServerHost.type;
import static net.belbemex.mod.server.ServerHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import net.belbemex.mod.common.entity.blockentities.TileEntityFallingSupplyDrop;
import net.belbemex.mod.common.entity.driveable.EntityVehicleATV;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Guns;
import net.belbemex.mod.server.ServerHost;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.teldeto.discord.main.ManagementServer;
import net.teldeto.discord.main.servermanager.managementserver.NetworkConnectionClient;

/**
 * The timed work of the server tick: supply drop warnings and drops, trader refreshes and
 * vehicle respawns, over 15 minutes of ticks; the reconnect to the management server.
 */
public class ServerTickTest {

    @BeforeClass
    public static void start() throws Exception {
        ServerHost.start();
    }

    private static List<Entity> living(Class<?> givenType) {
        List<Entity> found = new ArrayList<Entity>();
        // Scans the world's entity list and keeps entities of the given type whose field_70128_L
        // is false.
        for (Object entity : host.server.func_130014_f_().field_72996_f) {
            if (givenType.isInstance(entity) && !((Entity) entity).field_70128_L) {
                found.add((Entity) entity);
            }
        }
        return found;
    }

    @Test
    public void supplyDropsTradersVehiclesAndReconnectsComeOnTheirTimers() throws Exception {
        World world = host.server.func_130014_f_();
        moveTo(alice, 10.5, 65, 10.5);
        type(alice, "/trader create guns");
        // The trader made here is kept so the test can see later that it was replaced.
        Entity trader = living(EntityTrader_Guns.class).get(0);
        moveTo(alice, 7.5, 65, 9.5);
        type(alice, "/deci addsupplydropspawn");
        // The vehicle spawn at 20/65/-20 is written straight into the world folder.
        FileUtils.writeStringToFile(new File("world/decimation_vehiclespawns.json"), "{\"vehicleSpawns\":[{\"x\":20,\"y\":65,\"z\":-20}]}", "UTF-8");
        clear();
        // warned[i] holds the first tick on which line i appeared in bob's chat; 0 means not seen
        // yet.
        int[] warned = new int[3];
        // 18000 ticks, at Minecraft's 20 ticks a second, is 15 minutes of server time.
        for (int tick = 1; tick <= 18000; tick++) {
            host.server.tick();
            String[] lines = {"A supply crate will drop in 10 minutes!", "A supply crate will drop in 5 minutes!", "A supply crate has dropped at x:7 z:9!"};
            for (int i = 0; i < 3; i++) {
                if (warned[i] == 0 && chat(bob).contains(lines[i])) {
                    warned[i] = tick;
                }
            }
        }
        // 6000 ticks, five minutes, separate the 10-minute warning from the 5-minute one and that
        // from the drop.
        assertEquals(6000, warned[1] - warned[0]);
        assertEquals(6000, warned[2] - warned[1]);
        // The crate placed 25 below the build limit falls slowly.
        Entity crate = living(TileEntityFallingSupplyDrop.class).get(0);
        // The crate stands at 7.5 and 9.5, the centre of the block where the drop spawn was added.
        assertTrue(crate.field_70163_u < world.func_72800_K() - 24 && crate.field_70165_t == 7.5 && crate.field_70161_v == 9.5);
        // Traders are spawned anew every 6001 ticks.
        assertTrue(trader.field_70128_L);
        assertEquals(1, living(EntityTrader_Guns.class).size());
        // The vehicle timer skips the ticks that try to reconnect to the management server.
        assertEquals(0, living(EntityVehicleATV.class).size());
        // Up to 100 more ticks, stopping as soon as a vehicle appears.
        for (int tick = 0; tick < 100 && living(EntityVehicleATV.class).isEmpty(); tick++) {
            host.server.tick();
        }
        List<Entity> vehicles = living(EntityVehicleATV.class);
        assertEquals(1, vehicles.size());
        // The vehicle stands exactly at the saved x 20 and z -20.
        assertEquals(20.0, vehicles.get(0).field_70165_t, 0.0);
        assertEquals(-20.0, vehicles.get(0).field_70161_v, 0.0);

        // Every 501 ticks the server tries to reconnect to the management server.
        assertFalse(NetworkConnectionClient.client.isConnected());
        ManagementServer.start();
        clear();
        // 501 ticks take in one reconnect attempt.
        for (int tick = 0; tick < 501; tick++) {
            host.server.tick();
        }
        assertTrue(waitFor(() -> NetworkConnectionClient.client.isConnected()));
        // One more tick after the connect is what shows the message; since chat was cleared, it is
        // alice's only line.
        host.server.tick();
        assertEquals("Server has Connected to the Decimation Network!", chat(alice));
    }
}
