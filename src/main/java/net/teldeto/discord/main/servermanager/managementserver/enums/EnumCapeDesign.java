package net.teldeto.discord.main.servermanager.managementserver.enums;

/**
 * Supporter cape designs. The ID is the ordinal, so IDs run from 0 without gaps; the mod loads
 * textures/model/cape/cape_supporter_<ID>.png.
 */
public enum EnumCapeDesign {
    CAPE_DEFAULT("Default", "Decimation Team");

    private final String inEnglish;
    private final String author;

    EnumCapeDesign(String givenName, String givenAuthor) {
        this.inEnglish = givenName;
        this.author = givenAuthor;
    }

    public static EnumCapeDesign getCapeFromID(int givenID) {
        return values()[givenID];
    }

    public int getID() {
        return ordinal();
    }

    public String toEnglish() {
        return inEnglish;
    }

    public String getAuthor() {
        return author;
    }
}
