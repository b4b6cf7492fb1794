/*
 * One integration test takes a host with three players through loot, backpack and corpse
 * inventories, and checks what each client ends up holding. It serves a loot table and opens a
 * chest as alice. It then fills her worn backpack through the open container and kills bob.
 * Alice's client right-clicks near bob's corpse, and carol asks for the corpse before and after
 * alice closes her screen. firstFilled finds whichever slot the loot went into, and the loot table
 * files are deleted after the class.
 */
package net.belbemex.mod.utilities.net.messages_minecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.Test;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.ModClient;
import net.belbemex.mod.ModHost;
import net.belbemex.mod.client.gui.container.ContainerDeciInventory;
import net.belbemex.mod.client.gui.container.InventoryBackpack;
import net.belbemex.mod.client.gui.container.InventoryGeneric;
import net.belbemex.mod.client.gui.ingame.GuiCustomInventory;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.managers.Manager_Items;
import net.belbemex.mod.common.physics.RagdollCorpse;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

public class InventoriesTest {

    //Other classes start on the default files
    @AfterClass
    public static void clean() {
        // deleteQuietly raises nothing for a file that is absent, so cleanup also runs after a
        // test that failed before writing one.
        for (String file : new String[] {"www/serverfiles/decimation/decimation_loot.properties", "decimation_loot.properties"}) {
            FileUtils.deleteQuietly(new File(file));
        }
    }


    //Loot contents reach the looter's client before the loot screen opens; the worn backpack reaches every
    //client and its contents the owner's; a dead player's corpse reaches the clients, a right-click beside it
    //opens it for one player at a time, and what he takes is his and gone from it on the clients
    @Test
    public void inventoriesReachTheClients() throws Exception {
        // The table gives a chest one stack drawn from a single entry, so whichever slot gets
        // filled must hold a bandage.
        ModHost.serve("decimation_loot.properties", "[{block:'chest', stacks:1, loot:['deci:bandage']}]");
        ModClient client = ModClient.start("alice", "bob", "carol");
        EntityPlayerMP alice = client.player();
        DeciPlayerData mine = DeciPlayerData.get(client.mc.field_71439_g);
        alice.field_70170_p.func_147465_d(3, 64, 3, Block.func_149684_b("chest"), 0, 3);
        alice.activateBlock(3, 64, 3, 1);
        // This runs before any server tick, so the client's open loot must already be filled when
        // the chest is activated, ahead of the screen.
        assertSame(Manager_Items.itemBandage, mine.getOpenLoot().func_70301_a(firstFilled(mine.getOpenLoot())).func_77973_b());
        // The container is only expected after two server ticks.
        client.host.server.tick();
        client.host.server.tick();
        assertTrue(alice.field_71070_bA instanceof ContainerDeciInventory);

        ContainerDeciInventory container = (ContainerDeciInventory) alice.field_71070_bA;
        // Putting the hiking pack in slot 0 of the mod's inventory is what makes it worn, and the
        // client's data sees it at once.
        container.invDeci.func_70299_a(0, new ItemStack(Manager_Items.itemHikingPack_Green));
        assertSame(Manager_Items.itemHikingPack_Green, mine.getBackpack().func_77973_b());
        // Only the first slot backed by the backpack gets the 3 rags, and the break stops there,
        // so the check below reads backpack slot 0.
        for (Object o : container.field_75151_b) {
            if (((Slot) o).field_75224_c instanceof InventoryBackpack) {
                ((Slot) o).func_75215_d(new ItemStack(Manager_Items.itemRag, 3));
                break;
            }
        }
        assertEquals(3, Manager_Items.itemHikingPack_Green.getStackInSlot(mine.getBackpack(), 0).field_77994_a);

        EntityPlayerMP bob = client.host.players.get(1);
        bob.field_71071_by.field_70462_a[4] = new ItemStack(Manager_Items.itemBandage, 2);
        bob.field_71071_by.field_70462_a[5] = new ItemStack(Manager_Items.itemRag, 3);
        // Void damage of 1000 kills bob, and his two stacks from slots 4 and 5 are checked below
        // as corpse slots 0 and 1, with 2 and 3 items.
        bob.func_70097_a(DamageSource.field_76380_i, 1000.0F);
        // The newest corpse is the last entry in the static list.
        RagdollCorpse corpse = RagdollCorpse.pcorpseList.get(RagdollCorpse.pcorpseList.size() - 1);
        assertEquals("bob", corpse.playerName);
        // Closing any screen first means the click is the only thing that can open one.
        client.mc.func_147108_a(null);
        // From 4 blocks away the right-click opens nothing; from 2 blocks it opens the corpse
        // screen.
        client.mc.field_71439_g.func_70107_b(corpse.posX + 4, corpse.posY, corpse.posZ);
        client.mc.func_147121_ag();
        assertNull(client.mc.field_71462_r);
        client.mc.field_71439_g.func_70107_b(corpse.posX + 2, corpse.posY, corpse.posZ);
        client.mc.func_147121_ag();
        assertTrue(client.mc.field_71462_r instanceof GuiCustomInventory);
        // Opening the corpse replaced alice's container, so it is read again.
        container = (ContainerDeciInventory) alice.field_71070_bA;
        InventoryGeneric looted = DeciPlayerData.get(alice).getOpenCorpse();
        assertEquals(2, looted.func_70301_a(0).field_77994_a);
        assertEquals(3, looted.func_70301_a(1).field_77994_a);
        EntityPlayerMP carol = client.host.players.get(2);
        InventoryGeneric seen = new InventoryGeneric(16, DeciPlayerData.get(carol));
        // While alice has the corpse open, carol's request is refused with a chat message.
        Decimation.mainNetworkChannel.sendToServerFrom(new Message_Corpse(0, seen, corpse.uuid), carol);
        assertTrue(carol.getReceivedChatText().contains("Corpse is already being looted!"));

        // Emptying slot 20 lets the pick-up click on corpse slot 0, followed by the place click,
        // land the whole stack of 2 there.
        alice.field_71071_by.field_70462_a[20] = null;
        container.func_75144_a(container.field_75151_b.indexOf(container.func_75147_a(looted, 0)), 0, 0, alice);
        container.func_75144_a(container.field_75151_b.indexOf(container.func_75147_a(alice.field_71071_by, 20)), 0, 0, alice);
        assertEquals(2, alice.field_71071_by.field_70462_a[20].field_77994_a);
        assertNull(corpse.func_70301_a(0));
        client.mc.func_147108_a(null);
        // Once alice's screen is closed, the same request from carol opens the container for her.
        Decimation.mainNetworkChannel.sendToServerFrom(new Message_Corpse(0, seen, corpse.uuid), carol);
        assertTrue(carol.field_71070_bA instanceof ContainerDeciInventory);
    }

    /**
     * Returns the index of the first non-null slot, or -1 when every slot is empty.
     */
    private static int firstFilled(net.minecraft.inventory.IInventory givenInventory) {
        for (int i = 0; i < givenInventory.func_70302_i_(); i++) {
            if (givenInventory.func_70301_a(i) != null) {
                return i;
            }
        }
        return -1;
    }
}
