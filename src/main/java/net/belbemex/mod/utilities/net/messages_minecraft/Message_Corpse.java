/*
 * Sent from client to server to drive corpse looting: a negative ID selects a control action,
 * while a non-negative ID carries a corpse UUID and its slot contents, which the server copies
 * into the player's open corpse inventory before opening the loot GUI. The payload is an int ID
 * followed, when built with a buffer, by the UUID string and one presence flag plus an optional
 * item stack per slot. On decode the remaining buffer is kept as-is so the handler reads the UUID
 * and slots afterwards.
 */
package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.gui.container.InventoryGeneric;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.Variables_Common;
import net.belbemex.mod.common.physics.RagdollCorpse;
import net.belbemex.mod.server.Variables_Server;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;

public class Message_Corpse implements IMessage {

	public int corpseID;
	ByteBuf buffer;

	// required: empty
	public Message_Corpse() {

	}

	/**
	 * Main message constructor.
	 */
	
	public Message_Corpse(final int id, final int corpseId) {
		// Only the corpse ID is stored and no buffer is built, so the message carries just the
		// int, which is all the -1000 action reads.
		corpseID = corpseId;
	}

	public Message_Corpse(final int id, final InventoryGeneric inventory, final String uuid) {
		corpseID = id;

		// With a null inventory only the UUID is written, which is all the -1001 release action
		// reads after the ID.
		buffer = Unpooled.buffer();
		ByteBufUtils.writeUTF8String(buffer, uuid);
		if (inventory != null) {
			for (int i = 0; i < inventory.func_70302_i_(); i++) {
				if (inventory.func_70301_a(i) != null) {
					buffer.writeBoolean(true);
					ByteBufUtils.writeItemStack(buffer, inventory.func_70301_a(i));
				} else {
					buffer.writeBoolean(false);
				}
			}
		}
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		corpseID = buf.readInt();
		buffer = buf;
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeInt(corpseID);
		if (buffer != null) {
			buf.writeBytes(buffer);
		}
	}

	public static class Handler implements IMessageHandler<Message_Corpse, IMessage> {

		@Override
		public IMessage onMessage(final Message_Corpse message, final MessageContext ctx) {
			// -1000 reopens the player's own inventory GUI with x set to -1; -1001 clears the
			// in-use mark on the first corpse whose UUID matches case-insensitively; any other
			// negative ID is ignored.
			if (message.corpseID < 0) {
				if (message.corpseID == -1000) {
					final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
					
					player.openGui(Decimation.instance, Variables_Common.guiIDInventory, player.field_70170_p, -1, 0, 0);
				} else if (message.corpseID == -1001) {
					final String cid = ByteBufUtils.readUTF8String(message.buffer);
					for (int i = 0; i < RagdollCorpse.pcorpseList.size(); i++) {
						final RagdollCorpse corpse = RagdollCorpse.pcorpseList.get(i);
						if (corpse.uuid.equalsIgnoreCase(cid)) {
							corpse.inUse = false;
							return null;
						}
					}
					return null;
				}
				return null;
			}
			final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			final DeciPlayerData data = DeciPlayerData.get(player);
			data.setOpenCorpse(new InventoryGeneric(16, data));

			data.setCorpseID(ByteBufUtils.readUTF8String(message.buffer));

			data.getOpenCorpse().adding = true;
			// Exactly one flag is read for each of the new inventory's 16 slots, so the sending
			// inventory needs 16 slots for the stream to line up.
			for (int i = 0; i < data.getOpenCorpse().func_70302_i_(); i++) {
				final boolean good = message.buffer.readBoolean();
				if (good) {
					data.getOpenCorpse().func_70299_a(i, ByteBufUtils.readItemStack(message.buffer));
				} else {
					data.getOpenCorpse().func_70299_a(i, null);
				}
			}
			data.getOpenCorpse().adding = false;
			if (!Variables_Server.disableCorpses) {
				for (int i = 0; i < RagdollCorpse.pcorpseList.size(); i++) {
					final RagdollCorpse corpse = RagdollCorpse.pcorpseList.get(i);
					if (corpse.uuid.equalsIgnoreCase(data.getCorpseID())) {
						// A corpse already marked in use blocks a second looter; otherwise it is
						// marked here until a later -1001 message releases it. If no corpse
						// matches the UUID, the loot GUI still opens.
						if (corpse.inUse) {
							player.func_146105_b(new ChatComponentText("Corpse is already being looted!"));
							return null;
						} else {
							corpse.inUse = true;
							break;
						}
					}
				}

				player.field_70170_p.func_72908_a(player.field_70165_t, player.field_70163_u, player.field_70161_v,
						"mob.horse.armor", 1.0F, 1.0F);

				player.openGui(Decimation.instance, Variables_Common.guiIDInventory, player.field_70170_p, message.corpseID, 1, 0);
			} else {
				player.func_146105_b(new ChatComponentText("You cannot loot that here!"));
			}
			return null;
		}

	}
}
