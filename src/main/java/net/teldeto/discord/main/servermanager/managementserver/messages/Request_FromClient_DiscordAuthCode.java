/*
 * Carries an auth code and a player UUID as public fields with no accessors.
 */
package net.teldeto.discord.main.servermanager.managementserver.messages;

public class Request_FromClient_DiscordAuthCode {

    public String authCode;

    public String playerUUID;
}
