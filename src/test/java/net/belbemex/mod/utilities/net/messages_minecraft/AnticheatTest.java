package net.belbemex.mod.utilities.net.messages_minecraft;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.Test;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.ModClient;
import net.belbemex.mod.client.Variables_Client;
import net.minecraft.entity.player.EntityPlayerMP;

public class AnticheatTest {

    //Other classes start on the default files
    @AfterClass
    public static void clean() {
        for (String file : new String[] {"mods"}) {
            FileUtils.deleteQuietly(new File(file));
        }
    }


    //The server asks a player's client about cheats (as at login); a cheating client is kicked, so is one
    //with more mods than the server (additional mods not allowed), but not one with the server's mods
    @Test
    public void cheatingOrAdditionalModsGetKicked() throws Exception {
        FileUtils.writeStringToFile(new File("mods/deci.jar"), "0123456789");
        ModClient client = ModClient.start("alice", "bob");
        EntityPlayerMP alice = client.host.players.get(0);
        EntityPlayerMP bob = client.host.players.get(1);
        Variables_Client.cheating = true;
        Decimation.mainNetworkChannel.sendToAll(new Message_Cheating_Request(bob.func_145782_y()));
        assertTrue(loggedIn(client, alice));
        Decimation.mainNetworkChannel.sendToAll(new Message_Cheating_Request(alice.func_145782_y()));
        for (int i = 0; i < 100 && loggedIn(client, alice); i++) {
            Thread.sleep(50);
        }
        assertFalse(loggedIn(client, alice));

        Decimation.mainNetworkChannel.sendToServerFrom(new Message_Cheating(false, 10), bob);
        assertTrue(loggedIn(client, bob));
        Decimation.mainNetworkChannel.sendToServerFrom(new Message_Cheating(false, 11), bob);
        assertFalse(loggedIn(client, bob));
    }

    private static boolean loggedIn(ModClient givenClient, EntityPlayerMP givenPlayer) {
        return givenClient.host.server.func_71203_ab().field_72404_b.contains(givenPlayer);
    }
}
