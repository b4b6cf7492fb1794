/*
 * Tells clients that an entity died so they play a positional death sound at its location, chosen
 * by its distance from the local player. The payload is only the entity ID, and nothing plays if
 * the local player or that entity is missing on the client.
 */
package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.server.Variables_Server;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class Message_DeathSound implements IMessage {

	public int entityID;

	// required: empty
	public Message_DeathSound() {

	}

	/**
	 * Main message constructor.
	 */
	public Message_DeathSound(final int givenEntityID) {
		// In debug mode every construction of this message prints its name.
		if (Variables_Server.enableDebugMode) {
			System.out.println("Message_DeathSound");
		}
		entityID = givenEntityID;
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		entityID = buf.readInt();
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeInt(entityID);
	}

	public static class Handler implements IMessageHandler<Message_DeathSound, IMessage> {

		@Override
		// for usage on client side.
		@SideOnly(Side.CLIENT)
		public IMessage onMessage(final Message_DeathSound message, final MessageContext ctx) {
			// This runtime side check guards the client-only calls in addition to the annotation.
			if (FMLCommonHandler.instance().getSide().isClient()) {
				final Minecraft mc = Minecraft.func_71410_x();
				final World world = mc.field_71441_e;
				final EntityPlayer myPlayer = mc.field_71439_g;
				if ((myPlayer != null) && (world.func_73045_a(message.entityID) != null)) { // make sure the entity exists
					// Deaths 88 or more blocks away are silent; at 30 blocks the check against 20
					// below fails, so the distant sound plays.
					if (myPlayer.func_70032_d(world.func_73045_a(message.entityID)) < 88.0F) {
						// nearby deaths play the close sound, farther ones the distant sound
						if(myPlayer.func_70032_d(world.func_73045_a(message.entityID)) < 20) {
							// Both sounds use volume 4.0 and pitch 1.0 at the entity's coordinates
							// truncated to ints.
							Minecraft.func_71410_x().func_147118_V()
							.func_147682_a(
									new PositionedSoundRecord(
											new ResourceLocation("deci:mob.human.death"),
											4.0F, 1.0F, 
											(int) world.func_73045_a(message.entityID).field_70165_t, 
											(int) world.func_73045_a(message.entityID).field_70163_u, 
											(int) world.func_73045_a(message.entityID).field_70161_v));
						}else {
							Minecraft.func_71410_x().func_147118_V()
							.func_147682_a(
									new PositionedSoundRecord(
											new ResourceLocation("deci:mob.human.death.distant"),
											4.0F, 1.0F, 
											(int) world.func_73045_a(message.entityID).field_70165_t, 
											(int) world.func_73045_a(message.entityID).field_70163_u, 
											(int) world.func_73045_a(message.entityID).field_70161_v));
						}
					}
				}
			}
			return null;
		}

	}
}
