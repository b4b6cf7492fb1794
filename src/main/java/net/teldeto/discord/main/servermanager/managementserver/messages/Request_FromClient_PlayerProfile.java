package net.teldeto.discord.main.servermanager.managementserver.messages;

/**
 * Asks for a player's profile. Without a valid auth code the reply leaves out the Discord auth
 * code and Discord ID.
 */
public class Request_FromClient_PlayerProfile {
    public String playerUUID;
    public String authCode;
}
