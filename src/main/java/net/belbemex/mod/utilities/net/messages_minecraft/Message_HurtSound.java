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

public class Message_HurtSound implements IMessage {

	// message values
	public int entityID;

	// constructors
	public Message_HurtSound() {

	}

	public Message_HurtSound(int entityId) {
		if (Variables_Server.enableDebugMode) {
			System.out.println("Message_HurtSound");
		}
		this.entityID = entityId;

	}

	/**
	 * Called when reading the packet on the receiver's side 'buf' is the
	 * buffer to read your data out of.
	 */
	public void fromBytes(ByteBuf buf) {
		this.entityID = buf.readInt();

	}

	/**
	 * Called when writing the packet on the sender's side 'buf' is the
	 * buffer to write your data into.
	 */
	public void toBytes(ByteBuf buf) {

		buf.writeInt(this.entityID);
	}

	public static class Handler implements IMessageHandler<Message_HurtSound, IMessage> {

		// called on client side
		@Override
		@SideOnly(Side.CLIENT)
		public IMessage onMessage(Message_HurtSound message, MessageContext ctx) {
			if (FMLCommonHandler.instance().getSide().isClient()) {

				Minecraft mc = Minecraft.func_71410_x();
				World world = mc.field_71441_e;
				EntityPlayer myPlayer = mc.field_71439_g;

				if (myPlayer != null) {
					if (world.func_73045_a(message.entityID) != null) {
						if (myPlayer.func_70032_d(world.func_73045_a(message.entityID)) < 88) {
							if (myPlayer.func_70032_d(world.func_73045_a(message.entityID)) < 20) {
								Minecraft.func_71410_x().func_147118_V()
										.func_147682_a(new PositionedSoundRecord(new ResourceLocation("deci:mob.human.hurt"), 4.0F, 1.0F, (int) world.func_73045_a(message.entityID).field_70165_t, (int) world.func_73045_a(message.entityID).field_70163_u, (int) world.func_73045_a(message.entityID).field_70161_v));
							}

						}
					}
				}
			}

			return null;
		}

	}

}
