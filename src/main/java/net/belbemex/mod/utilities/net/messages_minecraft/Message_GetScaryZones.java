/*
 * Sends one scary-zone coordinate string with an entity id to the client, whose handler adds it to
 * Variables_Client.givenScaryZoneCoordinates. The wire format is an int and then a UTF-8 string,
 * written and read in that order.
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

public class Message_GetScaryZones implements IMessage
{
	public int entityID;
	public String coordsSet;
	
	/**
	 * The empty constructor also logs when Variables_Server.enableDebugMode is true, so building a
	 * message for decoding prints the class name as well.
	 */
	public Message_GetScaryZones()
	{
		if(Variables_Server.enableDebugMode)
		{ System.out.println("Message_GetScaryZones"); }
	}
	
	public Message_GetScaryZones(int parEntityID, String givenCoordsSet)
	{
		if(Variables_Server.enableDebugMode)
		{ System.out.println("Message_GetScaryZones"); }
		entityID = parEntityID;
		coordsSet = givenCoordsSet;
	}
	
	/**
	 * entityID 0 is the value the handler accepts on any client.
	 */
	public Message_GetScaryZones(String givenCoordsSet)
	{
		if(Variables_Server.enableDebugMode)
		{ System.out.println("Message_GetScaryZones"); }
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

	public static class Handler implements IMessageHandler<Message_GetScaryZones, IMessage>
	{	
	    @Override
	    @SideOnly(Side.CLIENT)
	    public IMessage onMessage(Message_GetScaryZones message, MessageContext ctx)
	    {
	    	// Any other id must equal func_145782_y() of Minecraft.func_71410_x().field_71439_g
	    	// for the string to be kept.
	    	if(message.entityID==Minecraft.func_71410_x().field_71439_g.func_145782_y() || message.entityID==0)
	    	{
	    		Variables_Client.givenScaryZoneCoordinates.add(message.coordsSet);
	    	}
	        return null;
	    }
	}
	
}
