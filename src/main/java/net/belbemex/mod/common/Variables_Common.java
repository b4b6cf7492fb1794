/*
 * Holds static GUI ids, the vanilla-monster switch, external file locations and server-wide kill
 * counters, which other code reads and writes directly.
 */
package net.belbemex.mod.common;

public class Variables_Common {

	/* IDS */
	public static final int guiIDLockpicking 	= 0;
	public static final int guiIDTrade 			= 1;
	public static final int guiIDInventory 		= 2;
	public static final int guiIDBanker 		= 3;
	public static final int guiIDAttach			= 4;
	public static final int guiIDServerMOTD		= 5;
	public static final int guiIDCraft			= 6;
	
	public static boolean allowVanillaMonsters;
	
	public static String externalWebsite = "https://www.modserver.example";
	/**
	 * This path is built once, when the class is loaded, so changing externalWebsite later does
	 * not update it.
	 */
	public static String externalLocation = externalWebsite+"/serverfiles/decimation/";
	
	//Global counter for all kills ever done on this server
	public static long globalHumanKills = 0;
	public static long globalZombieKills = 0;
}
