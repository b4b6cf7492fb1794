package net.belbemex.mod.common.looting;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.belbemex.mod.server.Variables_Server;
import net.minecraft.world.World;

/**
 * Remembers, per world, when each block position was last looted. A position can be looted again
 * once Variables_Server.lootRespawnTime seconds have passed.
 */
public class Loot_TimeTracker {

    private static final Map<World, Loot_TimeTracker> trackers = new WeakHashMap<World, Loot_TimeTracker>();

    private final Map<String, Long> lootedAt = new HashMap<String, Long>();

    public static synchronized Loot_TimeTracker get(final World world) {
        Loot_TimeTracker tracker = trackers.get(world);
        if (tracker == null) {
            tracker = new Loot_TimeTracker();
            trackers.put(world, tracker);
        }
        return tracker;
    }

    /**
     * Forgets every loot time, so all positions are lootable again.
     */
    public static synchronized void clear() {
        trackers.clear();
    }

    public boolean isLootable(final int x, final int y, final int z) {
        final Long time = this.lootedAt.get(x + "," + y + "," + z);
        return time == null || System.currentTimeMillis() - time >= Variables_Server.lootRespawnTime * 1000L;
    }

    public void onLoot(final int x, final int y, final int z) {
        this.lootedAt.put(x + "," + y + "," + z, System.currentTimeMillis());
    }

}
