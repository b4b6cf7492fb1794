package net.teldeto.discord.main.servermanager.managementserver.messages;

/**
 * Adds zombie kills to a player; the setter takes an int but the field is a long.
 */
public class Request_FromClient_AddZombieKill {
    private String playerUUID;
    private long amount;
    private String authCode;
    public long getAmount() {
        return amount;
    }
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
