/*
 * Opens every GUI id through openGui on a client started for alice. The server player is checked
 * by the class name of its open container, and the client player by the class name of its current
 * screen. Both are compared with a table indexed by id 0 to 7, where null means nothing new opens.
 * Id 0 gets a second check at the coordinates of a lockable block.
 */
package net.belbemex.mod.common.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.ModClient;
import net.belbemex.mod.client.gui.container.ContainerDeciInventory;
import net.belbemex.mod.client.gui.ingame.GuiBankerTrader;
import net.belbemex.mod.client.gui.ingame.GuiTrade;
import net.belbemex.mod.common.entity.blockentities.TileEntityLockableBase;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Banker;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Guns;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * The screens and containers Handler_GUI gives for each GUI id, as the game opens them with
 * openGui on the client and on the server.
 */
public class Handler_GUITest {

    private static ModClient client;

    @BeforeClass
    public static void start() throws Exception {
        client = ModClient.start("alice");
    }

    @Test
    public void eachIdOpensItsContainerOnTheServer() throws Exception {
        EntityPlayerMP player = client.player();
        String[] containers = {null, null, "ContainerDeciInventory", "ContainerBankerTrader", "ContainerAttachments", null, "ContainerSmallCrafting", null};
        for (int id = 0; id < containers.length; id++) {
            // The open container is reset to the player's own inventory container before each id.
            // An id that opens nothing then leaves that container, which is what a null entry
            // expects.
            player.field_71070_bA = player.field_71069_bz;
            player.openGui(Decimation.instance, id, player.field_70170_p, -1, 2, 0);
            assertEquals("id " + id, containers[id] == null ? player.field_71069_bz.getClass().getSimpleName() : containers[id], player.field_71070_bA.getClass().getSimpleName());
        }
        // Id 2 is reopened to read the container's type, and the cast holds only because id 2 is
        // mapped to ContainerDeciInventory above.
        player.openGui(Decimation.instance, 2, player.field_70170_p, -1, 2, 0);
        assertEquals(2, ((ContainerDeciInventory) player.field_71070_bA).type);
    }

    @Test
    public void eachIdOpensItsScreenOnTheClient() {
        EntityPlayer player = client.mc.field_71439_g;
        // The traders set themselves before they open their screens.
        GuiTrade.trader = new EntityTrader_Guns(client.mc.field_71441_e);
        GuiBankerTrader.trader = new EntityTrader_Banker(client.mc.field_71441_e);
        String[] screens = {null, "GuiTrade", "GuiCustomInventory", "GuiBankerTrader", "GuiAttachment", "GuiServerMOTD", "GuiSmallCrafting", null};
        for (int id = 0; id < screens.length; id++) {
            // Closing the screen before each id lets null entries assert that no screen appeared.
            // Ids 0 and 7 show nothing at 0/0/0.
            client.mc.func_147108_a(null);
            player.openGui(Decimation.instance, id, client.mc.field_71441_e, 0, 0, 0);
            if (screens[id] == null) {
                assertNull("id " + id, client.mc.field_71462_r);
            } else {
                assertEquals(screens[id], client.mc.field_71462_r.getClass().getSimpleName());
            }
        }
        // 0 is the lock picking of the lockable block there.
        client.mc.field_71441_e.func_147455_a(4, 64, 5, new TileEntityLockableBase(3));
        player.openGui(Decimation.instance, 0, client.mc.field_71441_e, 4, 64, 5);
        assertEquals("GuiLockpicking", client.mc.field_71462_r.getClass().getSimpleName());
    }
}
