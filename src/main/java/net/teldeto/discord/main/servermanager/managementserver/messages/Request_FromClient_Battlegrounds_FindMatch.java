package net.teldeto.discord.main.servermanager.managementserver.messages;

/**
 * Asks for a battlegrounds server with room for this player.
 */
public class Request_FromClient_Battlegrounds_FindMatch {
    private String playerUUID;
    public String getPlayerUUID() {
        return playerUUID;
    }
    public void setPlayerUUID(String givenUUID) {
        this.playerUUID = givenUUID;
    }
}
