/*
 * Starts its own client with alice and bob and checks bandages, then rags, on alice. One use while
 * she is not bleeding must leave the stack of 2 untouched. One use while bleeding must clear the
 * condition on both the server data and the client player's copy, take one item and put its dirty
 * item in slot 1. use starts using the held item and then runs 33 server ticks so the use can
 * finish.
 */
package net.belbemex.mod.common.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import net.belbemex.mod.ModClient;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class BleedingTest {

    //A bandage or a rag stops the bleeding, on the client too, and leaves its dirty one; while not bleeding it is kept
    @Test
    public void bandagesAndRagsStopBleeding() throws Exception {
        ModClient client = ModClient.start("alice", "bob");
        EntityPlayerMP alice = client.player();
        DeciPlayerData data = DeciPlayerData.get(alice);
        alice.field_71071_by.field_70461_c = 0;
        for (Item[] kind : new Item[][] {{Manager_Items.itemBandage, Manager_Items.itemBandageDirty}, {Manager_Items.itemRag, Manager_Items.itemRagDirty}}) {
            alice.field_71071_by.field_70462_a[0] = new ItemStack(kind[0], 2);
            // Slot 1 is emptied each round so the dirty item's arrival there can be asserted.
            alice.field_71071_by.field_70462_a[1] = null;
            use(client);
            assertEquals(2, alice.field_71071_by.field_70462_a[0].field_77994_a);
            data.setConditionBleeding(true);
            // The bleeding state is synced to the client so that the client-side check afterwards
            // proves it was cleared again, not merely never set.
            data.sync();
            use(client);
            assertFalse(data.isBleeding());
            assertFalse(DeciPlayerData.get(client.mc.field_71439_g).isBleeding());
            assertEquals(1, alice.field_71071_by.field_70462_a[0].field_77994_a);
            assertTrue(alice.field_71071_by.field_70462_a[1].func_77973_b() == kind[1]);
        }
    }

    private static void use(ModClient givenClient) {
        givenClient.player().useHeldItem();
        for (int i = 0; i < 33; i++) {
            givenClient.host.server.tick();
        }
    }
}
