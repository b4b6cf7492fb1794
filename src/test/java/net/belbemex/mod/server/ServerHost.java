package net.belbemex.mod.server;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.apache.commons.io.FileUtils;

import host.HostExample;
import net.belbemex.mod.ModHost;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * The mod started once per test JVM with the players alice (operator) and bob, on none of the
 * server data an earlier run left in the working directory; at the end it leaves none either.
 */
public class ServerHost {

    public static HostExample host;
    public static EntityPlayerMP alice, bob;

    /**
     * Starts the mod; each setting ("key=value") goes into a fresh decimation_server.properties,
     * the others keep their defaults. Waits until the players' login checks are done and the first
     * tick has run.
     */
    public static HostExample start(String... givenSettings) throws Exception {
        if (!cleaned) {
            clean();
        }
        if (givenSettings.length > 0) {
            FileUtils.writeLines(new File("decimation_server.properties"), Arrays.asList(givenSettings));
        }
        // Nothing this JVM wrote (settings, served files, data) is left to the next test class.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            clean();
            for (String written : new String[]{"www", "vpn_ranges.txt", "arena"}) {
                FileUtils.deleteQuietly(new File(written));
            }
        }));
        host = ModHost.start("alice", "bob");
        alice = host.players.get(0);
        bob = host.players.get(1);
        settle();
        return host;
    }

    private static boolean cleaned;

    //Deletes the server data an earlier run left; start() does it unless it was done before
    public static void clean() {
        for (String data : new String[]{"decimation_clans.json", "decimation_turfs.json", "decimation_zones.json", "decimation_traders.json",
                "decimation_spawnpoints.properties", "decimation_supplydrops.properties", "decimation_server.properties", "banlist.txt", "decimation_loot.properties", "server.properties", "world", "mods"}) {
            FileUtils.deleteQuietly(new File(data));
        }
        cleaned = true;
    }

    //Waits until no login check of Handler_Server_Events runs any more, then runs the tick that does their kicks and game-state work
    public static void settle() throws Exception {
        Thread.sleep(100);
        waitFor(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack -> Arrays.toString(stack).contains("Handler_Server_Events.lambda$onPlayerLogIn")));
        host.server.tick();
    }

    //Waits up to 10 seconds for the condition
    public static boolean waitFor(Callable<Boolean> givenCondition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!givenCondition.call()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
        return true;
    }

    //The chat the player received, one line each
    public static String chat(EntityPlayerMP givenPlayer) {
        return String.join("\n", givenPlayer.getReceivedChatText());
    }

    //Forgets the chat both players received so far
    public static void clear() {
        alice.receivedChat.clear();
        bob.receivedChat.clear();
    }

    //Clears the chat, types "<name>: <line>" and returns what that player was told
    public static String type(EntityPlayerMP givenPlayer, String givenLine) {
        clear();
        host.type(givenPlayer.func_70005_c_() + ": " + givenLine);
        return chat(givenPlayer);
    }

    //Puts the player at the position
    public static void moveTo(EntityPlayerMP givenPlayer, double givenX, double givenY, double givenZ) {
        givenPlayer.func_70634_a(givenX, givenY, givenZ);
    }

    public static String read(String givenFile) throws Exception {
        File file = new File(givenFile);
        return file.exists() ? FileUtils.readFileToString(file, "UTF-8") : "";
    }
}
