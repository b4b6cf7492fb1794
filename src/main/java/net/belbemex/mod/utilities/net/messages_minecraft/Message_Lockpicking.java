package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;

import net.belbemex.mod.common.block.interactive.BlockLockableDoor;
import net.belbemex.mod.common.entity.blockentities.TileEntityLockableBase;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * The pins of the lock at x, y, z in their order. To the client: the order the server has just
 * shuffled, which the lock picking screen judges each pin against. To the server: the order the
 * player pushed them in, which opens the lock when it is the server's.
 */
public class Message_Lockpicking implements IMessage {

	private int x, y, z;
	private int[] pins;

	// required: empty
	public Message_Lockpicking() {

	}

	public Message_Lockpicking(final TileEntityLockableBase lock) {
		x = lock.field_145851_c;
		y = lock.field_145848_d;
		z = lock.field_145849_e;
		pins = new int[lock.getLockLength()];
		for (int i = 0; i < pins.length; i++) {
			pins[i] = lock.getLockPin(i);
		}
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		x = buf.readInt();
		y = buf.readInt();
		z = buf.readInt();
		pins = new int[buf.readByte()];
		for (int i = 0; i < pins.length; i++) {
			pins[i] = buf.readByte();
		}
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeInt(x);
		buf.writeInt(y);
		buf.writeInt(z);
		buf.writeByte(pins.length);
		for (int pin : pins) {
			buf.writeByte(pin);
		}
	}

	private static TileEntityLockableBase lockIn(final World world, final Message_Lockpicking message) {
		final TileEntity tile = world.func_147438_o(message.x, message.y, message.z);
		return tile instanceof TileEntityLockableBase ? (TileEntityLockableBase) tile : null;
	}

	public static class Handler implements IMessageHandler<Message_Lockpicking, IMessage> {

		@Override
		public IMessage onMessage(final Message_Lockpicking message, final MessageContext ctx) {
			if (ctx.side == Side.CLIENT) {
				setClientPins(message);
				return null;
			}
			final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			final World world = player.field_70170_p;
			final TileEntityLockableBase lock = lockIn(world, message);
			if (lock != null && Arrays.equals(message.pins, new Message_Lockpicking(lock).pins)) {
				lock.handleOpenLock(player);
				// A picked door swings open; its lock is in the lower half.
				if (world.func_147439_a(message.x, message.y, message.z) instanceof BlockLockableDoor) {
					world.func_72921_c(message.x, message.y, message.z, world.func_72805_g(message.x, message.y, message.z) | 4, 2);
				}
			}
			return null;
		}

		@SideOnly(Side.CLIENT)
		public void setClientPins(final Message_Lockpicking message) {
			final TileEntityLockableBase lock = lockIn(Minecraft.func_71410_x().field_71441_e, message);
			if (lock != null) {
				lock.setLockPins(message.pins);
			}
		}
	}
}
