package net.belbemex.mod.server.zones;

/**
 * One zone as stored in "decimation_zones.json": a box between two corners and its type.
 */
public class ObjectZone
{
	public int posX1, posY1, posZ1;
	public int posX2, posY2, posZ2;

	public EnumZoneType zoneType;
}
