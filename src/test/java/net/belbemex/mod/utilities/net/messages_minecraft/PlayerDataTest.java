package net.belbemex.mod.utilities.net.messages_minecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.ModClient;
import net.belbemex.mod.common.DeciPlayerData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

public class PlayerDataTest {

    private static ModClient client;

    @BeforeClass
    public static void start() throws Exception {
        client = ModClient.start("alice", "bob");
    }

    //The server's sync gives the owner's client all of his data and the other clients the public part
    @Test
    public void syncReachesTheOwnerAndTheOtherPlayers() throws Exception {
        DeciPlayerData alice = DeciPlayerData.get(client.player());
        alice.setBottleCaps(120);
        alice.setHumanityLevel(42);
        alice.setClanName("Wolves");
        alice.sync();
        DeciPlayerData onClient = DeciPlayerData.get(client.mc.field_71439_g);
        assertEquals(120, onClient.getBottleCaps());
        assertEquals(42, onClient.getHumanityLevel());
        assertEquals("Wolves", onClient.getClanName());

        EntityPlayerMP bobOnServer = client.host.players.get(1);
        DeciPlayerData bob = DeciPlayerData.get(bobOnServer);
        bob.setGesture(2);
        bob.setStance(1);
        bob.setBottleCaps(500);
        bob.sync();
        DeciPlayerData bobSeen = DeciPlayerData.get((EntityPlayer) client.mc.field_71441_e.func_73045_a(bobOnServer.func_145782_y()));
        assertEquals(2, bobSeen.getGesture());
        assertEquals(1, bobSeen.getStance());
        assertEquals(0, bobSeen.getBottleCaps());
        // The other players' part is for clients only: the server has no handler for it
        Decimation.mainNetworkChannel.sendToServerFrom(new Message_PlayerData_Other(bob), bobOnServer);
    }

    //A client's data sent to the server changes its stance only, never caps, supporter status or purchases
    @Test
    public void serverTakesOnlyTheStanceFromAClient() throws Exception {
        DeciPlayerData server = DeciPlayerData.get(client.player());
        server.setBottleCaps(10);
        DeciPlayerData mine = DeciPlayerData.get(client.mc.field_71439_g);
        mine.setStance(2);
        mine.setBottleCaps(99999);
        mine.setSupporter(true);
        mine.setDaysBought(30);
        mine.setHumanityLevel(100);
        mine.sync(true);
        assertEquals(2, server.getStance());
        assertEquals(10, server.getBottleCaps());
        assertFalse(server.isSupporter());
        assertEquals(0, server.getDaysBought());
        // the server's answer puts the client's copy right again
        assertEquals(10, mine.getBottleCaps());
        assertFalse(mine.isSupporter());
        mine.setStance(7);
        mine.sync(true);
        assertEquals(2, server.getStance());
        assertTrue(server.getHumanityLevel() != 100);
    }
}
