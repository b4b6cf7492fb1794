package net.teldeto.discord.main.servermanager.managementserver.enums;

/**
 * Discord ranks in promotion order. requiredXP is the XP needed to leave the rank; the last rank
 * can't be left. rankDiscordID is the rank's Discord role.
 */
public enum EnumDiscordRank {
    CIVILIAN("Civilian", 100, "216872048671064101"),
    SURVIVOR("Survivor", 1000, "216872048671064102"),
    VETERAN("Veteran", Integer.MAX_VALUE, "216872048671064103");

    public final String inEnglish;
    public final int requiredXP;
    public final String rankDiscordID;

    EnumDiscordRank(String givenName, int givenRequiredXP, String givenDiscordID) {
        this.inEnglish = givenName;
        this.requiredXP = givenRequiredXP;
        this.rankDiscordID = givenDiscordID;
    }
}
