package net.teldeto.discord.main.servermanager.common;

/**
 * Holds the values loaded by ServerConfig.loadConfig. They stay empty strings until that has run.
 */
public class ServerVariables {

    /**
     * Discord bot token loaded from server_config.properties
     */
    public static String discordAuthCode = "";

    /**
     * Battlegrounds Discord bot token loaded from server_config.properties
     */
    public static String discordAuthCodeBattlegrounds = "";

    /**
     * Official server auth code loaded from server_config.properties
     */
    public static String officialServerAuthcode = "";

}
