/*
 * Sends one coordinate string with a target id to the client, whose handler appends the string to
 * Variables_Client_Battlegrounds.givenLootSpawnCoordinates. toBytes writes the int and then the
 * UTF-8 string, and fromBytes reads them back in that order, so the two methods must change
 * together.
 */
package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.client.Variables_Client_Battlegrounds;
import net.minecraft.client.Minecraft;

public class Message_GetLootSpawns implements IMessage{

	public int entityID;
	public String coordsSet;
	
	/**
	 * Left empty for the receiving side, where fromBytes fills both fields.
	 */
	public Message_GetLootSpawns()
	{
	}
	
	public Message_GetLootSpawns(int parEntityID, String givenCoordsSet)
	{
		entityID = parEntityID;
		coordsSet = givenCoordsSet;
	}
	
	public Message_GetLootSpawns(String givenCoordsSet)
	{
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
	
	public static class Handler implements IMessageHandler<Message_GetLootSpawns, IMessage>
	{
		
	    @Override
	    @SideOnly(Side.CLIENT)
	    public IMessage onMessage(Message_GetLootSpawns message, MessageContext ctx)
	    {
	    	// An entityID of 0 passes on any receiving client; any other value passes only when it
	    	// equals func_145782_y() of Minecraft.func_71410_x().field_71439_g.
	    	if(message.entityID==Minecraft.func_71410_x().field_71439_g.func_145782_y() || message.entityID==0)
	    	{
	    		Variables_Client_Battlegrounds.givenLootSpawnCoordinates.add(message.coordsSet);
	    	}
	        return null;
	    }
		
	}
}
