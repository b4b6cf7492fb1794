package net.belbemex.mod.server.zones;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.entity.living.hostile.EntityInfected;
import net.belbemex.mod.server.Variables_Server;
import net.belbemex.mod.server.turf.TurfManager;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_GetMilitaryZones;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_GetRadiationZones;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_GetSafeZones;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_GetScaryZones;
import net.teldeto.discord.main.servermanager.common.DecimationLogger;
import net.teldeto.discord.main.servermanager.common.enums.EnumLogType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Keeps the zones (safe, radiation, military, police, scary) in "decimation_zones.json" in the
 * server working directory, like TurfManager keeps the turfs. The zone tests run on every tick, so
 * they read the list cached in Variables_Server.zoneList; it is read from the file once and again
 * on every change or refresh.
 */
public class ZoneManager
{
	/** How far outside a zone an entity still counts as near it, in blocks on every axis. */
	private static final int NEAR_DISTANCE = 10;

	/**
	 * Reads the zone file into Variables_Server.zoneList. A missing or empty file gives an empty
	 * list; the file is only created when a zone is added.
	 */
	public static ObjectZoneList getZoneList() throws IOException
	{
		ObjectZoneList theZoneList = null;
		File zoneFile = new File("decimation_zones.json");
		if (zoneFile.exists())
		{
			BufferedReader br = new BufferedReader(new FileReader(zoneFile));
			theZoneList = new Gson().fromJson(br, ObjectZoneList.class);
			br.close();
		}
		if (theZoneList == null)
		{
			theZoneList = new ObjectZoneList();
		}
		Variables_Server.zoneList = theZoneList;
		return theZoneList;
	}

	private static ArrayList<ObjectZone> zones()
	{
		if (Variables_Server.zoneList == null)
		{
			try
			{
				getZoneList();
			}
			catch (IOException e)
			{
				e.printStackTrace();
				Variables_Server.zoneList = new ObjectZoneList();
			}
		}
		return Variables_Server.zoneList.zoneList;
	}

	private static void saveZones(ObjectZoneList givenList) throws IOException
	{
		Writer writer = new FileWriter(new File("decimation_zones.json"));
		writer.write(new GsonBuilder().setPrettyPrinting().create().toJson(givenList));
		writer.close();
	}

	public static void addNewZone(int givenX1, int givenY1, int givenZ1, int givenX2, int givenY2, int givenZ2, EnumZoneType givenType) throws IOException
	{
		ObjectZoneList zoneList = getZoneList();
		ObjectZone newZone = new ObjectZone();
		newZone.posX1 = givenX1;newZone.posY1 = givenY1;newZone.posZ1 = givenZ1;
		newZone.posX2 = givenX2;newZone.posY2 = givenY2;newZone.posZ2 = givenZ2;
		newZone.zoneType = givenType;
		zoneList.zoneList.add(newZone);
		saveZones(zoneList);
		getZoneList();
	}

	/**
	 * Removes every zone that contains the player, telling the player about each one.
	 */
	public static void removeZone(EntityPlayer thePlayer) throws IOException
	{
		ObjectZoneList zoneList = getZoneList();
		ObjectZoneList newZoneList = new ObjectZoneList();
		for (ObjectZone currentZone : zoneList.zoneList)
		{
			if (isEntityInZone(thePlayer, currentZone, 0))
			{
				thePlayer.field_70170_p.func_72908_a(thePlayer.field_70165_t, thePlayer.field_70163_u, thePlayer.field_70161_v, "random.pop", 1.0F, 0.0F);
				thePlayer.func_146105_b(new ChatComponentText("Removed " + EnumChatFormatting.RED + currentZone.zoneType + EnumChatFormatting.WHITE + " zone!"));
			}
			else
			{
				newZoneList.zoneList.add(currentZone);
			}
		}
		saveZones(newZoneList);
		refreshZones();
	}

	/**
	 * Re-reads the zone file and sends every zone to all clients as "x1/y1/z1=x2/y2/z2", one message
	 * per zone in its type's message. Police zones have no client message.
	 */
	public static void refreshZones() throws IOException
	{
		DecimationLogger.printLine(EnumLogType.CONFIGURATION, "Updating server zones from zone file...");
		for (ObjectZone theZone : getZoneList().zoneList)
		{
			String bothCoordinates = theZone.posX1 + "/" + theZone.posY1 + "/" + theZone.posZ1 + "=" + theZone.posX2 + "/" + theZone.posY2 + "/" + theZone.posZ2;
			if (theZone.zoneType == null)
			{
				continue;
			}
			switch (theZone.zoneType)
			{
			case SAFEZONE:
				Decimation.mainNetworkChannel.sendToAll(new Message_GetSafeZones(bothCoordinates));
				break;
			case RADIATION:
				Decimation.mainNetworkChannel.sendToAll(new Message_GetRadiationZones(bothCoordinates));
				break;
			case MILITARY:
				Decimation.mainNetworkChannel.sendToAll(new Message_GetMilitaryZones(bothCoordinates));
				break;
			case SCARY:
				Decimation.mainNetworkChannel.sendToAll(new Message_GetScaryZones(bothCoordinates));
				break;
			default:
				break;
			}
		}
	}

	private static boolean isEntityInZone(Entity givenEntity, ObjectZone givenZone, int givenMargin)
	{
		return isWithin(givenZone.posX1, givenZone.posX2, (int)givenEntity.field_70165_t, givenMargin)
				&& isWithin(givenZone.posY1, givenZone.posY2, (int)givenEntity.field_70163_u, givenMargin)
				&& isWithin(givenZone.posZ1, givenZone.posZ2, (int)givenEntity.field_70161_v, givenMargin);
	}

	private static boolean isWithin(int first, int second, int value, int margin)
	{
		return TurfManager.isBetween(Math.min(first, second) - margin, Math.max(first, second) + margin, value);
	}

	private static boolean isEntityInZone(Entity givenEntity, EnumZoneType givenType, int givenMargin)
	{
		for (ObjectZone theZone : zones())
		{
			if (theZone.zoneType == givenType && isEntityInZone(givenEntity, theZone, givenMargin))
			{
				return true;
			}
		}
		return false;
	}

	public static boolean isPlayerInZone(EntityPlayer givenPlayer, EnumZoneType givenType)
	{
		return isEntityInZone(givenPlayer, givenType, 0);
	}

	public static boolean isPlayerNearZone(EntityPlayer givenPlayer, EnumZoneType givenType)
	{
		return isEntityInZone(givenPlayer, givenType, NEAR_DISTANCE);
	}

	public static boolean isEntityInZone(Entity givenEntity, EnumZoneType givenType)
	{
		return isEntityInZone(givenEntity, givenType, 0);
	}

	public static boolean isInfectedInZone(EntityInfected givenInfected, EnumZoneType givenType)
	{
		return isEntityInZone(givenInfected, givenType, 0);
	}

	public static boolean isEntityNearZone(Entity givenEntity, EnumZoneType givenType)
	{
		return isEntityInZone(givenEntity, givenType, NEAR_DISTANCE);
	}
}
