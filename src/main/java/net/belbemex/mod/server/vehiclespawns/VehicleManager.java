package net.belbemex.mod.server.vehiclespawns;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.entity.driveable.EntityVehicle;
import net.belbemex.mod.common.entity.driveable.EntityVehicleATV;
import net.belbemex.mod.server.Variables_Server;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_GetVehicleSpawns;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.dedicated.PropertyManager;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * Keeps the vehicle spawn points of "decimation_vehiclespawns.json" in the world folder (named by
 * "level-name" in server.properties, "world" by default) in Variables_Server.vehicleSpawns, and
 * respawns an ATV at each point on the server's vehicle timer.
 */
public class VehicleManager
{
	private static File getVehicleSpawnsFile()
	{
		String worldName = new PropertyManager(new File("server.properties")).func_73671_a("level-name", "world");
		return new File(worldName + "/decimation_vehiclespawns.json");
	}

	/**
	 * Replaces the points in memory with the file's. Without a file the points stay as they are.
	 */
	public static void loadVehicleSpawns() throws IOException
	{
		File vehicleSpawnsFile = getVehicleSpawnsFile();
		if (vehicleSpawnsFile.exists())
		{
			BufferedReader br = new BufferedReader(new FileReader(vehicleSpawnsFile));
			VehicleSpawnPoints theVehicleSpawns = new Gson().fromJson(br, VehicleSpawnPoints.class);
			br.close();
			Variables_Server.vehicleSpawns = theVehicleSpawns == null ? new VehicleSpawnPoints() : theVehicleSpawns;
		}
	}

	/**
	 * Damages every vehicle still standing within a block of a spawn point, so the old one breaks,
	 * then places a new ATV on every point.
	 */
	public static void respawnVehicles(MinecraftServer theServer) throws IOException
	{
		loadVehicleSpawns();
		World world = theServer.func_130014_f_();

		for (Object entity : world.field_72996_f.toArray())
		{
			if (entity instanceof EntityVehicle)
			{
				EntityVehicle theVehicle = (EntityVehicle) entity;
				for (VehicleSpawnPoints.VehicleSpawn theSpawn : Variables_Server.vehicleSpawns.vehicleSpawns)
				{
					if (theVehicle.func_70011_f(theSpawn.x, theSpawn.y, theSpawn.z) <= 1)
					{
						theVehicle.func_70097_a(DamageSource.field_76369_e, 5.0F);
					}
				}
			}
		}

		for (VehicleSpawnPoints.VehicleSpawn theSpawn : Variables_Server.vehicleSpawns.vehicleSpawns)
		{
			world.func_72838_d(new EntityVehicleATV(world, theSpawn.x, theSpawn.y, theSpawn.z));
		}
	}

	/**
	 * Sends every spawn point to all clients as "x/y/z".
	 */
	public static void refreshVehicleSpawns()
	{
		try
		{
			loadVehicleSpawns();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		for (VehicleSpawnPoints.VehicleSpawn theSpawn : Variables_Server.vehicleSpawns.vehicleSpawns)
		{
			Decimation.mainNetworkChannel.sendToAll(new Message_GetVehicleSpawns(theSpawn.x + "/" + theSpawn.y + "/" + theSpawn.z));
		}
	}
}
