/*
 * Holds one player's counters, Discord link data, supporter data and battlegrounds progress as
 * public mutable fields with defaults. Counters start at zero, the ranks start at CIVILIAN and
 * NOOB, and the cape starts at CAPE_DEFAULT. The methods only read these fields: the XP thresholds
 * come from whichever rank enum is currently set, and the emblem check searches a list of prefixed
 * strings.
 */
package net.teldeto.discord.main.servermanager.managementserver.objects;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import net.teldeto.discord.main.servermanager.managementserver.enums.EnumBattlegroundsRank;
import net.teldeto.discord.main.servermanager.managementserver.enums.EnumCapeDesign;
import net.teldeto.discord.main.servermanager.managementserver.enums.EnumDiscordRank;

public class ObjectPlayerProfile {

    public String playerUUID;
    //STATS
    public long playerKills = 0;
    public long playerDeaths = 0;
    public long zombieKills = 0;

    //DISCORD
    public String discordAuthCode;
    public String discordID;
    public int rankID;
    public EnumDiscordRank playerRank = EnumDiscordRank.CIVILIAN;
    public int xp = 0;
    /**
     * These dates and dateBecameSupporter are all set to the moment the object is constructed, so
     * none of them is null on a new profile, even one that is not a supporter.
     */
    public Date lastMessage = Calendar.getInstance().getTime();
    public Date lastMessageSeconds = Calendar.getInstance().getTime();
    public Date dateCreated = Calendar.getInstance().getTime();

    //SUPPORTER DATA
    public boolean isSupporter = false;
    public Date dateBecameSupporter = Calendar.getInstance().getTime();
    public EnumCapeDesign capeDesign = EnumCapeDesign.CAPE_DEFAULT;

    //BATTLEGROUNDS
    public long xpBattlegrounds = 0;
    public long bgWins = 0;
    public long bgLosses = 0;
    public EnumBattlegroundsRank bgRank = EnumBattlegroundsRank.NOOB;
    public ArrayList<String> unlockedEmblems = new ArrayList<>();

    /**
     * The threshold is not stored here but read from the current playerRank constant, so changing
     * playerRank changes the result at once.
     */
    public int getRequiredXP() {
        return playerRank.requiredXP;
    }

    /**
     * Read from the current bgRank constant in the same way; it is a long, unlike the int of the
     * Discord rank threshold.
     */
    public long getRequiredXPBattlegrounds() {
        return bgRank.requiredXP;
    }

    public Date getDatePlayerBecameSupporter() {
        return this.dateBecameSupporter;
    }

    /**
     * Emblems are stored as strings with an emblem_ prefix, so ID 7 matches only the entry
     * "emblem_7". An entry without the prefix never matches any ID.
     */
    public boolean hasUnlockedEmblem(long givenEmblemID) {
        return unlockedEmblems.contains("emblem_" + givenEmblemID);
    }
}
