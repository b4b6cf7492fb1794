/*
 * Sets up five zones once in start(), then checks /zone itself and the effects the server applies
 * by zone on ticks, attacks and spawns. Each check places players with moveTo inside or outside
 * one of those zones and then ticks the server or hits with hurts. Results are read from
 * DeciPlayerData, player health, or the world's entity list. The tests share the same players and
 * their stored data, so each one resets the values it relies on (water, humanity, safezone time)
 * before acting.
 */
package net.belbemex.mod.server.zones;

import static net.belbemex.mod.server.ServerHost.alice;
import static net.belbemex.mod.server.ServerHost.bob;
import static net.belbemex.mod.server.ServerHost.host;
import static net.belbemex.mod.server.ServerHost.moveTo;
import static net.belbemex.mod.server.ServerHost.read;
import static net.belbemex.mod.server.ServerHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.entity.interactive.EntityLandmine;
import net.belbemex.mod.common.entity.living.hostile.EntityInfected;
import net.belbemex.mod.server.ServerHost;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * /zone with the wand corners, and the zone rules of Handler_Server_Events on player ticks,
 * attacks and spawns. Zones: safe 0..4, radiation 20..24, scary 40..44 (x and z), military and
 * police at 60 and 80, all from y 60 to 70.
 */
public class ZoneCommandsTest {

    @BeforeClass
    public static void start() throws Exception {
        ServerHost.start();
        String[] types = {"safezone", "radiation", "scary", "military", "police"};
        // Both arrays run in the same order: types is what /zone set takes, and shown is the exact
        // word each reply prints.
        String[] shown = {"Safe", "Radiaton", "Scary", "Military", "Police"};
        for (int i = 0; i < types.length; i++) {
            // Zone i spans i*20 to i*20+4 in x and z with corners at y 60 and 70, so i = 3 gives
            // the military zone at 60..64.
            moveTo(alice, i * 20 + 0.5, 60, i * 20 + 0.5);
            type(alice, "/deci pos1");
            moveTo(alice, i * 20 + 4.5, 70, i * 20 + 4.5);
            type(alice, "/deci pos2");
            assertEquals("Created new " + shown[i] + " Zone!", type(alice, "/zone set " + types[i]));
        }
    }

    private static void tick(int givenTicks) {
        for (int i = 0; i < givenTicks; i++) {
            // Each call runs one full server tick, which is enough for the zone effects checked
            // below to apply.
            host.server.tick();
        }
    }

    //The attacker hits the victim for 2; true if the victim lost health
    private static boolean hurts(EntityPlayerMP givenAttacker, EntityPlayerMP givenVictim) {
        // The victim is first set to 20, so the comparison measures only this 2-point hit,
        // whatever earlier calls did to its health.
        givenVictim.func_70606_j(20.0F);
        givenVictim.func_70097_a(DamageSource.func_76365_a(givenAttacker), 2.0F);
        return givenVictim.func_110143_aJ() < 20.0F;
    }

    @Test
    public void zonesAreSetByTypeAndRemovedWhereTheOperatorStands() throws Exception {
        assertTrue(type(alice, "/zone").contains("Usage: /zone {set <safezone,radiation,military,police>|remove}"));
        assertTrue(type(alice, "/zone set").contains("Usage: /zone"));
        String reply = type(alice, "/zone set bogus");
        assertTrue(reply, reply.contains("Invalid Zone Type!") && reply.contains("Usage: /zone"));
        assertTrue(type(bob, "/zone set safezone").contains("You do not have permission to use this command."));
        // Whitespace is stripped so the safezone entry can be matched as one string, including
        // corner order and zoneType.
        String zones = read("decimation_zones.json").replaceAll("\\s", "");
        assertTrue(zones, zones.contains("{\"posX1\":0,\"posY1\":60,\"posZ1\":0,\"posX2\":4,\"posY2\":70,\"posZ2\":4,\"zoneType\":\"SAFEZONE\"}"));
        for (String type : new String[]{"RADIATION", "SCARY", "MILITARY", "POLICE"}) {
            assertTrue(zones.contains("\"zoneType\":\"" + type + "\""));
        }
        // 82.5/65/82.5 lies in the police zone at 80..84; it is the only zone removed, leaving 4
        // of the 5 created in start().
        moveTo(alice, 82.5, 65, 82.5);
        assertEquals("Removed POLICE zone!", type(alice, "/zone remove"));
        assertFalse(read("decimation_zones.json").contains("POLICE"));
        assertEquals(4, ZoneManager.getZoneList().zoneList.size());
    }

    @Test
    public void playerTicksRefillWaterIrradiateScareAndHealCreativePlayers() {
        DeciPlayerData data = DeciPlayerData.get(bob);
        moveTo(bob, 2.5, 65, 2.5);
        // In the safezone, one tick is enough to take water from 5 to 20.
        data.setWater(5);
        tick(1);
        assertEquals(20, data.getWater());
        moveTo(bob, 22.5, 65, 22.5);
        moveTo(alice, 22.5, 65, 22.5);
        // Both players are in the radiation zone at 22.5, and alice is set to 5 health and
        // creative mode before the same tick, so that single tick shows bob irradiated while alice
        // is healed to her maximum.
        alice.func_70606_j(5.0F);
        alice.field_71075_bZ.field_75098_d = true;
        tick(1);
        assertTrue(data.isIrradiated());
        // A creative player is healed once, and is never irradiated.
        assertEquals(alice.func_110138_aP(), alice.func_110143_aJ(), 0.0F);
        assertFalse(DeciPlayerData.get(alice).isIrradiated());
        // Creative mode is cleared at once, so later checks and tests treat alice as a normal
        // player.
        alice.field_71075_bZ.field_75098_d = false;
        moveTo(bob, 42.5, 65, 42.5);
        // Moving from the radiation zone to the scary zone at 42.5 clears the irradiated flag on
        // the next tick and sets the scary flag.
        tick(1);
        assertFalse(data.isIrradiated());
        assertTrue(data.isInScaryZone());
        // At 100.5 bob is outside every zone, since the last one ends at 84.
        moveTo(bob, 100.5, 65, 100.5);
        tick(1);
        assertFalse(data.isInScaryZone());
    }

    @Test
    public void safezonesKeepPlayersAndTheirTrapsFromHarm() {
        DeciPlayerData aliceData = DeciPlayerData.get(alice), bobData = DeciPlayerData.get(bob);
        // Humanity and timers are fixed here because the expected timer below is derived from
        // them, and a zero timer leaves safezone protection in effect.
        aliceData.setHumanityLevel(30);
        bobData.setHumanityLevel(80);
        aliceData.setSafeZoneTime(0);
        bobData.setSafeZoneTime(0);
        moveTo(alice, 10.5, 65, 10.5);
        moveTo(bob, 2.5, 65, 2.5);
        // With bob inside the safezone and alice outside at 10.5, no hit lands in either
        // direction.
        assertFalse(hurts(alice, bob));
        assertFalse(hurts(bob, alice));
        // Out of it, a hit sets the attacker's timer from both players' humanity.
        moveTo(bob, 11.5, 65, 11.5);
        assertTrue(hurts(alice, bob));
        // The expected 300 is 80 * 2 + 70 * 2, where 80 is bob's humanity and 70 matches 100 less
        // alice's 30; only the attacker, alice, gets a timer.
        assertEquals(80 * 2 + 70 * 2, aliceData.getSafeZoneTime());
        assertEquals(0, bobData.getSafeZoneTime());
        // Whose timer runs is not safe in a safezone.
        moveTo(alice, 2.5, 65, 2.5);
        // Alice still carries her 300 timer, so standing in the safezone no longer protects her
        // from bob.
        assertTrue(hurts(bob, alice));
        moveTo(alice, 11.5, 65, 11.5);
        moveTo(bob, 2.5, 65, 2.5);
        bobData.setSafeZoneTime(100);
        // This time the victim, bob, has a running timer of 100, so alice hurts him from outside
        // even though he stands in the safezone.
        assertTrue(hurts(alice, bob));

        World world = host.server.func_130014_f_();
        EntityInfected infected = new EntityInfected(world);
        infected.func_70107_b(11.5, 65, 11.5);
        world.func_72838_d(infected);
        moveTo(bob, 3.5, 65, 3.5);
        bobData.setSafeZoneTime(0);
        bob.func_70606_j(20.0F);
        // The infected stands outside at 11.5 and is the damage source; bob, inside with a zero
        // timer and full health, takes nothing, so func_70097_a returns false.
        assertFalse(bob.func_70097_a(DamageSource.func_76358_a(infected), 2.0F));
        // No infected spawns in a safezone, no trap near one.
        Entity[] spawned = {new EntityInfected(world, 2.5, 65, 2.5), new EntityLandmine(world, 10.5, 65, 10.5), new EntityLandmine(world, 30.5, 65, 30.5)};
        for (Entity entity : spawned) {
            world.func_72838_d(entity);
        }
        // func_72838_d refuses the infected at 2.5 inside the safezone and the landmine at 10.5
        // just outside it, so neither is in field_72996_f, while the landmine at 30.5 is accepted.
        assertFalse(world.field_72996_f.contains(spawned[0]) || world.field_72996_f.contains(spawned[1]));
        assertTrue(world.field_72996_f.contains(spawned[2]));
    }
}
