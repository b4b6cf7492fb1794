package net.teldeto.discord.main.servermanager.common.enums;

/**
 * Tags a log line with the part of the program it comes from.
 */
public enum EnumLogType {
    NETWORK,
    CONFIGURATION,
    ANTICHEAT,
    CLIENT,
    NET_MESSAGE,
    PLAYERDATA,
    SERVER
}
