/*
 * Carries a single radiation-zone coordinate string and a target entity id from the sending side
 * to the client, where the string is added to Variables_Client.givenRadiationZoneCoordinates.
 * Serialization is an int then a UTF-8 string, and fromBytes must read in exactly the order
 * toBytes writes.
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

public class Message_GetRadiationZones implements IMessage
{
	public int entityID;
	public String coordsSet;
	
	public Message_GetRadiationZones()
	{
	}
	
	public Message_GetRadiationZones(int parEntityID, String givenCoordsSet)
	{
		if(Variables_Server.enableDebugMode)
		{ System.out.println("Message_GetRadiationZones"); }
		entityID = parEntityID;
		coordsSet = givenCoordsSet;
	}
	
	/**
	 * Targets every receiver: entityID 0 passes the handler check on any client.
	 */
	public Message_GetRadiationZones(String givenCoordsSet)
	{
		if(Variables_Server.enableDebugMode)
		{ System.out.println("Message_GetRadiationZones"); }
		coordsSet = givenCoordsSet;
		entityID = 0;
	}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		// Reads the int first, since toBytes wrote it before the string.
		entityID = buf.readInt();
		coordsSet = ByteBufUtils.readUTF8String(buf);
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(entityID);
		ByteBufUtils.writeUTF8String(buf, coordsSet);
	}

	public static class Handler implements IMessageHandler<Message_GetRadiationZones, IMessage>
	{	
	    @Override
	    @SideOnly(Side.CLIENT)
	    public IMessage onMessage(Message_GetRadiationZones message, MessageContext ctx)
	    {
	    	// A nonzero id is kept only when it equals func_145782_y() of
	    	// Minecraft.func_71410_x().field_71439_g; returning null sends no reply.
	    	if(message.entityID==Minecraft.func_71410_x().field_71439_g.func_145782_y() || message.entityID==0)
	    	{
	    		Variables_Client.givenRadiationZoneCoordinates.add(message.coordsSet);
	    	}
	        return null;
	    }
	}
	
}
