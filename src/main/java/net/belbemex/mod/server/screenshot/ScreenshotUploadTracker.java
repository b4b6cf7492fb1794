package net.belbemex.mod.server.screenshot;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.teldeto.discord.main.servermanager.common.DecimationLogger;
import net.teldeto.discord.main.servermanager.common.enums.EnumLogType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;

/**
 * Tracks the screenshot a player's client is uploading to the server. One tracker belongs to each
 * server player from its construction on; each player tick hands it the time, and an upload that
 * has received nothing for UPLOAD_TIMEOUT milliseconds is dropped.
 */
public class ScreenshotUploadTracker
{
	private static final long UPLOAD_TIMEOUT = 30000L;

	private static final Map<EntityPlayer, ScreenshotUploadTracker> trackers = Collections.synchronizedMap(new WeakHashMap<EntityPlayer, ScreenshotUploadTracker>());

	/** Weak, as the player is the key of the tracker map. */
	private final WeakReference<EntityPlayer> player;

	/** The bytes of the upload in progress, or null when none is. */
	private ByteArrayOutputStream upload;

	private long lastReceived;

	private ScreenshotUploadTracker(EntityPlayer givenPlayer)
	{
		player = new WeakReference<EntityPlayer>(givenPlayer);
	}

	/**
	 * Called while the player is being constructed, before its profile is set.
	 */
	public static void register(EntityPlayerMP givenPlayer)
	{
		trackers.put(givenPlayer, new ScreenshotUploadTracker(givenPlayer));
	}

	/**
	 * @returns The player's tracker; a player that was never registered (a client-side player) gets
	 *          one now.
	 */
	public static ScreenshotUploadTracker get(EntityPlayer givenPlayer)
	{
		synchronized (trackers)
		{
			ScreenshotUploadTracker tracker = trackers.get(givenPlayer);
			if (tracker == null)
			{
				tracker = new ScreenshotUploadTracker(givenPlayer);
				trackers.put(givenPlayer, tracker);
			}
			return tracker;
		}
	}

	public void tick(long now)
	{
		if (upload != null && now - lastReceived > UPLOAD_TIMEOUT)
		{
			DecimationLogger.printError(EnumLogType.SERVER, "The screenshot upload of " + (player.get() == null ? "a player" : player.get().func_70005_c_()) + " timed out after " + upload.size() + " bytes.");
			upload = null;
		}
	}
}
