/*
 * Starts Main as a separate JVM inside a temporary folder and waits until its management server
 * reports that it is listening. A TestClient then records a kill for a random player, and the test
 * types stop on the process's console. The test checks that the process exits with code 1, that
 * its output reported a successful shutdown, and that the stop wrote the player's profile file.
 */
package net.teldeto.discord.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.UUID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import net.teldeto.discord.main.ManagementServer.TestClient;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_AddKill;
import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_ServerList;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_ServerList;

/**
 * The console's stop ends the program, so Main runs in a process of its own here.
 */
public class StopTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void stopSavesAndShutsTheServerDown() throws Exception {
        // Uses the same java binary and classpath as the test, and --add-opens opens java.util to
        // reflection from classpath code.
        Process server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "--add-opens", "java.base/java.util=ALL-UNNAMED", "-cp", System.getProperty("java.class.path"), Main.class.getName())
                .directory(folder.getRoot()).redirectErrorStream(true).start();
        BufferedReader output = new BufferedReader(new InputStreamReader(server.getInputStream()));
        String line;
        // Connecting before this line appears would race the server's startup. The empty loop body
        // only drains the log.
        while ((line = output.readLine()) != null && !line.contains("Management server listening")) {
        }
        TestClient client = new TestClient();
        Request_FromClient_AddKill kill = new Request_FromClient_AddKill();
        kill.setPlayerUUID(UUID.randomUUID().toString());
        kill.setAmount(1);
        kill.setAuthCode("12345");
        client.client.sendTCP(kill);
        // On the same connection, this reply comes after the kill, so the kill has reached the
        // server before the test goes on.
        client.ask(new Request_FromClient_ServerList(), Response_FromServer_ServerList.class);
        // Removes any profile written so far, so the final existence check shows that the stop
        // itself wrote the file.
        new File(folder.getRoot(), "profiles/" + kill.getPlayerUUID() + ".json").delete();

        PrintStream console = new PrintStream(server.getOutputStream(), true);
        console.println("stop");
        String last = "";
        // Reads until the process closes its output, keeping the last line that reported a
        // successful shutdown.
        while ((line = output.readLine()) != null) {
            last = line.contains("shut down successfully") ? line : last;
        }
        assertEquals(1, server.waitFor());
        assertTrue(last.contains("shut down successfully"));
        assertTrue(new File(folder.getRoot(), "profiles/" + kill.getPlayerUUID() + ".json").exists());
        client.client.stop();
    }
}
