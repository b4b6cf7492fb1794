/*
 * Delivers one military-zone coordinate string to the client, tagged with an entity id; the
 * handler adds it to Variables_Client.givenMilitaryZoneCoordinates. The wire layout is an int
 * followed by a UTF-8 string, written by toBytes and read by fromBytes in the same order.
 */
package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.server.Variables_Server;
import net.minecraft.client.Minecraft;

public class Message_GetMilitaryZones implements IMessage
{
	public int entityID;
	public String coordsSet;
	
	public Message_GetMilitaryZones()
	{
	}
	
	public Message_GetMilitaryZones(int parEntityID, String givenCoordsSet)
	{
		// Both value constructors log the class name when Variables_Server.enableDebugMode is on;
		// the empty constructor, used when decoding, does not.
		if(Variables_Server.enableDebugMode)
		{ System.out.println("Message_GetMilitaryZones"); }
		entityID = parEntityID;
		coordsSet = givenCoordsSet;
	}
	
	public Message_GetMilitaryZones(String givenCoordsSet)
	{
		if(Variables_Server.enableDebugMode)
		{ System.out.println("Message_GetMilitaryZones"); }
		coordsSet = givenCoordsSet;
		entityID = 0;
	}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		entityID = buf.readInt();
		coordsSet = ByteBufUtils.readUTF8String(buf);
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(entityID);
		ByteBufUtils.writeUTF8String(buf, coordsSet);
	}

	public static class Handler implements IMessageHandler<Message_GetMilitaryZones, IMessage>
	{	
	    @Override
	    @SideOnly(Side.CLIENT)
	    public IMessage onMessage(Message_GetMilitaryZones message, MessageContext ctx)
	    {
	    	// Id 0 means any client; otherwise the id must match func_145782_y() on
	    	// Minecraft.func_71410_x().field_71439_g, or the string is dropped.
	    	if(message.entityID==Minecraft.func_71410_x().field_71439_g.func_145782_y() || message.entityID==0)
	    	{
	    		Variables_Client.givenMilitaryZoneCoordinates.add(message.coordsSet);
	    	}
	        return null;
	    }
	}
	
}
