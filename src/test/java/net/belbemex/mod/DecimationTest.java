/*
 * Starts the mod with two players through ModHost, types the help command as alice, and checks
 * that her received chat holds the reload line.
 */
package net.belbemex.mod;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import host.HostExample;

public class DecimationTest {

    @Test
    public void startedModRunsAPlayersCommand() throws Exception {
        HostExample host = ModHost.start("alice", "bob");
        host.type("alice: /deci help");
        assertTrue(host.players.get(0).getReceivedChatText().toString(), host.players.get(0).getReceivedChatText().contains("/deci reload - Reload Server/Client Config"));
    }
}
