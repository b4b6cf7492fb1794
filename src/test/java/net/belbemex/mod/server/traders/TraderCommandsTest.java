/*
 * Drives the /trader command through ServerHost, with alice as the operator and bob as a player
 * without permission. Each step checks three things together: the chat reply, the entries in
 * decimation_traders.json, and the trader entities alive in the server's world. Alice is moved
 * before each create or remove, because create stores her exact position and remove finds a trader
 * near where she stands. traders() rescans the world's entity list on every call, so its counts
 * reflect whatever the last command spawned or flagged.
 */
package net.belbemex.mod.server.traders;

import static net.belbemex.mod.server.ServerHost.alice;
import static net.belbemex.mod.server.ServerHost.bob;
import static net.belbemex.mod.server.ServerHost.host;
import static net.belbemex.mod.server.ServerHost.moveTo;
import static net.belbemex.mod.server.ServerHost.read;
import static net.belbemex.mod.server.ServerHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import net.belbemex.mod.common.entity.living.traders.EntityTraderMob;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Food;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Guns;
import net.belbemex.mod.server.ServerHost;
import net.minecraft.entity.Entity;

/**
 * /trader as the operator alice types it: traders kept in decimation_traders.json and spawned
 * in the overworld.
 */
public class TraderCommandsTest {

    @BeforeClass
    public static void start() throws Exception {
        ServerHost.start();
    }

    //The living traders of the overworld
    static List<Entity> traders() {
        List<Entity> traders = new ArrayList<Entity>();
        // Walks the entity list of the world returned by func_130014_f_() and keeps only
        // EntityTraderMob instances whose field_70128_L flag is clear, so entities flagged by a
        // reload or a remove no longer count.
        for (Object entity : host.server.func_130014_f_().field_72996_f) {
            if (entity instanceof EntityTraderMob && !((Entity) entity).field_70128_L) {
                traders.add((Entity) entity);
            }
        }
        return traders;
    }

    @Test
    public void tradersAreCreatedListedReloadedAndRemovedWhereTheOperatorStands() throws Exception {
        assertTrue(type(alice, "/trader").contains("Usage: Unknown Decimation command. Try /trader help"));
        assertTrue(type(bob, "/trader create guns").contains("You do not have permission to use this command."));
        String reply = type(alice, "/trader create");
        assertTrue(reply, reply.contains("Incorrect usage! Type a proper trader type!") && reply.contains("Type '/trader create <traderType>' to create a new trader!"));
        assertTrue(type(alice, "/trader help").startsWith("<--- Trader Commands: (Page 1/1) --->"));
        assertTrue(type(alice, "/trader types").startsWith("<--- Trader Types: (Page 1/2) --->"));
        assertTrue(type(alice, "/trader types 2").contains("Car Dealer (cardealer)"));

        moveTo(alice, 10.5, 65, -3.5);
        // The reply rounds the position down, so 10.5/65/-3.5 becomes 10/65/-4, while the JSON
        // checked next keeps the exact doubles, with Y stored as 65.0.
        assertEquals("Added new GUNS trader at 10/65/-4", type(alice, "/trader create guns"));
        moveTo(alice, 20.5, 65, 20.5);
        // An unknown type is a food trader.
        assertEquals("Added new FOOD trader at 20/65/20", type(alice, "/trader create bogus"));
        // Whitespace is stripped before comparing, so indentation in the file does not matter; the
        // key order of the entry is still part of what is matched.
        assertTrue(read("decimation_traders.json").replaceAll("\\s", "").contains("{\"traderPosX\":10.5,\"traderPosY\":65.0,\"traderPosZ\":-3.5,\"traderType\":\"GUNS\"}"));
        List<Entity> spawned = traders();
        assertEquals(2, spawned.size());
        // The two traders are not returned in a fixed order, so the guns trader is picked by its
        // class.
        Entity guns = spawned.get(spawned.get(0) instanceof EntityTrader_Guns ? 0 : 1);
        assertEquals(10.5, guns.field_70165_t, 0);
        assertEquals(-3.5, guns.field_70161_v, 0);

        // Reload keeps the count at 2 but flags the earlier guns entity, so the world now holds
        // fresh traders built from the file instead of the old ones.
        type(alice, "/trader reload");
        assertEquals(2, traders().size());
        assertTrue(guns.field_70128_L);

        // Standing one block off the guns trader in both x and z is close enough for remove to
        // find it.
        moveTo(alice, 11.5, 65, -2.5);
        assertEquals("Removed GUNS trader!", type(alice, "/trader remove"));
        assertTrue(traders().size() == 1 && traders().get(0) instanceof EntityTrader_Food);
        assertTrue(!read("decimation_traders.json").contains("GUNS") && read("decimation_traders.json").contains("FOOD"));
        // The food trader at 20.5/20.5 is far from alice, so remove finds nothing and replies with
        // an empty string.
        assertEquals("", type(alice, "/trader remove"));

        // A stored type the mod does not know spawns a food trader, which is removed as one.
        FileUtils.writeStringToFile(new File("decimation_traders.json"), "{\"traderList\":[{\"traderPosX\":30.5,\"traderPosY\":65.0,\"traderPosZ\":30.5,\"traderType\":\"PIRATE\"}]}", "UTF-8");
        // The file was rewritten just before this reload, so the PIRATE type reaches the mod only
        // through loading.
        type(alice, "/trader reload");
        moveTo(alice, 31.5, 65, 30.5);
        assertEquals("Removed FOOD trader!", type(alice, "/trader remove"));
        // Removing the last trader leaves an empty traderList in the file rather than deleting the
        // file.
        assertEquals("{\"traderList\":[]}", read("decimation_traders.json").replaceAll("\\s", ""));
        assertEquals(0, traders().size());
    }
}
