package net.belbemex.mod.server.clans;

/**
 * One member of an ObjectClan: the player's profile id, the name last seen for it (so offline
 * members can be listed) and the member's rank.
 */
public class ObjectMember
{
	public String playerUUID;

	public String playerName;

	public EnumClanRank playerRank = EnumClanRank.MEMBER;
}
