/*
 * Sent from server to clients to keep ragdoll corpses in sync, with the action chosen by id: 0
 * removes the corpse at list index cID, 1 fills the inventory of the player with entity ID cID
 * from the payload and spawns a corpse, and any other value overwrites a corpse's slots by UUID.
 * The wire format is id, cID, three position doubles for id 1 only, the UUID, then a slot count
 * with per-slot flags and stacks when a buffer was built. fromBytes keeps the rest of the buffer
 * so the handler reads the slots afterwards.
 */
package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.UUID;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.gui.container.InventoryGeneric;
import net.belbemex.mod.client.gui.ingame.GuiCustomInventory;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.physics.RagdollCorpse;
import net.belbemex.mod.common.physics.RagdollEvents;
import net.belbemex.mod.server.Variables_Server;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

public class Message_Corpse_Client implements IMessage {

	private int id;
	private int cID;
	private double x = 0;
	private double y = 0;
	private double z = 0;
	public String uuid = "";

	ByteBuf buffer;

	// required: empty
	public Message_Corpse_Client() {

	}

	public Message_Corpse_Client(final RagdollCorpse cps) {
		// id stays 0, so this form removes the corpse; a corpse missing from corpseList gives
		// index -1, which the handler drops.
		cID = RagdollCorpse.corpseList.indexOf(cps);
	}

	/**
	 * Main message constructor.
	 */
	public Message_Corpse_Client(final EntityPlayer player, final DamageSource source) {
		if (Variables_Server.enableDebugMode) {
			System.out.println("Message_Corpse_Client (" + player.func_70005_c_() + ")");
		}
		id = 1;
		cID = player.func_145782_y();

		// The corpse position comes from the func_76364_f result of the damage source; when that
		// is null the coordinates stay 0.
		if (source.func_76364_f() != null) {
			x = source.func_76364_f().field_70165_t;
			y = source.func_76364_f().field_70163_u;
			z = source.func_76364_f().field_70161_v;
		}
		
		// A fresh random UUID names the new corpse so later slot updates and loot requests can
		// find it.
		uuid = UUID.randomUUID().toString();

		buffer = Unpooled.buffer();
		buffer.writeInt(player.field_71071_by.func_70302_i_());
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
			if (player.field_71071_by.func_70301_a(i) != null) {
				buffer.writeBoolean(true);
				ByteBufUtils.writeItemStack(buffer, player.field_71071_by.func_70301_a(i));
			} else {
				buffer.writeBoolean(false);
			}
		}
	}

	public Message_Corpse_Client(final String uuid, final EntityPlayer player, final InventoryGeneric inv) {
		id = 2;
		cID = player.func_145782_y();
		this.uuid = uuid;

		buffer = Unpooled.buffer();
		buffer.writeInt(inv.func_70302_i_());
		for (int i = 0; i < inv.func_70302_i_(); i++) {
			if (inv.func_70301_a(i) != null) {
				buffer.writeBoolean(true);
				ByteBufUtils.writeItemStack(buffer, inv.func_70301_a(i));
			} else {
				buffer.writeBoolean(false);
			}
		}
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		id = buf.readInt();
		cID = buf.readInt();

		if (id == 1) {
			x = buf.readDouble();
			y = buf.readDouble();
			z = buf.readDouble();
		}
		uuid = ByteBufUtils.readUTF8String(buf);
		buffer = buf;
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeInt(id);
		buf.writeInt(cID);
		if (id == 1) {
			buf.writeDouble(x);
			buf.writeDouble(y);
			buf.writeDouble(z);
		}
		ByteBufUtils.writeUTF8String(buf, uuid);
		if (buffer != null) {
			buf.writeBytes(buffer);
		}
	}

	public static class Handler implements IMessageHandler<Message_Corpse_Client, IMessage> {

		@Override
		// for usage on client side.
		public IMessage onMessage(final Message_Corpse_Client message, final MessageContext ctx) {
			// Negative indices or entity IDs are dropped, and nothing happens when the message is
			// received on the server.
			if (message.cID < 0) {
				return null;
			}
			if (ctx.side == Side.CLIENT) {
				onClientMessage(message);
			}
			return null;
		}

		@SideOnly(Side.CLIENT)
		public void onClientMessage(final Message_Corpse_Client message) {
			if (message.id == 0) {
				// The size check skips indices no longer present, and the corpse is removed from
				// both lists.
				if (RagdollCorpse.corpseList.size() > message.cID) {
					final RagdollCorpse cps = RagdollCorpse.corpseList.get(message.cID);
					RagdollCorpse.corpseList.remove(cps);
					RagdollCorpse.pcorpseList.remove(cps);
				}
			} else if(message.id == 1){
				final Minecraft mc = Minecraft.func_71410_x();
				EntityPlayer player = null;
				if (mc.field_71441_e.func_73045_a(message.cID) instanceof EntityPlayer) {
					player = (EntityPlayer) mc.field_71441_e.func_73045_a(message.cID);

				}
				if (player != null) {

					final ByteBuf buffer = message.buffer;
					final int slotCount = buffer.readInt();
					// Only slots flagged as holding a stack are set, so empty slots keep the
					// player's current contents before spawnCorpse is called with that player.
					for (int i = 0; i < slotCount; i++) {
						final boolean hasStack = buffer.readBoolean();
						if (hasStack) {
							player.field_71071_by.func_70299_a(i, ByteBufUtils.readItemStack(buffer));
						}
					}
					final RagdollCorpse corpse = RagdollEvents.spawnCorpse(player, message.x, message.y, message.z);
					corpse.uuid = message.uuid;
				}
			}else {
				final Minecraft mc = Minecraft.func_71410_x();
				EntityPlayer player = null;
				if (mc.field_71441_e.func_73045_a(message.cID) instanceof EntityPlayer) {
					player = (EntityPlayer) mc.field_71441_e.func_73045_a(message.cID);

				}
				
					final EntityPlayer pm = mc.field_71439_g;
					final DeciPlayerData data = DeciPlayerData.get(pm);
					final int size = message.buffer.readInt();
					// Slot data is read only for the matching corpse; if no corpse has the UUID,
					// the remaining bytes stay unread and are discarded with the message.
					for (int i = 0; i < RagdollCorpse.pcorpseList.size(); i++) {
						final RagdollCorpse rc = RagdollCorpse.pcorpseList.get(i);
						if (rc.uuid.equalsIgnoreCase(message.uuid)) {
							for (int x = 0; x < size; x++) {
								final boolean real = message.buffer.readBoolean();
								if (real) {
									final ItemStack stack = ByteBufUtils.readItemStack(message.buffer);
									rc.func_70299_a(x, stack);
									// The local player's open corpse copy is updated too, but only
									// when its stored corpse ID equals this corpse's UUID.
									if (data.getCorpseID().equalsIgnoreCase(rc.uuid)) {
										if(data.getOpenCorpse() != null)
										data.getOpenCorpse().func_70299_a(x, stack);
									}
								} else {
									rc.func_70299_a(x, null);
									if (data.getCorpseID().equalsIgnoreCase(rc.uuid)) {
										if(data.getOpenCorpse() != null)
											data.getOpenCorpse().func_70299_a(x, null); 
									}
								}
							}
							break;
						}
					}
					// When the player named by cID is the local player, the handler stops here and
					// sends nothing.
					if (player == mc.field_71439_g) {
						return;
					}
					if(pm != player) {
						// If the local player is viewing this same corpse in GuiCustomInventory,
						// the updated copy goes back to the server as a Message_Corpse with ID 0,
						// which takes the server's non-negative loot path.
						if (data.getCorpseID().equalsIgnoreCase(message.uuid)) {
							if(mc.field_71462_r instanceof GuiCustomInventory) {
								Decimation.mainNetworkChannel
								.sendToServer(new Message_Corpse(0, data.getOpenCorpse(), data.getCorpseID()));
							}
						}
					}
				
			}
		}

	}
}
