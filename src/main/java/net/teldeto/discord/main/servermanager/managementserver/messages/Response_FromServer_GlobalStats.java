/*
 * Wraps one ObjectGlobalStats so a client receives both kill totals in a single message. The field
 * stays null until the setter runs.
 */
package net.teldeto.discord.main.servermanager.managementserver.messages;

import net.teldeto.discord.main.servermanager.managementserver.objects.ObjectGlobalStats;

/**
 * Carries the global kill totals to a client.
 */
public class Response_FromServer_GlobalStats {
    private ObjectGlobalStats globalStats;
    public ObjectGlobalStats getGlobalStats() {
        return globalStats;
    }
    public void setGlobalStats(ObjectGlobalStats givenGlobalStats) {
        this.globalStats = givenGlobalStats;
    }
}
