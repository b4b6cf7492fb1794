package net.belbemex.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;
import net.belbemex.mod.client.Proxy_Client;
import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_PlayerData;
import net.minecraft.block.Block;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.teldeto.discord.main.ManagementServer;
import net.teldeto.discord.main.servermanager.managementserver.NetworkConnectionClient;

/**
 * The mod started with a game client in the JVM and the management server beside it (once for the
 * class): the client's start, its link to the management server and the
 * messages' registration.
 */
public class ClientStartTest {

    private static ModClient client;

    @BeforeClass
    public static void start() throws Exception {
        ManagementServer.start();
        FileUtils.writeStringToFile(new File("decimation_client.properties"), "isBattlegrounds=true\n");
        ModHost.serve("decimation_loot_battlegrounds.properties", "[{block:'chest', stacks:1, loot:['deci:rag']}]");
        FileUtils.writeStringToFile(new File("crash-reports/crash-1-client.txt"), "boom\ndeci{0.80f}\n");
        FileUtils.writeStringToFile(new File("crash-reports/crash-2-client.txt"), "boom\ndeci{0.70}\n");
        FileUtils.writeStringToFile(new File("crash-reports/crash-3-client.txt"), "deci{0.80f}\njava.lang.OutOfMemoryError: unable to create new native thread\n");
        client = ModClient.start("alice", "bob");
    }

    @AfterClass
    public static void removeTheFiles() {
        // Other classes' clients start with the default settings and loot
        for (File file : new File[]{new File("decimation_client.properties"), new File("decimation_loot.properties"),
                new File(ModHost.www, "decimation_loot_battlegrounds.properties")}) {
            file.delete();
        }
    }

    //The client proxy and config are used, the management server is reached and the crash report of this version sent to it
    @Test
    public void clientStartReadsItsConfigConnectsAndSendsTheCrashReport() throws Exception {
        assertTrue(Decimation.proxy instanceof Proxy_Client);
        assertEquals(4F, RendererLivingEntity.NAME_TAG_RANGE, 0F);
        // The sign-in service can't be had: the session check refuses
        assertFalse(Variables_Client.isSessionValid);
        assertTrue(Variables_Client.isBattlegrounds);
        assertTrue(new File("decimation_client.properties").isFile());
        // A battlegrounds client loads the battlegrounds loot
        assertNotNull(Decimation.lootManager.getCollection(Block.func_149684_b("chest"), 0));
        assertTrue(NetworkConnectionClient.client.isConnected());
        assertFalse(new File("crash-reports/crash-1-client.txt").exists());
        assertTrue(new File("crash-reports/crash-2-client.txt").exists());
        assertTrue(new File("crash-reports/crash-3-client.txt").exists());
        File received = new File("crash-reports/VERSION:0.80f-" + client.mc.func_110432_I().func_148255_b() + ".txt");
        for (int i = 0; i < 100 && !received.isFile(); i++) {
            Thread.sleep(50);
        }
        assertTrue(FileUtils.readFileToString(received).contains("boom"));
    }

    //Every message is registered for the side that receives it: the server's own list, the client all others; player data and lockpicking both
    @Test
    @SuppressWarnings("unchecked")
    public void messagesAreRegisteredForTheirReceivingSide() throws Exception {
        Field field = SimpleNetworkWrapper.class.getDeclaredField("handlers");
        field.setAccessible(true);
        Map<Side, Map<Class<?>, Object>> handlers = (Map<Side, Map<Class<?>, Object>>) field.get(Decimation.mainNetworkChannel);
        List<String> toServer = Arrays.asList("Corpse", "Gun_Reload", "Interactive_Trade", "KeyboardInput", "Gun_Fire", "Grenade",
                "TearGas", "StunGrenade", "CapeDetails_Return", "Cheating", "PlayerData", "Lockpicking");
        File folder = new File(Message_PlayerData.class.getResource("Message_PlayerData.class").toURI()).getParentFile();
        int count = 0;
        for (String file : folder.list()) {
            if (file.startsWith("Message_") && !file.contains("$")) {
                String name = file.substring(0, file.length() - 6);
                Class<?> type = Class.forName(Message_PlayerData.class.getPackage().getName() + "." + name);
                boolean server = toServer.contains(name.substring(8));
                assertEquals(name, server, handlers.get(Side.SERVER).containsKey(type));
                assertEquals(name, !server || name.equals("Message_PlayerData") || name.equals("Message_Lockpicking"), handlers.get(Side.CLIENT).containsKey(type));
                count++;
            }
        }
        assertEquals(40, count);
    }
}
