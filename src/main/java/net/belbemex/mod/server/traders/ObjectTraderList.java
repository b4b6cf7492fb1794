/*
 * Groups the trader placements under a single list field.
 */
package net.belbemex.mod.server.traders;

import java.util.ArrayList;

/**
 * Root object of "decimation_traders.json".
 */
public class ObjectTraderList
{
	/**
	 * Starts empty rather than null.
	 */
	public ArrayList<ObjectTrader> traderList = new ArrayList<ObjectTrader>();
}
