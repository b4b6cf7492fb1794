/*
 * Holds a player UUID and an auth code, each a private string read and written through its own
 * getter and setter, as the whole payload of this client request.
 */
package net.teldeto.discord.main.servermanager.managementserver.messages;

public class Request_FromClient_AddBattlegroundsWin {

    private String playerUUID;
    private String authCode;

    public String getPlayerUUID() {
        return playerUUID;
    }

    public void setPlayerUUID(String givenUUID) {
        this.playerUUID = givenUUID;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
