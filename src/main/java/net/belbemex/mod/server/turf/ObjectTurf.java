package net.belbemex.mod.server.turf;

import java.util.Date;
import java.util.UUID;

/**
 * One turf as stored in "decimation_turfs.json": a box between two corners, its name and the clan
 * that owns it. A new turf (and one read from a file that lacks these fields) gets its own id, the
 * owner "Unknown" (unclaimed) and the current time as its capture time.
 */
public class ObjectTurf
{
	public int posX1, posY1, posZ1;
	public int posX2, posY2, posZ2;

	public String turfName;

	public String currentClanName = "Unknown";

	public UUID turfID = UUID.randomUUID();

	public Date lastCaptured = new Date();
}
