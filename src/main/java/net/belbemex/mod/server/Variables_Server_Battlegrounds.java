package net.belbemex.mod.server;

import java.util.ArrayList;
import java.util.UUID;

import net.belbemex.mod.server.battlegrounds.lootspawns.BattlegroundsLootSpawnPoints;

/**
 * Global state of a battlegrounds (battle royale) server. Timers count server ticks, at 20 per
 * second.
 */
public class Variables_Server_Battlegrounds {

    public static BattlegroundsLootSpawnPoints lootSpawns = new BattlegroundsLootSpawnPoints();

    /** A match starts once this many players are online. */
    public static int minPlayers = 2;
    /** The countdown from STARTING to the match, 30 seconds. */
    public static int startingTime = 600;
    /** How long the result stays before the next match waits for players, 10 seconds. */
    public static int endedTime = 200;
    /** Battlegrounds XP for each kill and for the win. */
    public static long killXP = 10L;
    public static long winXP = 50L;

    /** Profile ids of the players still in the running match. */
    public static ArrayList<UUID> alivePlayers = new ArrayList<UUID>();
    /** Players the running match started with. */
    public static int maxPlayers = 0;
    public static int matchTimer = 0;
}
