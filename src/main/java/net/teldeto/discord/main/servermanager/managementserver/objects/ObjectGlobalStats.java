package net.teldeto.discord.main.servermanager.managementserver.objects;

/**
 * Kill totals over every profile, as kept in globalStats.json.
 */
public class ObjectGlobalStats {
    public long globalHumanDeaths = 0;
    public long globalZombieDeaths = 0;
}
