package net.teldeto.discord.main.servermanager.managementserver.messages;

/**
 * Carries the number of connections to the management server. The server fills it through
 * setServerObjects and the client reads it through getPlayerCount; both use the one field.
 */
public class Response_FromServer_PlayerCount {
    private int playerCount;
    public int getPlayerCount() {
        return playerCount;
    }
    public void setServerObjects(int givenPlayerCount) {
        this.playerCount = givenPlayerCount;
    }
}
