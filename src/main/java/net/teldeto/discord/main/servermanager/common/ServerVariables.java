package net.teldeto.discord.main.servermanager.common;

/**
 * Holds the values loaded by ServerConfig.loadConfig. They stay empty strings until that has run.
 */
public class ServerVariables {

    /**
     * Discord bot token loaded from server_config.properties
     */
    public static String discordToken = "";

    /**
     * Battlegrounds Discord bot token loaded from server_config.properties
     */
    public static String discordTokenBattlegrounds = "";

    /**
     * Official server auth code loaded from server_config.properties
     */
    public static String officialServerAuthcode = "";

    /**
     * Hosts the status command probes and the file the version command reads, loaded from
     * server_config.properties
     */
    public static String statusWebsiteHost = "www.modsite.example";
    public static String statusFileServerHost = "203.0.113.10";
    public static String statusManagementServerHost = "203.0.113.20";
    public static String statusEUServerHost = "eu.modsite.example";
    public static String statusUSServerHost = "us.modsite.example";
    public static String latestVersionURL = "https://www.modsite.example/serverfiles/decimation/latestversion.txt";

}
