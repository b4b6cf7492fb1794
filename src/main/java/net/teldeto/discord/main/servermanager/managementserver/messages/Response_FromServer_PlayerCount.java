package net.teldeto.discord.main.servermanager.managementserver.messages;

/**
 * Carries the number of connections to the management server.
 */
public class Response_FromServer_PlayerCount {
    private int playerCount;
    public int getPlayerCount() {
        return playerCount;
    }
    public void setPlayerCount(int givenPlayerCount) {
        this.playerCount = givenPlayerCount;
    }
}
