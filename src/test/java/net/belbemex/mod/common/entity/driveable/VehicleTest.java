/*
 * Tests the ATV on a hosted server. start launches the server with alice and bob and lays a floor
 * at y 63. spawn stands alice in front of a floor block and has her use the spawner item there,
 * then returns the new live ATV after one more tick. Each test moves time only with server ticks
 * and then reads the vehicle's fields and getters. The private dateCreated field is set by
 * reflection to age a vehicle without waiting. Both tests share the world and alice, so each
 * spawns at its own x/z to keep vehicles apart.
 */
package net.belbemex.mod.common.entity.driveable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

import host.HostExample;
import net.belbemex.mod.ModHost;
import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.world.World;

public class VehicleTest {

    /**
     * Set once in start and never reset, so vehicles and items left by one test are still in the
     * world when the other runs.
     */
    private static HostExample host;
    private static World world;
    private static EntityPlayerMP alice;

    @BeforeClass
    public static void start() throws Exception {
        host = ModHost.start("alice", "bob");
        world = host.server.func_130014_f_();
        // Index 1, the other started player, is the attacker in damageBreakAndDespawn.
        alice = host.players.get(0);
        // The floor spans x -10..40 and z -10..80, which covers every spawn point and the more
        // than 20 blocks the driven ATV travels in +z.
        for (int x = -10; x <= 40; x++) {
            for (int z = -10; z <= 80; z++) {
                world.func_147449_b(x, 63, z, Blocks.field_150357_h);
            }
        }
    }

    /**
     * Runs the server synchronously, so all the timings below (100 ticks of throttle, 15 to run
     * dry, 5 standing) are counted in these calls.
     */
    private static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            host.server.tick();
        }
    }

    //The spawner item puts the vehicle on the clicked block (used up); its first tick brings its seats
    private static EntityVehicle spawn(int x, int z) {
        // Puts alice at the block's x centre and 1.5 blocks before it in z, facing yaw 0. Her
        // inventory then holds only the spawner in selected slot 0, so activateBlock on face 1 of
        // the floor block uses that item.
        alice.func_70012_b(x + 0.5, 64, z - 1.5, 0F, 0F);
        Arrays.fill(alice.field_71071_by.field_70462_a, null);
        alice.field_71071_by.field_70461_c = 0;
        alice.field_71071_by.field_70462_a[0] = new ItemStack(Manager_Items.itemVehicleSpawnerATV);
        alice.activateBlock(x, 63, z, 1);
        // An empty hand shows the single spawner stack was consumed.
        assertNull(alice.func_70694_bm());
        EntityVehicle found = null;
        // Keeps the last ATV in the entity list that is not flagged by field_70128_L, so vehicles
        // killed in the other test are passed over.
        for (Object o : world.field_72996_f) {
            found = o instanceof EntityVehicleATV && !((EntityVehicleATV) o).field_70128_L ? (EntityVehicle) o : found;
        }
        assertNotNull(found);
        host.server.tick();
        return found;
    }

    //A driver with fuel speeds up to the vehicle's top speed and burns fuel; without fuel it rolls to a stop;
    //while driven it does not despawn; sneaking gets him out
    @Test
    public void drivingTakesFuelAndThrottle() throws Exception {
        EntityVehicle atv = spawn(5, 5);
        assertEquals(2, atv.getSeats().size());
        EntitySeat driver = atv.getSeats().get(0);
        assertTrue(driver.isDriver);
        assertTrue(world.field_72996_f.contains(driver));
        // A can with freshly created NBT holds 500, as containersChainsawAndAmmoBox shows. It sits
        // in alice's slot 1, and the amount check below shows the driven ATV drew fuel from it.
        ItemStack can = new ItemStack(Manager_Items.itemJerryCan);
        Manager_Items.itemJerryCan.createNBTData(can);
        alice.field_71071_by.field_70462_a[1] = can;
        assertTrue(alice.func_70998_m(driver));
        assertEquals(driver, alice.field_70154_o);

        // Forward input 1 with yaw 0 moves the vehicle in +z, which is why z is compared against
        // the start plus 20.
        double startZ = atv.field_70161_v;
        alice.field_70701_bs = 1F;
        ticks(100);
        // After 100 ticks the throttle has settled at 0.6, the value asserted as the ATV's top
        // speed.
        assertEquals(0.6F, atv.getThrottleSpeed(), 0.001F);
        assertTrue(atv.field_70161_v > startZ + 20);
        assertTrue(Manager_Items.itemJerryCan.getAmount(can) < 500);

        // Taking the can away makes the throttle fall to 0 within 15 ticks. Z is then unchanged to
        // within 0.001 over 5 more ticks.
        alice.field_71071_by.field_70462_a[1] = null;
        ticks(15);
        assertEquals(0F, atv.getThrottleSpeed(), 0.001F);
        double stopZ = atv.field_70161_v;
        ticks(5);
        assertEquals(stopZ, atv.field_70161_v, 0.001);

        //the despawn clock starts again on each tick a player drives
        Field created = EntityVehicle.class.getDeclaredField("dateCreated");
        created.setAccessible(true);
        // 850000 ms puts the vehicle 850 s into its 900 s life. More than 890 s left after one
        // driven tick means the clock restarted, instead of leaving about 50 s.
        created.set(atv, new Date(System.currentTimeMillis() - 850000L));
        host.server.tick();
        assertTrue(atv.getSecondsToDespawn() > 890);

        // Forward input is cleared first so the ATV is not pushed while she gets off. Sneak is
        // held for two ticks to dismount and then released so it does not linger.
        alice.field_70701_bs = 0F;
        alice.func_70095_a(true);
        ticks(2);
        alice.func_70095_a(false);
        assertNull(alice.field_70154_o);
    }

    //Hits add a tenth of their damage; past the vehicle's limit it blows up with its seats. A creative player
    //takes an empty vehicle back as its item. An unused vehicle goes after 900 seconds
    @Test
    public void damageBreakAndDespawn() throws Exception {
        EntityVehicle atv = spawn(25, 5);
        // Bob's 500 damage records 50 taken, a tenth. The ATV survives at 50 and is destroyed at
        // 100 total, so its limit lies between the two.
        atv.func_70097_a(new EntityDamageSource("gunDeci", host.players.get(1)), 500F);
        assertEquals(50F, atv.getDamageTaken(), 0.001F);
        assertFalse(atv.field_70128_L);
        atv.func_70097_a(new EntityDamageSource("gunDeci", host.players.get(1)), 500F);
        assertTrue(atv.field_70128_L);
        assertTrue(atv.getSeats().get(0).field_70128_L);
        assertTrue(atv.getSeats().get(1).field_70128_L);

        atv = spawn(25, 15);
        // Creative mode is on only around the 1-damage hit and is cleared straight after, so the
        // later spawn runs in survival mode.
        alice.field_71075_bZ.field_75098_d = true;
        atv.func_70097_a(DamageSource.func_76365_a(alice), 1F);
        alice.field_71075_bZ.field_75098_d = false;
        assertTrue(atv.field_70128_L);
        EntityItem item = null;
        // The last live dropped item is taken to be the returned spawner.
        for (Object o : world.field_72996_f) {
            item = o instanceof EntityItem && !((EntityItem) o).field_70128_L ? (EntityItem) o : item;
        }
        assertEquals(Manager_Items.itemVehicleSpawnerATV, item.func_92059_d().func_77973_b());

        atv = spawn(25, 25);
        // One extra tick proves a fresh, undriven ATV stays. Then 901000 ms, 1 s past the 900 s
        // limit, removes it on the next tick.
        host.server.tick();
        assertFalse(atv.field_70128_L);
        Field created = EntityVehicle.class.getDeclaredField("dateCreated");
        created.setAccessible(true);
        created.set(atv, new Date(System.currentTimeMillis() - 901000L));
        host.server.tick();
        assertTrue(atv.field_70128_L);
    }
}
