package net.teldeto.discord.main.servermanager.discordbot.listeners;

import java.awt.Color;
import java.util.Date;

/**
 * Discord IDs, command prefixes and colours the bots use, and the date helpers for XP timing.
 */
public class References {

    //Channels
    public static String ID_GENERAL = "216872048671064066";
    public static String ID_CLAN_RECRUITMENT = "216872048671064067";
    public static String ID_GIVEAWAY_CHANNEL = "216872048671064068";
    public static String ID_LINK_PROFILE = "216872048671064069";
    public static String ID_MY_PROFILE = "216872048671064070";
    public static String ID_MARKED_PLAYERS = "216872048671064071";

    //Roles
    public static String ID_RANK_SUPPORTER = "216872048671064080";
    public static String ID_RANK_STAFF = "216872048671064081";

    //Emotes
    public static String onlineEmoteID = "216872048671064090";
    public static String offlineEmoteID = "216872048671064091";

    public static String prefix = "!";
    public static String staffPrefix = "!";

    public static Color colorTheme = new Color(178, 34, 34);
    public static Color colorTheme_Supporter = new Color(255, 215, 0);

    //ID of the last clan recruitment warning the bot posted
    public static String previousClanRecruitmentMessageID = "";

    //Whole days from the first date to the second
    public static long daysBetween(Date givenFrom, Date givenTo) {
        return (givenTo.getTime() - givenFrom.getTime()) / (24L * 60 * 60 * 1000);
    }

    //Whole seconds from the first date to the second
    public static long secondsBetween(Date givenFrom, Date givenTo) {
        return (givenTo.getTime() - givenFrom.getTime()) / 1000;
    }

}
