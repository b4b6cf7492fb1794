package net.belbemex.mod.server.traders;

/**
 * One trader placement as stored in "decimation_traders.json".
 */
public class ObjectTrader
{
	public double traderPosX;
	public double traderPosY;
	public double traderPosZ;

	public EnumTraderType traderType;
}
