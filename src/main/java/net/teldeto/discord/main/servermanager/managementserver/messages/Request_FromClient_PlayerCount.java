package net.teldeto.discord.main.servermanager.managementserver.messages;

/**
 * Asks how many connections the management server has; it carries nothing.
 */
public class Request_FromClient_PlayerCount {
}
