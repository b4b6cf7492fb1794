/*
 * Static per-match state for battlegrounds play. clearMatchVariables returns every field to its
 * initial value, so one match's data does not carry into the next.
 */
package net.belbemex.mod.client;

import java.util.ArrayList;

public class Variables_Client_Battlegrounds {

    public static ArrayList<String> givenLootSpawnCoordinates = new ArrayList<String>();
    public static long timer = 0;

    //BORDER
    public static double borderPosXMax = 0.0d;
    public static double borderPosZMax = 0.0d;
    public static double borderPosXMin = 0.0d;
    public static double borderPosZMin = 0.0d;

    public static double borderMainPosXMax = 0.0d;
    public static double borderMainPosZMax = 0.0d;
    public static double borderMainPosXMin = 0.0d;
    public static double borderMainPosZMin = 0.0d;

    public static long playersAlive = 0L;
    public static long maxPlayerCount = 0L;

    public static void clearMatchVariables(){
        // The list is emptied in place rather than replaced, so code holding a reference to it
        // sees the empty list.
        givenLootSpawnCoordinates.clear();
        timer = 0;
        borderPosXMax = 0.0d;
        borderPosZMax = 0.0d;
        borderPosXMin = 0.0d;
        borderPosZMin = 0.0d;
        borderMainPosXMax = 0.0d;
        borderMainPosZMax = 0.0d;
        borderMainPosXMin = 0.0d;
        borderMainPosZMin = 0.0d;
        playersAlive = 0L;
        maxPlayerCount = 0L;
    }

}
