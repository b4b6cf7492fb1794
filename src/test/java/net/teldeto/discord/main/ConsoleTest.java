/*
 * Drives the server console through ManagementServer.type and checks the effects in the guild and
 * on connected KryoNet clients. The say command posts to the general channel, broadcast sends each
 * client an information notification, and save-all confirms its save in general.
 */
package net.teldeto.discord.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;


import org.junit.Test;

import net.dv8tion.jda.core.entities.Guild;
import net.dv8tion.jda.core.entities.TextChannel;
import net.teldeto.discord.main.ManagementServer.TestClient;
import net.teldeto.discord.main.servermanager.discordbot.listeners.References;
import net.teldeto.discord.main.servermanager.managementserver.enums.EnumNotificationType;
import net.teldeto.discord.main.servermanager.managementserver.messages.Response_FromServer_Notification;

/**
 * The console commands, typed on Main's standard input.
 */
public class ConsoleTest {

    @Test
    public void sayPostsToGeneralAndBroadcastReachesEveryClient() throws Exception {
        ManagementServer.start();
        // Both clients connect before the broadcast is typed, so each one must receive it.
        TestClient first = new TestClient();
        TestClient second = new TestClient();
        TextChannel general = Guild.get().getTextChannelById(References.ID_GENERAL);

        ManagementServer.type("say hello everyone");
        // The expected text keeps a space after the last word, and the wait gives up after 5000
        // ms.
        assertNotNull(general.awaitMessage(m -> m.getContent().equals("hello everyone "), 5000));

        ManagementServer.type("broadcast Restart soon");
        for (TestClient client : new TestClient[]{first, second}) {
            Response_FromServer_Notification notification = client.next(Response_FromServer_Notification.class);
            assertEquals("Message to All!", notification.notificationTitle);
            assertEquals("Restart soon ", notification.notificationText);
            assertEquals(EnumNotificationType.INFORMATION, notification.notificationType);
        }

        // The confirmation is matched exactly, back-ticks included.
        ManagementServer.type("save-all");
        assertNotNull(general.awaitMessage(m -> m.getContent().equals("`Cached discord data saved successfully!`"), 5000));
    }
}
