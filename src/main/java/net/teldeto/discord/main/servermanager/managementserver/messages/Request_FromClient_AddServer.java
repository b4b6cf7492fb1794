package net.teldeto.discord.main.servermanager.managementserver.messages;

import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectServer;

/**
 * Sent by a community game server to list itself (or update its listing) on the management server:
 * the listing's own fields.
 */
public class Request_FromClient_AddServer extends ObjectServer {
}
