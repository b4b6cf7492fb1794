package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.util.concurrent.CompletableFuture;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.Proxy_Client;
import net.belbemex.mod.common.Variables_Common;
import net.belbemex.mod.server.Variables_Server;
import net.belbemex.mod.utilities.Scheduler;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Sent when a player joins: his client downloads the server's MOTD image (the server's motdImage
 * setting) and shows it on the MOTD screen (GuiServerMOTD).
 */
public class Message_MOTDToClient implements IMessage {

	public int entityID;
	public String imageURL;

	// required: empty
	public Message_MOTDToClient() {

	}

	/**
	 * Main message constructor, on the server: carries the server's MOTD image URL.
	 */
	public Message_MOTDToClient(final int givenEntityID) {
		entityID = givenEntityID;
		imageURL = Variables_Server.serverMOTDImage;
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		entityID = buf.readInt();
		imageURL = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeInt(entityID);
		ByteBufUtils.writeUTF8String(buf, imageURL);
	}

	public static class Handler implements IMessageHandler<Message_MOTDToClient, IMessage> {

		@Override
		// for usage on client side.
		@SideOnly(Side.CLIENT)
		public IMessage onMessage(final Message_MOTDToClient message, final MessageContext ctx) {
			if (message.entityID != Minecraft.func_71410_x().field_71439_g.func_145782_y()) {
				return null;
			}
			// As Proxy_Client.loadBanner: downloaded off the client thread, registered and shown
			// on it. Without an image there is nothing to show.
			CompletableFuture.supplyAsync(() -> Proxy_Client.downloadBanner(message.imageURL), Decimation.executor)
					.whenCompleteAsync((img, error) -> {
						final EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
						if (error != null || img == null || player == null) {
							System.out.println("Could not load the server MOTD image " + message.imageURL);
							return;
						}
						Proxy_Client.serverMOTDImage = Minecraft.func_71410_x().func_110434_K().func_110578_a("serverMOTD", new DynamicTexture(img));
						player.openGui(Decimation.instance, Variables_Common.guiIDServerMOTD, player.field_70170_p, 0, 0, 0);
					}, Scheduler.client());
			return null;
		}

	}
}
