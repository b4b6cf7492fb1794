package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import net.belbemex.mod.common.item.weapon.firearm.ItemGun;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;

/**
 * A player's gunshot, sent by the server (ItemGun.fireServer) to every client so that the other
 * players hear it; the shooter already heard his own shot in ItemGun.fireClient.
 */
public class Message_Gun_Sound_Player implements IMessage {

	public boolean isSuppressed;
	public boolean cancelBassBoost;
	public int entityID;
	public String fireSound, fireDistantSound, fireSuppressedSound;
	/** Set by the sender when the message is a shot; a message without it plays nothing. */
	public boolean fire;

	// required: empty
	public Message_Gun_Sound_Player() {

	}

	/**
	 * Main message constructor; the sound names are full resource names ("deci:...").
	 */
	public Message_Gun_Sound_Player(final boolean givenSuppressed, final boolean givenCancelBassBoost, final int givenEntityID,
			final String givenFire, final String givenFireDistant, final String givenFireSuppressed) {
		isSuppressed = givenSuppressed;
		cancelBassBoost = givenCancelBassBoost;
		entityID = givenEntityID;
		fireSound = givenFire;
		fireDistantSound = givenFireDistant;
		fireSuppressedSound = givenFireSuppressed;
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		isSuppressed = buf.readBoolean();
		cancelBassBoost = buf.readBoolean();
		entityID = buf.readInt();
		fireSound = ByteBufUtils.readUTF8String(buf);
		fireDistantSound = ByteBufUtils.readUTF8String(buf);
		fireSuppressedSound = ByteBufUtils.readUTF8String(buf);
		fire = buf.readBoolean();
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		buf.writeBoolean(isSuppressed);
		buf.writeBoolean(cancelBassBoost);
		buf.writeInt(entityID);
		ByteBufUtils.writeUTF8String(buf, fireSound);
		ByteBufUtils.writeUTF8String(buf, fireDistantSound);
		ByteBufUtils.writeUTF8String(buf, fireSuppressedSound);
		buf.writeBoolean(fire);
	}

	/**
	 * Plays at the shooter the layers ItemGun.onFireGun plays for a local shot: the shot itself
	 * (suppressed or not), beyond 30 blocks the distant shot, the bass layers unless the gun
	 * cancels them, the indoor/outdoor layer and, unsuppressed, the echo.
	 */
	@SideOnly(Side.CLIENT)
	static void playGunSound(final int entityID, final boolean suppressed, final boolean cancelBassBoost, final String fire,
			final String fireDistant, final String fireSuppressed) {
		final Minecraft mc = Minecraft.func_71410_x();
		if (mc.field_71439_g == null || mc.field_71441_e == null) {
			return;
		}
		final Entity entity = mc.field_71441_e.func_73045_a(entityID);
		if (!(entity instanceof EntityLivingBase)) {
			return;
		}
		final EntityLivingBase shooter = (EntityLivingBase) entity;
		final boolean isDistant = shooter.func_70032_d(mc.field_71439_g) > 30.0F;
		final String range = isDistant ? "distant" : "close";
		play(suppressed ? fireSuppressed : fire, 2.0F, 1.0F, shooter);
		if (isDistant) {
			play(fireDistant + (suppressed ? "Suppressed" : ""), 15.0F, 1.0F, shooter);
		}
		if (!cancelBassBoost) {
			// Three equal plays stack up the volume of the bass.
			for (int i = 0; i < 3; i++) {
				play("deci:gun.corebass." + range, 15.0F, 1.0F, shooter);
			}
		}
		play("deci:gun.layers." + (ItemGun.isIndoors(shooter) ? "indoors." : "outdoors.") + range,
				isDistant ? 3.0F : 10.0F, suppressed ? 2.0F : 1.0F, shooter);
		if (!suppressed) {
			play("deci:gun.echo.close", 3.0F, 1.0F, shooter);
			if (isDistant) {
				play("deci:gun.echo.distant", 15.0F, 1.0F, shooter);
			}
		}
	}

	@SideOnly(Side.CLIENT)
	private static void play(final String sound, final float volume, final float pitch, final Entity at) {
		Minecraft.func_71410_x().func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation(sound), volume, pitch,
				(float) at.field_70165_t, (float) at.field_70163_u, (float) at.field_70161_v));
	}

	public static class Handler implements IMessageHandler<Message_Gun_Sound_Player, IMessage> {

		@Override
		// for usage on client side.
		@SideOnly(Side.CLIENT)
		public IMessage onMessage(final Message_Gun_Sound_Player message, final MessageContext ctx) {
			final Minecraft mc = Minecraft.func_71410_x();
			// The shooter's own client has played the shot already.
			if (message.fire && mc.field_71439_g != null && mc.field_71439_g.func_145782_y() != message.entityID) {
				playGunSound(message.entityID, message.isSuppressed, message.cancelBassBoost, message.fireSound,
						message.fireDistantSound, message.fireSuppressedSound);
			}
			return null;
		}

	}
}
