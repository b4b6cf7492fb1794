/*
 * Transfers one turf coordinate string and a target entity id to the client, where the handler
 * appends the string to Variables_Client.givenTurfCoordinates. The payload is an int then a UTF-8
 * string, and toBytes and fromBytes must keep that order.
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

public class Message_GetTurfs implements IMessage {

	public int entityID;
	public String coordsSet;
	
	public Message_GetTurfs()
	{
	}
	
	/**
	 * With Variables_Server.enableDebugMode set, each value constructor prints the class name
	 * before storing its arguments.
	 */
	public Message_GetTurfs(int parEntityID, String givenCoordsSet)
	{
		if(Variables_Server.enableDebugMode)
		{ System.out.println("Message_GetTurfs"); }
		entityID = parEntityID;
		coordsSet = givenCoordsSet;
	}
	
	/**
	 * Leaves entityID at 0, which the handler reads as meant for any client.
	 */
	public Message_GetTurfs(String givenCoordsSet)
	{
		if(Variables_Server.enableDebugMode)
		{ System.out.println("Message_GetTurfs"); }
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
	
	public static class Handler implements IMessageHandler<Message_GetTurfs, IMessage>
	{
		
	    @Override
	    @SideOnly(Side.CLIENT)
	    public IMessage onMessage(Message_GetTurfs message, MessageContext ctx)
	    {
	    	// Non-zero ids are filtered against func_145782_y() of
	    	// Minecraft.func_71410_x().field_71439_g.
	    	if(message.entityID==Minecraft.func_71410_x().field_71439_g.func_145782_y() || message.entityID==0)
	    	{
	    		Variables_Client.givenTurfCoordinates.add(message.coordsSet);
	    	}
	        return null;
	    }
		
	}
}
