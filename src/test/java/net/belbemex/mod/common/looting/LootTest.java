/*
 * Serves a loot file for the supply drop, starts a host and has alice open a drop placed beside
 * her. The test checks that the loot inventory she gets holds only the served items, that after
 * three ticks her field_71070_bA is no longer her field_71069_bz, and that closing it removes the
 * block. A drop placed again at the same spot must then yield no loot, only a chat line, and stay
 * where it is.
 */
package net.belbemex.mod.common.looting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import host.HostExample;
import net.belbemex.mod.ModHost;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.managers.Manager_Blocks;
import net.belbemex.mod.common.managers.Manager_Items;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.world.World;

public class LootTest {

    //The loot file comes from the file server; a supply drop opened by a player is filled (never more stacks
    //than slots), gone once the loot screen is closed, and a looted place stays empty for a while
    @Test(timeout = 60000)
    public void supplyDropIsLootedOnce() throws Exception {
        // 500 stacks is far more than the loot inventory's slots, so filling has to stop at the
        // slot count.
        ModHost.serve("decimation_loot.properties",
                "[{\"block\":\"deci:BlockSupplyDrop\",\"stacks\":500,\"loot\":[\"deci:bottlecap\",\"deci:rag@0\"]}]");
        HostExample host = ModHost.start("alice", "bob");
        World world = host.server.func_130014_f_();
        EntityPlayerMP alice = host.players.get(0);
        alice.func_70012_b(5.5, 64, 4.5, 0F, 0F);
        world.func_147449_b(5, 63, 5, Blocks.field_150357_h);
        world.func_147449_b(5, 64, 5, Manager_Blocks.blockSupplyDrop);

        alice.activateBlock(5, 64, 5, 2);
        IInventory loot = DeciPlayerData.get(alice).getOpenLoot();
        assertNotNull(loot);
        int filled = 0;
        // Every filled slot must hold a bottle cap or a rag, and at least one slot must be filled.
        for (int i = 0; i < loot.func_70302_i_(); i++) {
            if (loot.func_70301_a(i) != null) {
                filled++;
                assertTrue(loot.func_70301_a(i).func_77973_b() == Manager_Items.itemBottleCap || loot.func_70301_a(i).func_77973_b() == Manager_Items.itemRag);
            }
        }
        assertTrue(filled > 0);
        for (int i = 0; i < 3; i++) {
            host.server.tick();
        }
        assertTrue(alice.field_71070_bA != alice.field_71069_bz);
        // A single tick after closing is enough for the drop to be gone.
        alice.func_71053_j();
        host.server.tick();
        assertTrue(world.func_147437_c(5, 64, 5));

        world.func_147449_b(5, 64, 5, Manager_Blocks.blockSupplyDrop);
        alice.activateBlock(5, 64, 5, 2);
        // The whole chat is the assertion message, so a failure shows what alice was told instead
        // of the empty notice.
        assertTrue(alice.getReceivedChatText().toString(), alice.getReceivedChatText().get(alice.getReceivedChatText().size() - 1).endsWith(" is empty..."));
        assertEquals(Manager_Blocks.blockSupplyDrop, world.func_147439_a(5, 64, 5));
    }
}
