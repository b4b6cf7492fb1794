package net.teldeto.discord.main.servermanager.managementserver.objects;

/**
 * Links a Discord account to the player profile it was linked with.
 */
public class ObjectDiscordProfile {
    public String discordID;
    public String playerUUID;
}
