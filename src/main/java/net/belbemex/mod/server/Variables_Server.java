/*
 * Holds the server's shared state as public static fields that other code reads and writes
 * directly. The settings group starts with the values written here and is overwritten by
 * Config_Server.loadConfig, while the status, timer and spawn fields are not touched by that load.
 */
package net.belbemex.mod.server;

import net.belbemex.mod.server.battlegrounds.battlegrounds.BattlegroundsGamemode;
import net.belbemex.mod.server.turf.ObjectTurfList;
import net.belbemex.mod.server.vehiclespawns.VehicleSpawnPoints;
import net.belbemex.mod.server.zones.ObjectZoneList;
import net.teldeto.discord.main.servermanager.common.enums.EnumServerType;
import net.minecraft.util.EnumChatFormatting;

public class Variables_Server {

    //<editor-fold defaultstate="collapsed" desc="Status Variables">
    public static int connectionRetryTimer = 0;
    public static boolean lastConnected = false;
    public static boolean needsUpdate = false;
    public static ObjectZoneList zoneList;
    public static ObjectTurfList turfList;
    public static boolean firstTick = false;
    public static int vehicleSpawnTimer = 18000;
    public static EnumChatFormatting statusColor = EnumChatFormatting.WHITE;
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Supply Drop Variables">
    public static int maxSupplyDropTimer = 18000;
    /**
     * Copies maxSupplyDropTimer at class initialization, which works only because that field is
     * declared above; later changes to maxSupplyDropTimer do not alter this value.
     */
    public static int supplyDropTimer = maxSupplyDropTimer;
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Vehicle Spawn Points">
    public static VehicleSpawnPoints vehicleSpawns = new VehicleSpawnPoints();
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Settings Variables">
    public static boolean enableGlobalBanlist = true;
    public static boolean allowAdditionalMods = false;
    public static boolean allowSupplyDrops = true;
    public static boolean allowRandomSpawns = false;
    public static boolean enableLegBreaking = true;
    public static boolean enableBleeding = true;
    public static boolean enableInfection = true;
    public static boolean enableIrradiation = true;
    /**
     * Starts true, but once loadConfig runs, a file without this key gives false, as does a file
     * generated by init.
     */
    public static boolean enableBlockBreaking = true;
    public static boolean enableBlockPlacing = true;
    /**
     * Starts false, but a file lacking enableCommunityServerList loads true.
     */
    public static boolean showOnCommunityServers = false;
    public static boolean enableClans = true;
    public static int clanCost = 200;
    public static int clanRenameCost = 50;
    public static boolean enableAutoUpdating = true;
    /**
     * Starts true, while both the generated file and loadConfig's fallback give false.
     */
    public static boolean disableLootSystem = true;
    /**
     * Empty until loadConfig runs, after which a file lacking the key gives "0".
     */
    public static String serverAuthCode = "";
    public static boolean disableUpdates = false;
    public static boolean disableCorpses = false;
    public static boolean disableThirst = false;
    public static int lootRespawnTime = 900;
    public static boolean disableExtraArmor = false;
    public static boolean disableVPNConnections = false;
    public static boolean enableDebugMode = false;
    public static boolean enableInventorySync = true;
    public static boolean enableChatBubbles = true;
    public static boolean disableLootDownload = false;
    public static boolean disableClimbing = false;
    public static boolean disableClanTags = false;
    /**
     * loadConfig reads no key for this, so it keeps 6000 unless other code assigns it.
     */
    public static int respawnRate = 6000;
    public static String serverMOTDImage = "http://www.motd-host.example/serverfiles/missingmotd.png";
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Gamemode Variables">
    public static EnumServerType serverType = EnumServerType.ZOMBIE_SURVIVAL;
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Battlegrounds Variables">
    public static BattlegroundsGamemode battlegroundsGamemode = new BattlegroundsGamemode();
    //</editor-fold>
}
