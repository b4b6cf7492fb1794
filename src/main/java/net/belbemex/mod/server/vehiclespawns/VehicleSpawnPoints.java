package net.belbemex.mod.server.vehiclespawns;

import java.util.ArrayList;

/**
 * Root object of "decimation_vehiclespawns.json" in the world folder: the points where vehicles
 * are respawned.
 */
public class VehicleSpawnPoints
{
	public ArrayList<VehicleSpawn> vehicleSpawns = new ArrayList<VehicleSpawn>();

	public static class VehicleSpawn
	{
		public int x, y, z;
	}
}
