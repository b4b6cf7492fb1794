package net.belbemex.mod.server.zones;

import java.util.ArrayList;

/**
 * Root object of "decimation_zones.json".
 */
public class ObjectZoneList
{
	public ArrayList<ObjectZone> zoneList = new ArrayList<ObjectZone>();
}
