/*
 * Once Main is started, a KryoNet client on loopback asks for the server list and must get a reply
 * whose list is not null.
 */
package net.teldeto.discord.main;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import net.teldeto.discord.main.servermanager.managementserver.messages.Request_FromClient_ServerList;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_ServerList;

public class MainTest {

    @Test
    public void startedServerAnswersAServerListRequest() throws Exception {
        ManagementServer.start();
        ManagementServer.TestClient client = new ManagementServer.TestClient();
        Response_FromServer_ServerList reply = client.ask(new Request_FromClient_ServerList(), Response_FromServer_ServerList.class);
        assertNotNull(reply);
        assertNotNull(reply.getServerObjects());
        // Stopping the client ends its connection.
        client.client.stop();
    }
}
