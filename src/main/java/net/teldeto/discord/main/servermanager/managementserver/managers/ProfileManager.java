/*
 * Caches player profiles by UUID and Discord profiles by Discord ID, loading each from its JSON
 * file the first time it is asked for. A player profile that has no file yet is created, given an
 * eight-character auth code and written at once. Reads hand out JSON copies, while every change
 * runs through changeProfile, which locks the cached object, applies the change and rewrites the
 * file. purgeUser removes a player and its Discord links from both the cache and disk.
 */
package net.teldeto.discord.main.servermanager.managementserver.managers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import net.teldeto.discord.main.servermanager.managementserver.enums.EnumBattlegroundsRank;
import net.teldeto.discord.main.servermanager.managementserver.enums.EnumDiscordRank;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectDiscordProfile;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectPlayerProfile;

/**
 * Keeps player profiles (profiles/<uuid>.json) and Discord profiles
 * (discordprofiles/<discordID>.json) cached in memory. Every change is written to its file at once;
 * the save-all methods write the whole cache again.
 */
public class ProfileManager {

    /**
     * Pretty-printed JSON is used for the files and also for the deep copy in
     * getPlayerProfileFromUUID.
     */
    public static Gson gson = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Only holds profiles that have been read or created since start; anything else is still only
     * on disk.
     */
    private static Map<String, ObjectPlayerProfile> playerProfiles = new ConcurrentHashMap<>();
    private static Map<String, ObjectDiscordProfile> discordProfiles = new ConcurrentHashMap<>();

    private static File getPlayerFile(String givenUUID) {
        return new File("profiles/" + givenUUID + ".json");
    }

    private static File getDiscordFile(String givenDiscordID) {
        return new File("discordprofiles/" + givenDiscordID + ".json");
    }

    /**
     * Gson may give null for an empty file, which callers must expect.
     */
    private static <T> T read(File givenFile, Class<T> givenClass) throws IOException {
        try (Reader reader = new FileReader(givenFile)) {
            return gson.fromJson(reader, givenClass);
        }
    }

    private static void write(File givenFile, Object givenObject) throws IOException {
        // Creates profiles/ or discordprofiles/ on first use; FileWriter then replaces the whole
        // file.
        givenFile.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(givenFile)) {
            writer.write(gson.toJson(givenObject));
        }
    }

    /**
     * Unlike getCachedProfile this neither loads nor creates a profile, so it is the check to use
     * before touching an unknown UUID.
     */
    public static boolean doesProfileExist(String givenUUID) {
        return playerProfiles.containsKey(givenUUID) || getPlayerFile(givenUUID).exists();
    }

    //The cached profile; a profile seen for the first time is created with a new Discord auth code
    private static ObjectPlayerProfile getCachedProfile(String givenUUID) throws IOException {
        ObjectPlayerProfile profile = playerProfiles.get(givenUUID);
        if (profile == null) {
            if (getPlayerFile(givenUUID).exists()) {
                profile = read(getPlayerFile(givenUUID), ObjectPlayerProfile.class);
            } else {
                profile = new ObjectPlayerProfile();
                profile.playerUUID = givenUUID;
                // The first eight characters of a random UUID string are all hex digits, e.g.
                // "3f9a1c07", since the first dash comes after them.
                profile.discordAuthCode = UUID.randomUUID().toString().substring(0, 8);
                // Written at once so that doesProfileExist is true even before any change is made.
                write(getPlayerFile(givenUUID), profile);
            }
            playerProfiles.put(givenUUID, profile);
        }
        return profile;
    }

    /**
     * Returns a copy, so a caller that blanks fields before sending it on doesn't change the stored
     * profile. Changes go through the setters below.
     */
    public static ObjectPlayerProfile getPlayerProfileFromUUID(String givenUUID) throws IOException {
        // The JSON round trip gives an object sharing nothing with the cache, so blanking fields
        // on it cannot leak into saved data.
        return gson.fromJson(gson.toJson(getCachedProfile(givenUUID)), ObjectPlayerProfile.class);
    }

    private static void changeProfile(String givenUUID, Consumer<ObjectPlayerProfile> givenChange) throws IOException {
        ObjectPlayerProfile profile = getCachedProfile(givenUUID);
        // Locking on the cached instance keeps two changes to the same player from interleaving,
        // so each write holds a complete state.
        synchronized (profile) {
            givenChange.accept(profile);
            write(getPlayerFile(givenUUID), profile);
        }
    }

    public static boolean doesDiscordProfileExist(String givenDiscordID) {
        return discordProfiles.containsKey(givenDiscordID) || getDiscordFile(givenDiscordID).exists();
    }

    //Null when the Discord account was never linked
    public static ObjectDiscordProfile getDiscordProfileFromID(String givenDiscordID) throws IOException {
        ObjectDiscordProfile discordProfile = discordProfiles.get(givenDiscordID);
        // Disk is only consulted on a cache miss, so edits made to the file by hand while cached
        // are not seen.
        if (discordProfile == null && getDiscordFile(givenDiscordID).exists()) {
            discordProfile = read(getDiscordFile(givenDiscordID), ObjectDiscordProfile.class);
            // A file that parses to null is not cached, and the caller sees it as an unlinked
            // account.
            if (discordProfile != null) {
                discordProfiles.put(givenDiscordID, discordProfile);
            }
        }
        return discordProfile;
    }

    public static void createDiscordProfile(String givenUUID, String givenDiscordID) throws IOException {
        ObjectDiscordProfile discordProfile = new ObjectDiscordProfile();
        discordProfile.discordID = givenDiscordID;
        discordProfile.playerUUID = givenUUID;
        // Replaces any earlier link for the same Discord ID, both in memory and on disk.
        discordProfiles.put(givenDiscordID, discordProfile);
        write(getDiscordFile(givenDiscordID), discordProfile);
    }

    public static boolean isAuthCodeValid(String givenUUID, String givenAuthCode) throws IOException {
        // Checking existence first keeps a wrong UUID from creating a new profile just by being
        // tested.
        return doesProfileExist(givenUUID) && givenAuthCode.equals(getCachedProfile(givenUUID).discordAuthCode);
    }

    public static void setNewDiscordID(String givenUUID, String givenDiscordID) throws IOException {
        changeProfile(givenUUID, profile -> profile.discordID = givenDiscordID);
    }

    public static void setNewAuthCode(String givenUUID, String givenAuthCode) throws IOException {
        changeProfile(givenUUID, profile -> profile.discordAuthCode = givenAuthCode);
    }

    public static void setDate(String givenUUID, Date givenDate) throws IOException {
        changeProfile(givenUUID, profile -> profile.lastMessage = givenDate);
    }

    public static void setDateSeconds(String givenUUID, Date givenDate) throws IOException {
        changeProfile(givenUUID, profile -> profile.lastMessageSeconds = givenDate);
    }

    public static void addXPToPlayer(String givenUUID, int givenAmount) throws IOException {
        changeProfile(givenUUID, profile -> profile.xp += givenAmount);
    }

    //Moves the player to the next Discord rank; the last rank stays
    public static void promoteUser(String givenUUID) throws IOException {
        changeProfile(givenUUID, profile -> {
            EnumDiscordRank[] ranks = EnumDiscordRank.values();
            // The index is clamped to the last rank, so VETERAN (ordinal 2) gives min(3, 2) = 2
            // and stays. No XP is checked here.
            profile.playerRank = ranks[Math.min(profile.playerRank.ordinal() + 1, ranks.length - 1)];
        });
    }

    public static void setSupporter(String givenUUID, boolean givenSupporter) throws IOException {
        changeProfile(givenUUID, profile -> {
            // The date is only set on the change from non-supporter to supporter, so granting it
            // again keeps the first date.
            if (givenSupporter && !profile.isSupporter) {
                profile.dateBecameSupporter = Calendar.getInstance().getTime();
            }
            profile.isSupporter = givenSupporter;
        });
    }

    public static void setZombieKills(String givenUUID, long givenAmount) throws IOException {
        changeProfile(givenUUID, profile -> profile.zombieKills = givenAmount);
    }

    public static void setHumanKills(String givenUUID, long givenAmount) throws IOException {
        changeProfile(givenUUID, profile -> profile.playerKills = givenAmount);
    }

    public static void addKillToPlayer(String givenUUID, long givenAmount) throws IOException {
        changeProfile(givenUUID, profile -> profile.playerKills += givenAmount);
    }

    public static void addZombieKillToPlayer(String givenUUID, long givenAmount) throws IOException {
        changeProfile(givenUUID, profile -> profile.zombieKills += givenAmount);
    }

    public static void addDeathToPlayer(String givenUUID, long givenAmount) throws IOException {
        changeProfile(givenUUID, profile -> profile.playerDeaths += givenAmount);
    }

    //Adds battlegrounds XP and moves the player up every battlegrounds rank it now reaches
    public static void addBattlegroundsXPToPlayer(String givenUUID, long givenAmount) throws IOException {
        changeProfile(givenUUID, profile -> {
            profile.xpBattlegrounds += givenAmount;
            EnumBattlegroundsRank[] ranks = EnumBattlegroundsRank.values();
            // The loop lets one large gain climb several ranks. For example, with 0 XP as NOOB,
            // gaining 12000 passes 1000 (SOLDIER) and 10000 (ELITE), then stops because ELITE is
            // the last rank.
            while (profile.xpBattlegrounds >= profile.bgRank.requiredXP && profile.bgRank.ordinal() < ranks.length - 1) {
                profile.bgRank = ranks[profile.bgRank.ordinal() + 1];
            }
        });
    }

    public static void addBattlegroundsWinToPlayer(String givenUUID) throws IOException {
        changeProfile(givenUUID, profile -> profile.bgWins++);
    }

    public static void addBattlegroundsLossToPlayer(String givenUUID) throws IOException {
        changeProfile(givenUUID, profile -> profile.bgLosses++);
    }

    /**
     * Deletes a player and the Discord link that belongs to it. The ID may be the player's UUID or
     * the linked Discord ID.
     */
    public static void purgeUser(String givenID) throws IOException {
        String uuid = givenID;
        // The ID is first tried as a Discord ID; if it is linked, the player UUID comes from that
        // link, otherwise the ID itself is taken as the UUID.
        ObjectDiscordProfile discordProfile = getDiscordProfileFromID(givenID);
        if (discordProfile != null) {
            uuid = discordProfile.playerUUID;
        }
        // The profile is only loaded if it exists, so purging an unknown ID does not create one.
        String discordID = doesProfileExist(uuid) ? getCachedProfile(uuid).discordID : null;
        // This covers both the Discord file named by the given ID and the one named by the
        // profile's discordID, so the link goes whichever kind of ID was passed.
        for (String id : new String[]{givenID, discordID}) {
            if (id != null) {
                discordProfiles.remove(id);
                getDiscordFile(id).delete();
            }
        }
        playerProfiles.remove(uuid);
        // Only a player file that exists but cannot be deleted raises an error; failed Discord
        // file deletions are ignored.
        if (getPlayerFile(uuid).exists() && !getPlayerFile(uuid).delete()) {
            throw new IOException("Could not delete the profile of " + uuid);
        }
    }

    /**
     * Rewrites only cached profiles, and profiles never loaded since start keep their files as
     * they are.
     */
    public static void saveAllPlayerProfiles() throws IOException {
        for (ObjectPlayerProfile profile : playerProfiles.values()) {
            write(getPlayerFile(profile.playerUUID), profile);
        }
    }

    public static void saveAllDiscordProfiles() throws IOException {
        // The file name comes from the profile's own discordID field, not the map key.
        for (ObjectDiscordProfile discordProfile : discordProfiles.values()) {
            write(getDiscordFile(discordProfile.discordID), discordProfile);
        }
    }

}
