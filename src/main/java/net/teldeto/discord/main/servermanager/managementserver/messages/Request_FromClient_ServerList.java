package net.teldeto.discord.main.servermanager.managementserver.messages;

/**
 * Asks for the community server list; it carries nothing.
 */
public class Request_FromClient_ServerList {
}
