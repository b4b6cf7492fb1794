/*
 * Keeps a per-world list of battleground loot spawn points in a JSON file and acts on that list in
 * the live world. Each file access re-reads server.properties to find the world folder, then reads
 * or writes decimation_lootspawns.json inside it, so the file sits next to the world save. Loading
 * replaces the shared list in Variables_Server_Battlegrounds.lootSpawns, which the other methods
 * then read. Adding a spawn loads, appends, saves and then broadcasts every spawn to clients.
 * Other methods place ATVs or four random loot items at each stored point.
 */
package net.belbemex.mod.server.battlegrounds.lootspawns;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;
import java.util.Random;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.entity.driveable.EntityVehicle;
import net.belbemex.mod.common.entity.driveable.EntityVehicleATV;
import net.belbemex.mod.server.Variables_Server_Battlegrounds;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_GetLootSpawns;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.dedicated.PropertyManager;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class BattlegroundsLootSpawnManager
{
	/**
	 * Replaced with a fresh PropertyManager on every load, save or read, so it only holds whatever
	 * server.properties said at the last file access.
	 */
	public static PropertyManager settings;

	private static Random rand = new Random();

	public static void addLootSpawn(int givenX, int givenY, int givenZ)
	{
		try
		{
			// Reloading first makes the new spawn join the list on disk rather than a stale
			// in-memory copy; if loading fails, the error is printed and the current in-memory
			// list is used.
			loadLootSpawns();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		BattlegroundsLootSpawn newSpawn = new BattlegroundsLootSpawn(givenX, givenY, givenZ);
		Variables_Server_Battlegrounds.lootSpawns.getLootSpawns().add(newSpawn);

		try
		{
			saveLootSpawns();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		// Runs only after saving, because refreshLootSpawns reloads from the file before it
		// broadcasts.
		refreshLootSpawns();
	}

	public static void respawnLoot(MinecraftServer theServer) throws IOException
	{
		// Unlike the other callers, a load failure here is not caught and aborts the whole
		// respawn.
		loadLootSpawns();
		List<BattlegroundsLootSpawn> theLootSpawns = Variables_Server_Battlegrounds.lootSpawns.getLootSpawns();

		for (int entityIndex = 0; entityIndex < theServer.func_130014_f_().field_72996_f.size(); entityIndex++)
		{
			if (theServer.func_130014_f_().field_72996_f.get(entityIndex) instanceof EntityVehicle)
			{
				EntityVehicle theVehicle = (EntityVehicle) theServer.func_130014_f_().field_72996_f.get(entityIndex);

				for (int i = 0; i < theLootSpawns.size(); i++)
				{
					BattlegroundsLootSpawn theLootSpawn = theLootSpawns.get(i);

					// A vehicle within distance 1 of several spawns is hit once per spawn, each
					// time for 5.0, so two nearby spawns deal 10.0 in total.
					if (theVehicle.func_70011_f(theLootSpawn.getX(), theLootSpawn.getY(), theLootSpawn.getZ()) <= 1)
					{
						theVehicle.func_70097_a(DamageSource.field_76369_e, 5.0F);
					}
				}
			}
		}

		// One new ATV is placed at every spawn point, whether or not a vehicle was there before.
		for (int i = 0; i < theLootSpawns.size(); i++)
		{
			BattlegroundsLootSpawn theLootSpawn = theLootSpawns.get(i);
			EntityVehicleATV theATV = new EntityVehicleATV(theServer.func_130014_f_(), theLootSpawn.getX(),
					theLootSpawn.getY(), theLootSpawn.getZ());
			theServer.func_130014_f_().func_72838_d(theATV);
		}
	}

	public static void saveLootSpawns() throws IOException
	{
		Gson gson = new GsonBuilder().setPrettyPrinting().create();
		BattlegroundsLootSpawnPoints lootSpawns = Variables_Server_Battlegrounds.lootSpawns;

		settings = new PropertyManager(new File("server.properties"));
		// Reads level-name and falls back to world, so the file normally ends up at
		// world/decimation_lootspawns.json.
		String worldName = settings.func_73671_a("level-name", "world");

		File lootSpawnsFile = new File(worldName + "/decimation_lootspawns.json");

		if (!lootSpawnsFile.exists())
		{
			lootSpawnsFile.createNewFile();
		}

		// FileWriter truncates the file, so each save rewrites the whole list as pretty-printed
		// JSON.
		Writer writer = new FileWriter(lootSpawnsFile);
		writer.write(gson.toJson(lootSpawns));
		writer.close();
	}

	public static void loadLootSpawns() throws IOException
	{
		settings = new PropertyManager(new File("server.properties"));
		String worldName = settings.func_73671_a("level-name", "world");

		File lootSpawnsFile = new File(worldName + "/decimation_lootspawns.json");

		// When the file is missing, the in-memory list is left as it was.
		if (lootSpawnsFile.exists())
		{
			// An empty or blank file parses to null: it holds no spawns.
			BattlegroundsLootSpawnPoints spawnPoints = getSpawnPoints();
			Variables_Server_Battlegrounds.lootSpawns = spawnPoints != null ? spawnPoints : new BattlegroundsLootSpawnPoints();
		}
	}

	public static void refreshLootSpawns()
	{
		try
		{
			loadLootSpawns();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		BattlegroundsLootSpawnPoints spawnPoints = Variables_Server_Battlegrounds.lootSpawns;

		for (BattlegroundsLootSpawn theLootSpawn : spawnPoints.getLootSpawns())
		{
			// Each spawn goes out as its own message in x/y/z form; a spawn at (10, 64, -3) is
			// sent as "10/64/-3".
			String coordinateSet1 = theLootSpawn.getX() + "/" + theLootSpawn.getY() + "/" + theLootSpawn.getZ();

			Decimation.mainNetworkChannel.sendToAll(new Message_GetLootSpawns(coordinateSet1));
		}
	}

	public static BattlegroundsLootSpawnPoints getSpawnPoints() throws IOException
	{
		settings = new PropertyManager(new File("server.properties"));
		String worldName = settings.func_73671_a("level-name", "world");

		File lootSpawnsFile = new File(worldName + "/decimation_lootspawns.json");

		if (lootSpawnsFile.exists())
		{
			BufferedReader br = new BufferedReader(new FileReader(lootSpawnsFile));
			BattlegroundsLootSpawnPoints theLootSpawns = new Gson()
					.fromJson(br, BattlegroundsLootSpawnPoints.class);
			br.close();

			return theLootSpawns;
		}
		// Callers get null both for a missing file and, through Gson, for one that holds no JSON.
		return null;
	}

	public static void spawnLootOnMap(MinecraftServer theServer)
	{
		World serverWorld = theServer.func_130014_f_();

		// Uses the in-memory list as it stands and does not reload the file first.
		for (BattlegroundsLootSpawn lootPosition : Variables_Server_Battlegrounds.lootSpawns.getLootSpawns())
		{
			BattlegroundsLootSet lootSet = getRandomLootSet();

			// The four items sit one block above the spawn, one step along each side; a spawn at
			// (10, 64, 5) gives items at (9, 65, 5), (11, 65, 5), (10, 65, 6) and (10, 65, 4).
			EntityItem item1 = new EntityItem(serverWorld, lootPosition.getX() - 1, lootPosition.getY() + 1, lootPosition.getZ(), lootSet.getItem1());
			EntityItem item2 = new EntityItem(serverWorld, lootPosition.getX() + 1, lootPosition.getY() + 1, lootPosition.getZ(), lootSet.getItem2());
			EntityItem item3 = new EntityItem(serverWorld, lootPosition.getX(), lootPosition.getY() + 1, lootPosition.getZ() + 1, lootSet.getItem3());
			EntityItem item4 = new EntityItem(serverWorld, lootPosition.getX(), lootPosition.getY() + 1, lootPosition.getZ() - 1, lootSet.getItem4());
			serverWorld.func_72838_d(item1);
			serverWorld.func_72838_d(item2);
			serverWorld.func_72838_d(item3);
			serverWorld.func_72838_d(item4);

			System.out.println("Spawning Loot Here!");
		}
	}

	public static BattlegroundsLootSet getRandomLootSet()
	{
		// The registry must hold at least one set, since Random.nextInt throws
		// IllegalArgumentException for a bound of zero.
		return BattlegroundsLootRegistry.lootSets.get(rand.nextInt(BattlegroundsLootRegistry.lootSets.size()));
	}

}
