/*
 * Holds a single player UUID behind a getter and setter as the whole payload of this request.
 */
package net.teldeto.discord.main.servermanager.managementserver.messages;

public class Request_FromClient_ViewProfile {

    private String playerUUID;

    public String getPlayerUUID() {
        return playerUUID;
    }

    public void setPlayerUUID(String givenUUID) {
        this.playerUUID = givenUUID;
    }
}
