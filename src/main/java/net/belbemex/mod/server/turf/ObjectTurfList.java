package net.belbemex.mod.server.turf;

import java.util.ArrayList;

/**
 * Root object of "decimation_turfs.json".
 */
public class ObjectTurfList
{
	public ArrayList<ObjectTurf> turfList = new ArrayList<ObjectTurf>();
}
