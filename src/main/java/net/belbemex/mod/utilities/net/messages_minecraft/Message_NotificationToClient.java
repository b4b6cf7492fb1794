/*
 * Carries a notification from the server to clients as an entity ID plus three strings (title,
 * text and image resource path). toBytes and fromBytes must use the same field order, since the
 * buffer holds no field names. On the client, the handler shows the notification only when the ID
 * is 0 or matches the local player's entity ID.
 */
package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.client.notifications.NotificationManager;
import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

/**
 * A notification (title, text and image) shown on one player's screen, picked by entity ID (0 for
 * every client).
 */
public class Message_NotificationToClient implements IMessage {

	public int entityID;
	public String title, text, imagePath;

	// required: empty
	public Message_NotificationToClient() {

	}

	/**
	 * Main message constructor; imagePath is a resource location ("deci:textures/...").
	 */
	public Message_NotificationToClient(final int givenEntityID, final String givenTitle, final String givenText,
			final String givenImagePath) {
		entityID = givenEntityID;
		title = givenTitle;
		text = givenText;
		imagePath = givenImagePath;
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		// Reads in the order toBytes writes: the int first, then the three strings as title, text
		// and imagePath; swapping two of them would silently mix up the notification.
		entityID = buf.readInt();
		title = ByteBufUtils.readUTF8String(buf);
		text = ByteBufUtils.readUTF8String(buf);
		imagePath = ByteBufUtils.readUTF8String(buf);
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeInt(entityID);
		ByteBufUtils.writeUTF8String(buf, title);
		ByteBufUtils.writeUTF8String(buf, text);
		ByteBufUtils.writeUTF8String(buf, imagePath);
	}

	public static class Handler implements IMessageHandler<Message_NotificationToClient, IMessage> {

		@Override
		// for usage on client side.
		@SideOnly(Side.CLIENT)
		public IMessage onMessage(final Message_NotificationToClient message, final MessageContext ctx) {
			// An ID of 0 matches every client. Any other ID must equal the local player's entity
			// ID, so a message for entity 57 is shown only on the client whose own player has ID
			// 57 and is ignored everywhere else.
			if (message.entityID == 0 || message.entityID == Minecraft.func_71410_x().field_71439_g.func_145782_y()) {
				// imagePath is turned into a ResourceLocation only here on receipt, so the string
				// travels as written by the sender.
				NotificationManager.triggerNotification(message.title, message.text, new ResourceLocation(message.imagePath));
			}
			return null;
		}

	}
}
