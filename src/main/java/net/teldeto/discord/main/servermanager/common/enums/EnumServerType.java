package net.teldeto.discord.main.servermanager.common.enums;

/**
 * The kind of game a server runs, set by "serverType" in decimation_server.properties.
 */
public enum EnumServerType {
    ZOMBIE_SURVIVAL,
    BATTLE_ROYALE;

    /**
     * Matches the config value by name, ignoring case and surrounding spaces. Anything else is a
     * zombie survival server, the config's default.
     */
    public static EnumServerType getFromConfig(String givenValue) {
        for (EnumServerType serverType : values()) {
            if (givenValue != null && serverType.name().equalsIgnoreCase(givenValue.trim())) {
                return serverType;
            }
        }
        return ZOMBIE_SURVIVAL;
    }
}
