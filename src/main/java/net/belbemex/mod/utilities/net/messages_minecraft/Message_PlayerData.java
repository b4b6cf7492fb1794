/*
 * Snapshots one player's DeciPlayerData into plain fields, serializes them in one fixed order and
 * applies them on the receiving side. The constructor copies each value through the data's
 * getters, toBytes writes the fields in sequence and fromBytes reads them back in exactly that
 * sequence, so adding a field means touching all three. The player reference is never serialized.
 * The clan name and the last purchase date may be null, so each is sent behind a boolean presence
 * flag. On the server the handler accepts only a stance in the range 0 to 2 and re-syncs; on the
 * client it passes the whole message to the proxy.
 */
package net.belbemex.mod.utilities.net.messages_minecraft;

import cpw.mods.fml.common.network.ByteBufUtils;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.Calendar;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.DeciPlayerData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * The whole DeciPlayerData of one player, sent by DeciPlayerData.sync(). Received on either side
 * and copied into the receiver's data by Proxy_Common.readMessage.
 */
public class Message_PlayerData implements IMessage {

	/** The player the data is applied to; set by the receiving handler, never sent. */
	public EntityPlayer player;

	public int humanityLevel;
	public int swordSkill, swordLevel, gunSkill, gunLevel, shieldSkill, shieldLevel, medicalSkill, medicalLevel;
	public boolean condition_brokenleg, condition_infected, condition_bleeding, condition_irradiated, holstered;
	public int water, blood;
	/**
	 * Both currencies are longs and travel as 8-byte values, unlike the 4-byte ints around them.
	 */
	public long bottleCaps, bottleCapsGold;
	public int stance, light;
	public int coordinate_x_1, coordinate_y_1, coordinate_z_1, coordinate_x_2, coordinate_y_2, coordinate_z_2;
	public int pickupTimer, gesture, safezoneTime, pvpTimer;
	public ItemStack backpack, vest, mask;
	public int targetScore, targetHighScore, targetLastEntity, targetTimer;
	public boolean scaryZone, isParachuting, isHaunted, isSupporter;
	public int capeID;
	public boolean enableCape, isSpectator;
	public long battlegroundsXP;
	public String clanName;
	public int emblemID;
	public int daysBought;
	/**
	 * Only the instant of this Calendar crosses the wire (epoch millis). The receiver builds a new
	 * Calendar with Calendar.getInstance(), so the sender's time zone and locale are not carried.
	 */
	public Calendar lastBoughtDate;

	// required: empty
	public Message_PlayerData() {

	}

	/**
	 * Main message constructor: takes a copy of every synced value.
	 */
	public Message_PlayerData(final DeciPlayerData data) {
		// The player is kept only on the sending side. fromBytes never sets it, so on a message
		// built from bytes it stays null.
		player = data.getPlayer();
		humanityLevel = data.getHumanityLevel();
		swordSkill = data.getSwordSkill();
		swordLevel = data.getSwordLevel();
		gunSkill = data.getGunSkill();
		gunLevel = data.getGunLevel();
		shieldSkill = data.getShieldSkill();
		shieldLevel = data.getShieldLevel();
		medicalSkill = data.getMedicalSkill();
		medicalLevel = data.getMedicalLevel();
		condition_brokenleg = data.isLegBroken();
		condition_infected = data.isInfected();
		condition_bleeding = data.isBleeding();
		condition_irradiated = data.isIrradiated();
		holstered = data.isHolstered();
		water = data.getWater();
		blood = data.getBlood();
		bottleCaps = data.getBottleCaps();
		bottleCapsGold = data.getGoldBottleCaps();
		stance = data.getStance();
		light = data.getLight();
		coordinate_x_1 = data.giveCoordX_1();
		coordinate_y_1 = data.giveCoordY_1();
		coordinate_z_1 = data.giveCoordZ_1();
		coordinate_x_2 = data.giveCoordX_2();
		coordinate_y_2 = data.giveCoordY_2();
		coordinate_z_2 = data.giveCoordZ_2();
		pickupTimer = data.getPickupTimer();
		gesture = data.getGesture();
		safezoneTime = data.getSafeZoneTime();
		pvpTimer = data.getpvpTimer();
		backpack = data.getBackpack();
		vest = data.getVest();
		mask = data.getMask();
		targetScore = data.getTargetCurrentScore();
		targetHighScore = data.getTargetHighScore();
		targetLastEntity = data.getTargetLastEntity();
		targetTimer = data.getTargetTimer();
		scaryZone = data.isInScaryZone();
		isParachuting = data.isParachuting();
		isHaunted = data.isHaunted();
		isSupporter = data.isSupporter();
		capeID = data.getCapeID();
		enableCape = data.isCapeEnabled();
		isSpectator = data.isSpectator();
		battlegroundsXP = data.getBattlegroundsXP();
		clanName = data.getClanName();
		emblemID = data.getEmblemID();
		daysBought = data.getDaysBought();
		lastBoughtDate = data.getLastBoughtDate();
	}

	@Override
	public void fromBytes(final ByteBuf buf) {
		// The read order mirrors toBytes; change both together.
		humanityLevel = buf.readInt();
		swordSkill = buf.readInt();
		swordLevel = buf.readInt();
		gunSkill = buf.readInt();
		gunLevel = buf.readInt();
		shieldSkill = buf.readInt();
		shieldLevel = buf.readInt();
		medicalSkill = buf.readInt();
		medicalLevel = buf.readInt();
		condition_brokenleg = buf.readBoolean();
		condition_infected = buf.readBoolean();
		condition_bleeding = buf.readBoolean();
		condition_irradiated = buf.readBoolean();
		holstered = buf.readBoolean();
		water = buf.readInt();
		blood = buf.readInt();
		bottleCaps = buf.readLong();
		bottleCapsGold = buf.readLong();
		stance = buf.readInt();
		light = buf.readInt();
		coordinate_x_1 = buf.readInt();
		coordinate_y_1 = buf.readInt();
		coordinate_z_1 = buf.readInt();
		coordinate_x_2 = buf.readInt();
		coordinate_y_2 = buf.readInt();
		coordinate_z_2 = buf.readInt();
		pickupTimer = buf.readInt();
		gesture = buf.readInt();
		safezoneTime = buf.readInt();
		pvpTimer = buf.readInt();
		// Reads the three equipment stacks in the order they were written: backpack, then vest,
		// then mask.
		backpack = ByteBufUtils.readItemStack(buf);
		vest = ByteBufUtils.readItemStack(buf);
		mask = ByteBufUtils.readItemStack(buf);
		targetScore = buf.readInt();
		targetHighScore = buf.readInt();
		targetLastEntity = buf.readInt();
		targetTimer = buf.readInt();
		scaryZone = buf.readBoolean();
		isParachuting = buf.readBoolean();
		isHaunted = buf.readBoolean();
		isSupporter = buf.readBoolean();
		capeID = buf.readInt();
		enableCape = buf.readBoolean();
		isSpectator = buf.readBoolean();
		battlegroundsXP = buf.readLong();
		// Reads the presence flag first and, only when it is true, the string; a clan-less player
		// comes back as null, not as an empty name.
		clanName = readNullableString(buf);
		emblemID = buf.readInt();
		daysBought = buf.readInt();
		// The flag written by toBytes decides whether a long follows. With false, nothing more is
		// read and the date stays null. With true, the next 8 bytes are the epoch millis.
		if (buf.readBoolean()) {
			lastBoughtDate = Calendar.getInstance();
			lastBoughtDate.setTimeInMillis(buf.readLong());
		} else {
			lastBoughtDate = null;
		}
	}

	@Override
	public void toBytes(final ByteBuf buf) {
		// The write order below must match fromBytes field for field; a mismatch shifts every
		// later read.
		buf.writeInt(humanityLevel);
		buf.writeInt(swordSkill);
		buf.writeInt(swordLevel);
		buf.writeInt(gunSkill);
		buf.writeInt(gunLevel);
		buf.writeInt(shieldSkill);
		buf.writeInt(shieldLevel);
		buf.writeInt(medicalSkill);
		buf.writeInt(medicalLevel);
		buf.writeBoolean(condition_brokenleg);
		buf.writeBoolean(condition_infected);
		buf.writeBoolean(condition_bleeding);
		buf.writeBoolean(condition_irradiated);
		buf.writeBoolean(holstered);
		buf.writeInt(water);
		buf.writeInt(blood);
		buf.writeLong(bottleCaps);
		buf.writeLong(bottleCapsGold);
		buf.writeInt(stance);
		buf.writeInt(light);
		buf.writeInt(coordinate_x_1);
		buf.writeInt(coordinate_y_1);
		buf.writeInt(coordinate_z_1);
		buf.writeInt(coordinate_x_2);
		buf.writeInt(coordinate_y_2);
		buf.writeInt(coordinate_z_2);
		buf.writeInt(pickupTimer);
		buf.writeInt(gesture);
		buf.writeInt(safezoneTime);
		buf.writeInt(pvpTimer);
		// A null stack is written as an empty one and read back as null.
		ByteBufUtils.writeItemStack(buf, backpack);
		ByteBufUtils.writeItemStack(buf, vest);
		ByteBufUtils.writeItemStack(buf, mask);
		buf.writeInt(targetScore);
		buf.writeInt(targetHighScore);
		buf.writeInt(targetLastEntity);
		buf.writeInt(targetTimer);
		buf.writeBoolean(scaryZone);
		buf.writeBoolean(isParachuting);
		buf.writeBoolean(isHaunted);
		buf.writeBoolean(isSupporter);
		buf.writeInt(capeID);
		buf.writeBoolean(enableCape);
		buf.writeBoolean(isSpectator);
		buf.writeLong(battlegroundsXP);
		// Uses the same flag-and-string layout that readNullableString expects, so a null clan
		// name costs one byte.
		writeNullableString(buf, clanName);
		buf.writeInt(emblemID);
		buf.writeInt(daysBought);
		// The flag goes first so the reader knows whether to expect the timestamp. A null date
		// writes a single false byte and no long.
		buf.writeBoolean(lastBoughtDate != null);
		if (lastBoughtDate != null) {
			buf.writeLong(lastBoughtDate.getTimeInMillis());
		}
	}

	/** A player without a clan has a null clan name; a flag keeps it null on the other side. */
	static void writeNullableString(final ByteBuf buf, final String string) {
		// Writes true followed by the UTF-8 string, or false alone. These helpers are also used by
		// Message_PlayerData_Other, so both message types depend on this layout.
		buf.writeBoolean(string != null);
		if (string != null) {
			ByteBufUtils.writeUTF8String(buf, string);
		}
	}

	static String readNullableString(final ByteBuf buf) {
		// Mirror of writeNullableString: a false flag yields null without consuming any further
		// bytes.
		return buf.readBoolean() ? ByteBufUtils.readUTF8String(buf) : null;
	}

	/**
	 * Registered for both sides. The client applies the data to its own player through the
	 * proxy. A client sends it only for a change of its own stance (DeciPlayerData.sync(true)),
	 * so the server takes the stance alone: caps, supporter status, purchases and the rest are
	 * the server's own and never come from a client.
	 */
	public static class Handler implements IMessageHandler<Message_PlayerData, IMessage> {

		@Override
		public IMessage onMessage(final Message_PlayerData message, final MessageContext ctx) {
			// On the server, the data belongs to the player whose connection sent the message,
			// never to an ID taken from the message.
			if (ctx.side.isServer()) {
				final DeciPlayerData data = DeciPlayerData.get(ctx.getServerHandler().field_147369_b);
				// 0 standing, 1 crouching, 2 prone.
				if (message.stance >= 0 && message.stance <= 2) {
					// Out-of-range stances are dropped. For example, a stance of 5 leaves the data
					// unchanged and triggers no sync.
					data.setStance(message.stance);
					// Calling sync() after setStance pushes the accepted stance back out through
					// DeciPlayerData's own sync path.
					data.sync();
				}
			} else {
				// On the client, the whole snapshot goes to the proxy, which copies it into the
				// receiver's data.
				Decimation.proxy.handlePlayerDataMessage(message);
			}
			return null;
		}

	}
}
