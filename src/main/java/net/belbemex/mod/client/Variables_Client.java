/*
 * Holds the client's shared mutable state as static fields, read and written directly by other
 * client classes with no locking. Config_Client.loadConfig fills the config-derived flags.
 * Proxy_Client sets several others during startup and from its banner callback. Profile data is
 * the only part kept on disk: loadProfileData and saveProfileData move profileData to and from a
 * JSON file in the working directory, named after the current session user.
 */
package net.belbemex.mod.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

import net.belbemex.mod.client.particle.placements.PlacementFlare;
import net.belbemex.mod.utilities.ProfileData;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectPlayerProfile;
import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectServer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.ResourceLocation;

public class Variables_Client {

    public static ArrayList<PlacementFlare> flarePlacement = new ArrayList<PlacementFlare>();
    /**
     * Computed once, when the class is initialized, from the Minecraft object's field_71443_c and
     * field_71440_d at that moment; nothing here recomputes it.
     */
    public static ScaledResolution sR = new ScaledResolution(Minecraft.func_71410_x(), Minecraft.func_71410_x().field_71443_c, Minecraft.func_71410_x().field_71440_d);
    public static ArrayList<ObjectServer> serverObjects = new ArrayList<ObjectServer>();
    public static boolean lastConnected = false;

    //Turf War
    public static String currentTurfName = "Unknown";
    public static String currentTurfOwner = "Unknown";
    public static double turfBackgroundFade = 0;
    public static double turfTextFade = 0;
    public static int turfTimer = 0;

    /**
     * These five flags, along with disableDefaultResourcePack, stay false until
     * Config_Client.loadConfig parses them from the properties file.
     */
    public static boolean isModpack = false;
    public static boolean isBattlegrounds = false;
    public static boolean disableMainMenu = false;
    public static boolean disableCustomPlayerList = false;
    public static boolean disableUpdates = false;

    /**
     * Set in Proxy_Client.preInit from Manager_Authentication.isSessionValid().
     */
    public static boolean isSessionValid;

    public static int connectionRetryTimer = 10;
    public static int chatTimer = 0;

    //main menu
    public static float swing;
    public static float menuRotation;
    public static float menuRotation2;
    /**
     * Holds 0, 1 or 2, chosen at random in Proxy_Client.preInit.
     */
    public static int menuBackgroundIndex;
    public static boolean isMainMenuLoaded = false;
    public static boolean isPlayingMenuMusic = false;
    public static ResourceLocation MENU_MUSIC = null;
    public static int backgroundFog1X = 0;
    public static int backgroundFog1Y = 0;
    public static int backgroundFog2X = 0;
    public static int backgroundFog2Y = 0;
    public static int backgroundFade1X = 0;
    public static int backgroundFade1Y = 0;
    public static int backgroundFade2X = 0;
    public static int backgroundFade2Y = 0;
    public static double flashValue = 0.0D;
    /**
     * Also set to true when the menu banner download fails.
     */
    public static boolean hasSeenNotification = false;
    public static int notification_fade = 0;
    public static boolean hasPlayedNotificationOpenSound = false;
    public static boolean hasPlayedNotificationCloseSound = false;

    public static ArrayList<String> givenRadiationZoneCoordinates = new ArrayList<String>();
    public static ArrayList<String> givenSafeZoneCoordinates = new ArrayList<String>();
    public static ArrayList<String> givenScaryZoneCoordinates = new ArrayList<String>();
    public static ArrayList<String> givenMilitaryZoneCoordinates = new ArrayList<String>();
    public static ArrayList<String> givenVehicleSpawnCoordinates = new ArrayList<String>();
    public static ArrayList<String> givenTurfCoordinates = new ArrayList<String>();
    public static ArrayList<String> givenClanAlliedMembers = new ArrayList<String>();
    public static ArrayList<String> givenClanEnemyMembers = new ArrayList<String>();
    public static boolean hasCheckedForCheats = false;
    public static boolean cheating = false;
    public static boolean hasSeenIntro = false;
    public static boolean ingameGUI = false;
    public static boolean ingameStats = false;
    public static float menuIntroFade = 1.5f;
    /**
     * This method is separate from the hasSeenIntro field above and derives its answer from
     * menuIntroFade. That value starts at 1.5 and counts as seen once it reaches 0 or below; e.g.
     * 0.2 gives false and -0.1 gives true.
     */
    public static boolean hasSeenIntro(){
        return menuIntroFade <= 0;
    }

    public static ObjectPlayerProfile myProfile;

    public static int shootBobEffectTimer = 0;

    //notification
    public static String notificationTitle;
    public static String notificationText;
    public static int notificationY = -22;
    public static int notificationTime;
    public static boolean notificationEnabled;
    public static ResourceLocation notificationImage = new ResourceLocation("deci:textures/gui/menu/notification_downloading.png");

    //GLOBALPLAYERCOUNT
    public static long globalPlayerCount;
    public static int globalPlayerCountTimer = 200;

    //disclaimer flags
    public static boolean disclaimer_communityservers = false;
    public static boolean disclaimer_battleroyale = false;

    public static boolean disableDefaultResourcePack;

    public static String joinServerIP;
    public static int joinServerPort;

    /**
     * Starts as a default instance, so it is not null even when no profile file exists;
     * loadProfileData replaces it.
     */
    public static ProfileData profileData = new ProfileData();

    /**
     * One Gson instance with default settings serves both loading and saving.
     */
    public static Gson gson = new GsonBuilder().create();

    public static void loadProfileData() throws IOException {
        {
            // The name embeds the value from func_110432_I().func_111285_a(), so each such name
            // gets its own profile_data_<name>.json file.
            File profileDataFile = new File("profile_data_" + Minecraft.func_71410_x().func_110432_I().func_111285_a() + ".json");
            // With no file, profileData keeps its current value.
            if(profileDataFile.exists()) {
                try (BufferedReader br = new BufferedReader(new FileReader(profileDataFile))) {
                    // If fromJson throws, the assignment never happens and the previous
                    // profileData survives; try-with-resources closes the reader either way.
                    profileData = gson.fromJson(br, ProfileData.class);
                } catch (JsonParseException e) {
                    // Malformed JSON, e.g. cut short by an interrupted save, fails as a read error
                    throw new IOException(e);
                }
                // If the file holds only whitespace, Gson returns null: a default one takes its place.
                if (profileData == null) profileData = new ProfileData();
            }
        }
    }

    public static void saveProfileData() throws IOException {
        {
            File profileDataFile = new File("profile_data_" + Minecraft.func_71410_x().func_110432_I().func_111285_a() + ".json");

            // FileWriter would also create a missing file. Either way the file is truncated and
            // rewritten whole.
            if(!profileDataFile.exists()){
                profileDataFile.createNewFile();
            }

            try (Writer writer = new FileWriter(profileDataFile)) {
                // Writes the whole profileData object with Gson's default settings; an IOException
                // propagates to the caller.
                gson.toJson(profileData, writer);
            }
        }
    }

}
