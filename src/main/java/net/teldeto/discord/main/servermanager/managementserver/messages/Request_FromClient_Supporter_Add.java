package net.teldeto.discord.main.servermanager.managementserver.messages;

/**
 * Gives a player supporter status; only a server with the official auth code may send it.
 */
public class Request_FromClient_Supporter_Add {
    public String playerUUID;
    public String authCode;
}
