package net.belbemex.mod.server.battlegrounds.lootspawns;

/**
 * A point where a battlegrounds loot set is dropped at the start of a match.
 */
public class BattlegroundsLootSpawn
{
	private int x, y, z;

	public BattlegroundsLootSpawn(int givenX, int givenY, int givenZ)
	{
		x = givenX;
		y = givenY;
		z = givenZ;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public int getZ()
	{
		return z;
	}
}
