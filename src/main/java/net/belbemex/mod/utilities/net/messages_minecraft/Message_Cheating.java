package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.io.File;

import net.belbemex.mod.server.Variables_Server;
import net.belbemex.mod.server.handlers.Handler_Server_Events;
import net.minecraft.entity.player.EntityPlayerMP;
import net.teldeto.discord.main.servermanager.common.DecimationLogger;
import net.teldeto.discord.main.servermanager.common.enums.EnumLogType;

/**
 * The client's answer to Message_Cheating_Request: its own cheat flag and the size of its mods
 * folder (OptiFine not counted). Sent only to servers that allow no additional mods.
 */
public class Message_Cheating implements IMessage {

	public boolean cheating;
	public long modsSize;

	// required: empty
	public Message_Cheating() {

	}

	/**
	 * Main message constructor.
	 */
	public Message_Cheating(final boolean givenCheating, final long givenModsSize) {
		cheating = givenCheating;
		modsSize = givenModsSize;
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		cheating = buf.readBoolean();
		modsSize = buf.readLong();
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeBoolean(cheating);
		buf.writeLong(modsSize);
	}

	public static class Handler implements IMessageHandler<Message_Cheating, IMessage> {

		@Override
		public IMessage onMessage(final Message_Cheating message, final MessageContext ctx) {
			final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			final long serverModsSize = serverModsSize();
			DecimationLogger.printLine(EnumLogType.ANTICHEAT, "Player " + player.func_70005_c_() + ": cheating=" + message.cheating
					+ ", mods folder " + message.modsSize + " bytes (server: " + serverModsSize + ")");
			if (message.cheating) {
				Handler_Server_Events.kickPlayer(player.func_145782_y(), player.field_70170_p, "Cheats/Hacks have been detected!");
			} else if (!Variables_Server.allowAdditionalMods && serverModsSize >= 0 && message.modsSize > serverModsSize) {
				// Without additional mods allowed, the client's mods, counted as it counts them,
				// may not add up to more than the server's own mods.
				Handler_Server_Events.kickPlayer(player.func_145782_y(), player.field_70170_p, "Additional mods are not allowed on this Server!");
			}
			return null;
		}

		/** Size of the server's mods folder counted like the client's, or -1 without that folder. */
		private static long serverModsSize() {
			final File[] files = new File("mods/").listFiles();
			if (files == null) {
				return -1;
			}
			long size = 0;
			for (final File file : files) {
				if (file.isFile() && !file.getName().toLowerCase().contains("optifine")) {
					size += file.length();
				}
			}
			return size;
		}

	}
}
