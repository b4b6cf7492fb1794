package net.belbemex.mod.server.clans;

import java.util.ArrayList;

/**
 * ObjectClan.java
 * 
 * Stores Data about Individual Clans
 * 
 */
public class ObjectClan
{
	/**
	 * Clan members, score, humanity and relations below all belong to this clan.
	 */
	public String clanName;
	
	/**
	 * The Members of the Clan
	 */
	public ArrayList<ObjectMember> clanMembers;
	
	/**
	 * Shared Clan Score for all members
	 */
	public long clanScore = 0l;
	
	/**
	 * Shared Humanity for all clan members.
	 * Measured in percentage as percent / 100.
	 * i.e - 50 = 50%, 0 = 0%, 100 = 100%
	 */
	public int clanHumanity = 50;
	
	/**
	 * The Clans currently allied to this clan.
	 */
	public ArrayList<String> clanAllies = new ArrayList<String>();
	
	/**
	 * The clans this clan is enemies with.
	 */
	public ArrayList<String> clanEnemies = new ArrayList<String>();
}
