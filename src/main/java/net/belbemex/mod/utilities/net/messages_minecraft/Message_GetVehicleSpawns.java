/*
 * Delivers one vehicle-spawn coordinate string with a target entity id to the client, where the
 * handler appends it to Variables_Client.givenVehicleSpawnCoordinates. The encoded form is a
 * four-byte int followed by a UTF-8 string, read back by fromBytes in the same order.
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

public class Message_GetVehicleSpawns implements IMessage{

	public int entityID;
	public String coordsSet;
	
	/**
	 * Builds an empty message for decoding; entityID starts at 0 and coordsSet at null until
	 * fromBytes runs.
	 */
	public Message_GetVehicleSpawns()
	{
	}
	
	public Message_GetVehicleSpawns(int parEntityID, String givenCoordsSet)
	{
		if(Variables_Server.enableDebugMode)
		{ System.out.println("Message_GetVehicleSpawns"); }
		entityID = parEntityID;
		coordsSet = givenCoordsSet;
	}
	
	public Message_GetVehicleSpawns(String givenCoordsSet)
	{
		if(Variables_Server.enableDebugMode)
		{ System.out.println("Message_GetVehicleSpawns"); }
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
	
	public static class Handler implements IMessageHandler<Message_GetVehicleSpawns, IMessage>
	{
		
	    @Override
	    @SideOnly(Side.CLIENT)
	    public IMessage onMessage(Message_GetVehicleSpawns message, MessageContext ctx)
	    {
	    	// Keeps the string when the id is 0 or equals func_145782_y() of
	    	// Minecraft.func_71410_x().field_71439_g, and drops it otherwise; no reply is
	    	// returned.
	    	if(message.entityID==Minecraft.func_71410_x().field_71439_g.func_145782_y() || message.entityID==0)
	    	{
	    		Variables_Client.givenVehicleSpawnCoordinates.add(message.coordsSet);
	    	}
	        return null;
	    }
		
	}
}
