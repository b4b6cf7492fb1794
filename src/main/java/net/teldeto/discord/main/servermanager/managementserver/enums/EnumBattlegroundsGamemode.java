package net.teldeto.discord.main.servermanager.managementserver.enums;

/**
 * Gamemode of a battlegrounds match.
 */
public enum EnumBattlegroundsGamemode {
    SOLO
}
