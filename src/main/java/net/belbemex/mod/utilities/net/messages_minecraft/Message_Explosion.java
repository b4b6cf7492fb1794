/*
 * Tells clients to render an explosion at a point: the handler plays the explode sound there and
 * spawns smoke and flash particles at the same spot with zero motion. The payload is three
 * doubles, x then y then z.
 */
package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.client.particle.ParticleEffects;
import net.belbemex.mod.server.Variables_Server;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;

public class Message_Explosion implements IMessage {

	private double x = 0;
	private double y = 0;
	private double z = 0;

	//required: empty
	public Message_Explosion() {

	}

	/**
	 * Main message constructor.
	 */
	public Message_Explosion(final double givenX, final double givenY, final double givenZ) {
		// In debug mode both this constructor and fromBytes print a line, so a message logs once
		// where it is built and once where it is decoded.
		if (Variables_Server.enableDebugMode) {
			System.out.println("Message_ParticleDeci");
		}
		x = givenX;
		y = givenY;
		z = givenZ;
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		x = buf.readDouble();
		y = buf.readDouble();
		z = buf.readDouble();

		if (Variables_Server.enableDebugMode) {
			System.out.println("Message_ParticleDeci");
		}
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeDouble(x);
		buf.writeDouble(y);
		buf.writeDouble(z);
	}

	public static class Handler implements IMessageHandler<Message_Explosion, IMessage> {

		@Override
		//for usage on client side.
		@SideOnly(Side.CLIENT) //dont call on server side!
		public IMessage onMessage(Message_Explosion message, MessageContext ctx) {
			// Volume is 15.0 and pitch 1.0; the coordinates are narrowed to float for the sound
			// record, while the particles get the full doubles.
			Minecraft.func_71410_x().func_147118_V()
			 .func_147682_a(
					 new PositionedSoundRecord(new ResourceLocation("random.explode"), 
							 15.0F, 1.0F, (float)message.x, (float)message.y, (float)message.z));
			if (FMLCommonHandler.instance().getSide().isClient()) {
				ParticleEffects.spawnParticle("ExplosionSmoke", message.x, message.y, message.z, 0.0D, 0.0D, 0.0D);
				ParticleEffects.spawnParticle("ExplosionFlash", message.x, message.y, message.z, 0.0D, 0.0D, 0.0D);
			}
			return null;
		}

	}

}
