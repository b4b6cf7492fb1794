package net.belbemex.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

/**
 * The host example run as README starts it: its own process and folder, lines typed on standard input.
 */
public class HostExampleTest {

    //Starts the mod with two players, runs what each types, stops at the end of the input
    @Test
    public void hostRunsTheLinesTypedOnStandardInput() throws Exception {
        File folder = new File("host-example");
        // Nothing answers on this machine's port 1: the downloads fail at once
        FileUtils.writeStringToFile(new File(folder, "decimation_common.properties"),
                "externalWebsite=http\\://127.0.0.1\\:1\nmanagementServerHost=127.0.0.1\n");
        File output = new File(folder, "output.txt");
        Process host = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "--add-opens", "java.base/java.util=ALL-UNNAMED", "--add-opens", "java.base/java.lang=ALL-UNNAMED",
                "-cp", System.getProperty("java.class.path"), "host.HostExample", "net.belbemex.mod.Decimation", "alice", "bob")
                .directory(folder).redirectErrorStream(true).redirectOutput(output).start();
        host.getOutputStream().write("alice: /deci help\nbob: hello\nno name here\n".getBytes(StandardCharsets.UTF_8));
        host.getOutputStream().close();
        assertTrue(host.waitFor(120, TimeUnit.SECONDS));
        assertEquals(0, host.exitValue());
        String text = FileUtils.readFileToString(output, StandardCharsets.UTF_8);
        for (String line : new String[]{"Registered 40 network messages", "Registered items, blocks, tile entities, entities and achievements",
                "Registered event handlers and the GUI handler", "Registered server commands: /clan /trader /turf /zone /rspawn /supporter",
                "[host] alice logged in (operator)", "[host] bob logged in", "alice: /deci reload - Reload Server/Client Config",
                "alice: <bob> hello", "bob: <alice> no name here", "Clan Data Saved!"}) {
            assertTrue(line + " in\n" + text, text.contains(line));
        }
    }
}
