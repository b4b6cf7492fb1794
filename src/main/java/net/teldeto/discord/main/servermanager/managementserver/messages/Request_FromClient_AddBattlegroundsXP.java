/*
 * Holds a player UUID, a long XP amount and an auth code in one client request, each private field
 * read and written through its own accessor pair.
 */
package net.teldeto.discord.main.servermanager.managementserver.messages;

public class Request_FromClient_AddBattlegroundsXP {

    private String playerUUID;
    private long xpAmount;
    private String authCode;

    /**
     * The xpAmount field is exposed under the name amount, so callers use getAmount and setAmount
     * rather than an xpAmount accessor.
     */
    public long getAmount() {
        return xpAmount;
    }

    public void setAmount(long givenAmount) {
        this.xpAmount = givenAmount;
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
