/*
 * Moves one safe-zone coordinate string, addressed by entity id, to the client, where the handler
 * appends it to Variables_Client.givenSafeZoneCoordinates. toBytes and fromBytes share one layout,
 * an int followed by a UTF-8 string, so a field added to one must be added to the other at the
 * same position.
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

public class Message_GetSafeZones implements IMessage
{
	public int entityID;
	public String coordsSet;
	
	public Message_GetSafeZones()
	{
	}
	
	/**
	 * Logs the class name only when Variables_Server.enableDebugMode is true, then stores the id
	 * and string unchanged.
	 */
	public Message_GetSafeZones(int parEntityID, String givenCoordsSet)
	{
		if(Variables_Server.enableDebugMode)
		{ System.out.println("Message_GetSafeZones"); }
		entityID = parEntityID;
		coordsSet = givenCoordsSet;
	}
	
	public Message_GetSafeZones(String givenCoordsSet)
	{
		if(Variables_Server.enableDebugMode)
		{ System.out.println("Message_GetSafeZones"); }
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

	public static class Handler implements IMessageHandler<Message_GetSafeZones, IMessage>
	{	
	    @Override
	    @SideOnly(Side.CLIENT)
	    public IMessage onMessage(Message_GetSafeZones message, MessageContext ctx)
	    {
	    	// Passes when the id is 0 or equals func_145782_y() of the field_71439_g read from
	    	// Minecraft.func_71410_x().
	    	if(message.entityID==Minecraft.func_71410_x().field_71439_g.func_145782_y() || message.entityID==0)
	    	{
	    		Variables_Client.givenSafeZoneCoordinates.add(message.coordsSet);
	    	}
	        return null;
	    }
	}
	
}
