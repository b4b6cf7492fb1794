/*
 * Bundles a title, a body text and a notification type into one message for a client. All three
 * are public and start unset.
 */
package net.teldeto.discord.main.servermanager.managementserver.messages;

import net.teldeto.discord.main.servermanager.managementserver.enums.EnumNotificationType;

/**
 * A notification for the client to show.
 */
public class Response_FromServer_Notification {
    public String notificationTitle;
    public String notificationText;
    public EnumNotificationType notificationType;
}
