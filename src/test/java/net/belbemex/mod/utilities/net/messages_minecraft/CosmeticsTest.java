package net.belbemex.mod.utilities.net.messages_minecraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.apache.commons.io.FileUtils;
import java.io.File;
import org.junit.AfterClass;
import org.junit.Test;

import net.belbemex.mod.ModClient;
import net.belbemex.mod.common.DeciPlayerData;

public class CosmeticsTest {

    //Other classes start on the default files
    @AfterClass
    public static void clean() {
        for (String file : new String[] {"profile_data_alice.json"}) {
            FileUtils.deleteQuietly(new File(file));
        }
    }


    //On login the server asks the client for its cosmetics; the client's saved choice reaches the server
    @Test
    public void loginBringsTheClientsCapeAndEmblem() throws Exception {
        FileUtils.writeStringToFile(new File("profile_data_alice.json"), "{\"capeDesignID\":3,\"enableCape\":false,\"emblemDesignID\":5}");
        ModClient client = ModClient.start("alice", "bob");
        assertEquals(client.player().func_145782_y(), client.mc.field_71439_g.func_145782_y());
        DeciPlayerData data = DeciPlayerData.get(client.player());
        assertEquals(3, data.getCapeID());
        assertFalse(data.isCapeEnabled());
        assertEquals(5, data.getEmblemID());
    }
}
