package net.teldeto.discord.main.servermanager.managementserver.enums;

/**
 * Profile emblem designs. The ID is the ordinal, so IDs run from 0 without gaps; the mod loads
 * textures/gui/emblem/emblem_<ID>.png. An unlockable emblem can only be chosen once
 * "emblem_<ID>" is in the profile's unlockedEmblems.
 */
public enum EnumEmblemDesign {
    EMBLEM_DEFAULT("Default", "Decimation Team", false);

    private final String inEnglish;
    private final String author;
    private final boolean unlockable;

    EnumEmblemDesign(String givenName, String givenAuthor, boolean givenUnlockable) {
        this.inEnglish = givenName;
        this.author = givenAuthor;
        this.unlockable = givenUnlockable;
    }

    public static EnumEmblemDesign getEmblemFromID(int givenID) {
        return values()[givenID];
    }

    public String toEnglish() {
        return inEnglish;
    }

    public String getAuthor() {
        return author;
    }

    public boolean isUnlockable() {
        return unlockable;
    }
}
