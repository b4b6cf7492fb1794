package net.belbemex.mod.server.clans;

/**
 * A clan member's rank. The constant name is shown as it is in chat, e.g. "Your Rank: OFFICER".
 */
public enum EnumClanRank
{
	LEADER,
	OFFICER,
	MEMBER
}
