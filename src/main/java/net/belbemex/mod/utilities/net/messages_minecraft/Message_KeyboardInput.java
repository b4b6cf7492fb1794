package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.Variables_Common;
import net.belbemex.mod.common.entity.driveable.EntitySeat;
import net.belbemex.mod.common.entity.driveable.EntityVehicle;
import net.belbemex.mod.common.item.weapon.firearm.ItemGun;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

/**
 * A key press of the mod's key bindings (Handler_ClientKeys), forwarded to the server, which does
 * the server part of the action.
 */
public class Message_KeyboardInput implements IMessage {

	/** Every key binding of Handler_ClientKeys; sent by ordinal, so the order must not change. */
	public enum Type {
		WHISTLE,
		CANCEL_GUI,
		SHOW_STATS,
		CROUCH,
		PRONE,
		FIREMODE,
		RELOAD,
		GESTURE_SURRENDER,
		GESTURE_WAVE,
		GESTURE_CLAP,
		GESTURE_DAB,
		ATTACH,
		CRAFT,
		VIEW_PROFILE,
		VEHICLE_LIGHTS
	}

	public Type type;

	// required: empty
	public Message_KeyboardInput() {

	}

	/**
	 * Main message constructor.
	 */
	public Message_KeyboardInput(final Type givenType) {
		type = givenType;
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		type = Type.values()[buf.readByte()];
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeByte(type.ordinal());
	}

	public static class Handler implements IMessageHandler<Message_KeyboardInput, IMessage> {

		@Override
		public IMessage onMessage(final Message_KeyboardInput message, final MessageContext ctx) {
			final EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			final DeciPlayerData data = DeciPlayerData.get(player);
			switch (message.type) {
			case WHISTLE:
				player.field_70170_p.func_72956_a(player, "deci:mob.human.whistle", 2.0F, 1.0F);
				break;
			// The same stance toggles as the client's (Handler_ClientKeys): pressing the key of the
			// current stance stands up, 1 is crouching and 2 is prone.
			case CROUCH:
				data.setStance(data.getStance() == 1 ? 0 : 1);
				break;
			case PRONE:
				data.setStance(data.getStance() == 2 ? 0 : 2);
				break;
			case FIREMODE:
				// The client cycles its copy of the gun's mode; the server's copy is what fireServer
				// reads, so it cycles the same way.
				final ItemStack stack = player.func_71124_b(0);
				if (stack != null && stack.func_77973_b() instanceof ItemGun && stack.field_77990_d != null) {
					final ItemGun gun = (ItemGun) stack.func_77973_b();
					final int md = gun.getMode(stack);
					stack.field_77990_d.func_74768_a("mode", md < gun.stats.fireModes.length - 1 ? md + 1 : 0);
				}
				break;
			// Gesture IDs as ModelDeciPlayer draws them: 1 hands up, 2 waving, 3 clapping, 5
			// celebrating. Pressing the key of the running gesture ends it.
			case GESTURE_SURRENDER:
				data.setGesture(data.getGesture() == 1 ? 0 : 1);
				break;
			case GESTURE_WAVE:
				data.setGesture(data.getGesture() == 2 ? 0 : 2);
				break;
			case GESTURE_CLAP:
				data.setGesture(data.getGesture() == 3 ? 0 : 3);
				break;
			case GESTURE_DAB:
				data.setGesture(data.getGesture() == 5 ? 0 : 5);
				break;
			case ATTACH:
				player.openGui(Decimation.instance, Variables_Common.guiIDAttach, player.field_70170_p, 0, 0, 0);
				break;
			case CRAFT:
				player.openGui(Decimation.instance, Variables_Common.guiIDCraft, player.field_70170_p, 0, 0, 0);
				break;
			case VEHICLE_LIGHTS:
				// Players ride a vehicle's seat entity, not the vehicle itself.
				if (player.field_70154_o instanceof EntitySeat && ((EntitySeat) player.field_70154_o).parent != null) {
					((EntitySeat) player.field_70154_o).parent.switchLights();
				} else if (player.field_70154_o instanceof EntityVehicle) {
					((EntityVehicle) player.field_70154_o).switchLights();
				}
				break;
			default:
				// CANCEL_GUI, SHOW_STATS and VIEW_PROFILE act on the client only; RELOAD reaches the
				// server as Message_Gun_Reload.
				return null;
			}
			data.sync();
			return null;
		}

	}
}
