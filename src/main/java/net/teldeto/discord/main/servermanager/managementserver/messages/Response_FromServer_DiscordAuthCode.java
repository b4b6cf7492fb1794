/*
 * Pairs an auth code with a player UUID, both private with getters and setters.
 * Request_FromClient_DiscordAuthCode holds the same two values, but as public fields.
 */
package net.teldeto.discord.main.servermanager.managementserver.messages;

public class Response_FromServer_DiscordAuthCode {

    private String authCode;
    private String playerUUID;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String givenAuthCode) {
        this.authCode = givenAuthCode;
    }

    public String getPlayerUUID() {
        return playerUUID;
    }

    public void setPlayerUUID(String givenPlayerUUID) {
        this.playerUUID = givenPlayerUUID;
    }
}
