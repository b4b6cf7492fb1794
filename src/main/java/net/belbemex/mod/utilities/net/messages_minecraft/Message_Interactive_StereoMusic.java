/*
 * Toggles a positioned sound on the client for one block: the message carries block coordinates
 * and a track index. The handler either stops the sound already stored for those coordinates or
 * starts and stores a new one. mapSoundPositions is a static map shared by every message, so an
 * entry stays until a later message for the same coordinates removes it.
 */
package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.belbemex.mod.server.Variables_Server;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.ResourceLocation;

public class Message_Interactive_StereoMusic implements IMessage {

	public Message_Interactive_StereoMusic() {
	}

	public Message_Interactive_StereoMusic(int givenX, int givenY, int givenZ, int givenIndex) {
		this.x = givenX;
		this.y = givenY;
		this.z = givenZ;
		this.index = givenIndex;
	}

	public int x, y, z, index;

	/**
	 * Maps block coordinates to the sound started there, so the next message for that block can
	 * stop it.
	 */
	private static final Map<ChunkCoordinates, ISound> mapSoundPositions = new HashMap<ChunkCoordinates, ISound>();

	@Override
	public void toBytes(ByteBuf out) {
		out.writeInt(this.x);
		out.writeInt(this.y);
		out.writeInt(this.z);
		out.writeInt(this.index);
	}

	@Override
	public void fromBytes(ByteBuf in) {
		x = in.readInt();
		y = in.readInt();
		z = in.readInt();
		index = in.readInt();
	}

	public static class Handler implements IMessageHandler<Message_Interactive_StereoMusic, IMessage> {

		// Do note that the default constructor is required, but implicitly
		// defined in this case

		@SideOnly(Side.CLIENT)
		@Override
		public IMessage onMessage(Message_Interactive_StereoMusic message, MessageContext ctx) {

			if (Variables_Server.enableDebugMode) {
				System.out.println("Message_Interactive_StereoMusic");
			}

			if (FMLCommonHandler.instance().getSide().isClient()) {

				// The index picks the track, so index 3 gives "deci:block.stereo.music.3"; it is
				// ignored when a sound is being stopped.
				String sound = "deci:block.stereo.music." + message.index;

				ChunkCoordinates chunkcoordinates = new ChunkCoordinates(message.x, message.y, message.z);
				ISound isound = mapSoundPositions.get(chunkcoordinates);

				if (isound != null) {
					Minecraft.func_71410_x().func_147118_V().func_147683_b(isound);
					mapSoundPositions.remove(chunkcoordinates);
				} else if (sound != null) {
					ResourceLocation resource = new ResourceLocation(sound);

					// x and z are offset by 0.5 to centre the sound on the block; y is used as
					// given.
					PositionedSoundRecord psr = new PositionedSoundRecord(resource, 1f, 1f, message.x + 0.5F, message.y, message.z + 0.5F);

					// Stored before playing so the next message for this block finds and stops it.
					mapSoundPositions.put(chunkcoordinates, psr);
					Minecraft.func_71410_x().func_147118_V().func_147682_a(psr);
				}

			}

			return null;
		}
	}

}
