package net.belbemex.mod.server.battlegrounds.battlegrounds;

/**
 * The stages of a battlegrounds match, in order: waiting for players, counting down, running,
 * and showing the result before the next match.
 */
public enum EnumMatchStatus
{
	WAITING,
	STARTING,
	INGAME,
	ENDED
}
