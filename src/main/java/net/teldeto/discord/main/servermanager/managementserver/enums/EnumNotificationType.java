package net.teldeto.discord.main.servermanager.managementserver.enums;

/**
 * Kind of a notification the management server sends to the mod's clients.
 */
public enum EnumNotificationType {
    INFORMATION,
    ERROR
}
