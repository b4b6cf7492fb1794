package net.teldeto.discord.main.servermanager.managementserver.messages;

/**
 * Takes supporter status from a player; only a server with the official auth code may send it.
 */
public class Request_FromClient_Supporter_Remove {
    public String playerUUID;
    public String authCode;
}
