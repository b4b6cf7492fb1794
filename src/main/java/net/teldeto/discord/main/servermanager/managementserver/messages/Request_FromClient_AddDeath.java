/*
 * Holds a player UUID, an amount and an auth code in one client request, each private field read
 * and written through its own accessor pair.
 */
package net.teldeto.discord.main.servermanager.managementserver.messages;

public class Request_FromClient_AddDeath {

    private String playerUUID;
    private long amount;
    private String authCode;

    public long getAmount() {
        return amount;
    }

    /**
     * Takes an int but stores it in a long field, so the value widens without loss; for example 5
     * is stored as 5L. Only amounts within the int range can be set here, even though getAmount
     * returns a long.
     */
    public void setAmount(int givenAmount) {
        this.amount = givenAmount;
    }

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
