/*
 * Has alice drink a can of water with her water level at 4, runs the server for 40 ticks, then
 * checks that both the server's copy of her player data and the client player's copy read 10, so
 * the new level must have been sent to her client.
 */
package net.belbemex.mod.common.item.drink;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import net.belbemex.mod.ModClient;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

public class DrinkSyncTest {

    //The water a can gives shows on the drinker's client at once
    @Test
    public void cannedWaterReachesTheClient() throws Exception {
        ModClient client = ModClient.start("alice", "bob");
        EntityPlayerMP alice = client.player();
        DeciPlayerData.get(alice).setWater(4);
        alice.field_71071_by.field_70461_c = 0;
        alice.field_71071_by.field_70462_a[0] = new ItemStack(Manager_Items.itemCannedWater);
        alice.useHeldItem();
        // Ticking the server gives its update time to reach the client player checked on the last
        // line.
        for (int i = 0; i < 40; i++) {
            client.host.server.tick();
        }
        assertEquals(10, DeciPlayerData.get(alice).getWater());
        assertEquals(10, DeciPlayerData.get(client.mc.field_71439_g).getWater());
    }
}
