package net.belbemex.mod.server.battlegrounds.lootspawns;

import java.util.ArrayList;
import java.util.List;

/**
 * Root object of "decimation_lootspawns.json" in the world folder.
 */
public class BattlegroundsLootSpawnPoints
{
	private ArrayList<BattlegroundsLootSpawn> lootSpawns = new ArrayList<BattlegroundsLootSpawn>();

	public List<BattlegroundsLootSpawn> getLootSpawns()
	{
		return lootSpawns;
	}
}
