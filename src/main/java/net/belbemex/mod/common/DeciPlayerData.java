/*
 * Keeps one player's mod state as Forge extended properties. register() attaches a fresh instance
 * to the entity and get() looks it up. The saved fields round-trip through one child compound in
 * saveNBTData and loadNBTData, and copy() reuses that round trip to carry state into a new
 * instance. tick() and endTick() run every player tick: the timers count down on both sides, but
 * only the server applies thirst, bleeding, infection, radiation and broken-leg effects. After
 * changing water or blood the server calls sync(), which pushes the data to the owner and to the
 * other players in the same world.
 */
package net.belbemex.mod.common;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.gui.container.InventoryGeneric;
import net.belbemex.mod.common.managers.Manager_Damage_Sources;
import net.belbemex.mod.common.managers.Manager_Items;
import net.belbemex.mod.server.Variables_Server;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_ArmorPack;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_PlayerData;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_PlayerData_Other;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

/**
 * Everything the mod keeps per player: survival state (water, blood, conditions), humanity, skills,
 * caps, equipment slots, gun state and timers. It lives on the player as extended entity
 * properties, is saved with the player's NBT, and the server sends it to its owner with sync().
 * Water and blood run from 0 to 20, humanity from 0 to 100 (50 is neutral); timers count ticks.
 */
public class DeciPlayerData implements IExtendedEntityProperties {

	/**
	 * Used both as the registration key and as the name of the child compound in the player's NBT.
	 * Renaming it makes loadNBTData find nothing in existing saves, so those players start from
	 * the field defaults.
	 */
	public static final String EXT_PROP_NAME = "DeciPlayerData";
	/**
	 * BANKER_SLOTS sizes bankerItems and sets how many "banker0", "banker1", … keys are written
	 * and read. Lowering it means higher slots are no longer loaded, and the next save drops them.
	 */
	public static final int MAX_WATER = 20, MAX_BLOOD = 20, BANKER_SLOTS = 24;
	/** Ticks a gun stays raised after its last shot. */
	public static final int HOLSTER_TIME = 100;
	/** Skill points that make up one level. */
	public static final int SKILL_PER_LEVEL = 100;

	/** Picked-up caps are only credited while the balance is below this. */
	public long maxCaps = 1000000L;

	/**
	 * Final, so a respawned or rebuilt player entity gets a new instance, which copy() then fills
	 * from the old one.
	 */
	private final EntityPlayer player;

	/* Saved */
	private int humanityLevel = 50;
	/**
	 * Each skill holds the points toward the next level; the add methods roll every full
	 * SKILL_PER_LEVEL into the level, while the plain setters store any value unchecked.
	 */
	private int swordSkill, swordLevel, gunSkill, gunLevel, shieldSkill, shieldLevel, medicalSkill, medicalLevel;
	private boolean condition_brokenleg, condition_infected, condition_bleeding, condition_irradiated, holstered, spectating;
	private int water = MAX_WATER, blood = MAX_BLOOD;
	private long bottleCaps, goldBottleCaps;
	private int stance, light, gesture;
	/**
	 * Two corner positions, stored as separate ints and saved under the keys x1 to z2.
	 */
	private int coordX_1, coordY_1, coordZ_1, coordX_2, coordY_2, coordZ_2;
	/**
	 * Countdowns in ticks; tick() lowers each by one until it reaches zero.
	 */
	private int pickupTimer, safeZoneTime, pvpTimer;
	/**
	 * Null means an empty slot: writeStack then writes no key, and readStack turns a missing key
	 * back into null.
	 */
	private ItemStack backpack, vest, mask;
	private int targetCurrentScore, targetHighScore, targetLastEntity, targetTimer;
	private boolean inScaryZone, parachuting, haunted, supporter, capeEnabled;
	private int capeID, emblemID, daysBought;
	private long battlegroundsXP;
	private String clanName = "";
	/**
	 * Stays null until a purchase is recorded; only then is a "lastBoughtDate" key saved.
	 */
	private Calendar lastBoughtDate;
	/**
	 * getBankerItems returns this array itself, so a caller that writes into it changes the stored
	 * slots directly.
	 */
	private ItemStack[] bankerItems = new ItemStack[BANKER_SLOTS];
	private boolean hasHealedAsCreative;

	/* Not saved: this session's gun, view and screen state */
	private String gameRuleBackup;
	/**
	 * The item held at the last endTick, compared against the current one to spot a swap.
	 */
	private Item prevItem;
	private boolean firing, inventory;
	/**
	 * delay is counted down by tickWeaponDelay; recoil and sRecoil shrink in endTick.
	 */
	private float delay, recoil, sRecoil, eqRot, crouchRot, proneRot;
	/**
	 * ticks counts this instance's tick() calls and is neither saved nor copied, so the modulo
	 * periods in tick() restart on every new instance.
	 */
	private int smoke, fire, heldTime, sighted, prevStance, holsterTimer, ticks;
	private IInventory openLoot;
	private InventoryGeneric openCorpse;
	private String corpseID = "";

	public DeciPlayerData(EntityPlayer player) {
		this.player = player;
	}

	public static void register(EntityPlayer player) {
		player.registerExtendedProperties(EXT_PROP_NAME, new DeciPlayerData(player));
	}

	/** The player's data, or null before EntityConstructing registered it. */
	public static DeciPlayerData get(EntityPlayer player) {
		return (DeciPlayerData) player.getExtendedProperties(EXT_PROP_NAME);
	}

	/**
	 * Nothing to set up here; all defaults come from the field initialisers.
	 */
	@Override
	public void init(Entity entity, World world) {}

	@Override
	public void saveNBTData(NBTTagCompound compound) {
		// Every saved field goes into this one child compound, which keeps the keys apart from the
		// player's other tags.
		NBTTagCompound t = new NBTTagCompound();
		t.func_74768_a("humanity", humanityLevel);
		t.func_74768_a("swordSkill", swordSkill);
		t.func_74768_a("swordLevel", swordLevel);
		t.func_74768_a("gunSkill", gunSkill);
		t.func_74768_a("gunLevel", gunLevel);
		t.func_74768_a("shieldSkill", shieldSkill);
		t.func_74768_a("shieldLevel", shieldLevel);
		t.func_74768_a("medicalSkill", medicalSkill);
		t.func_74768_a("medicalLevel", medicalLevel);
		t.func_74757_a("brokenleg", condition_brokenleg);
		t.func_74757_a("infected", condition_infected);
		t.func_74757_a("bleeding", condition_bleeding);
		t.func_74757_a("irradiated", condition_irradiated);
		t.func_74757_a("holstered", holstered);
		t.func_74757_a("spectating", spectating);
		t.func_74768_a("water", water);
		t.func_74768_a("blood", blood);
		t.func_74772_a("caps", bottleCaps);
		t.func_74772_a("goldCaps", goldBottleCaps);
		t.func_74768_a("stance", stance);
		t.func_74768_a("light", light);
		t.func_74768_a("gesture", gesture);
		t.func_74768_a("x1", coordX_1);
		t.func_74768_a("y1", coordY_1);
		t.func_74768_a("z1", coordZ_1);
		t.func_74768_a("x2", coordX_2);
		t.func_74768_a("y2", coordY_2);
		t.func_74768_a("z2", coordZ_2);
		t.func_74768_a("pickupTimer", pickupTimer);
		t.func_74768_a("safeZoneTime", safeZoneTime);
		t.func_74768_a("pvpTimer", pvpTimer);
		writeStack(t, "backpack", backpack);
		writeStack(t, "vest", vest);
		writeStack(t, "mask", mask);
		t.func_74768_a("targetScore", targetCurrentScore);
		t.func_74768_a("targetHighScore", targetHighScore);
		t.func_74768_a("targetLastEntity", targetLastEntity);
		t.func_74768_a("targetTimer", targetTimer);
		t.func_74757_a("scaryZone", inScaryZone);
		t.func_74757_a("parachuting", parachuting);
		t.func_74757_a("haunted", haunted);
		t.func_74757_a("supporter", supporter);
		t.func_74757_a("capeEnabled", capeEnabled);
		t.func_74768_a("capeID", capeID);
		t.func_74768_a("emblemID", emblemID);
		t.func_74772_a("battlegroundsXP", battlegroundsXP);
		t.func_74768_a("daysBought", daysBought);
		// A null clan name is saved as an empty string, so the key is always present.
		t.func_74778_a("clanName", clanName == null ? "" : clanName);
		// The purchase date is saved as epoch milliseconds and left out entirely when null.
		if (lastBoughtDate != null)
			t.func_74772_a("lastBoughtDate", lastBoughtDate.getTimeInMillis());
		// Each slot is saved under "banker" plus its index; empty slots write no key.
		for (int i = 0; i < BANKER_SLOTS; i++)
			writeStack(t, "banker" + i, bankerItems[i]);
		t.func_74757_a("healedAsCreative", hasHealedAsCreative);
		compound.func_74782_a(EXT_PROP_NAME, t);
	}

	@Override
	public void loadNBTData(NBTTagCompound compound) {
		// Without the child compound, for example for a brand-new player, every field keeps its
		// current value.
		if (!compound.func_74764_b(EXT_PROP_NAME))
			return;
		NBTTagCompound t = compound.func_74775_l(EXT_PROP_NAME);
		// A key missing from the child compound reads as 0 or false, not as the field's
		// initialiser. A compound without "humanity" loads 0 rather than 50, and one without
		// "water" loads 0 rather than 20.
		humanityLevel = t.func_74762_e("humanity");
		swordSkill = t.func_74762_e("swordSkill");
		swordLevel = t.func_74762_e("swordLevel");
		gunSkill = t.func_74762_e("gunSkill");
		gunLevel = t.func_74762_e("gunLevel");
		shieldSkill = t.func_74762_e("shieldSkill");
		shieldLevel = t.func_74762_e("shieldLevel");
		medicalSkill = t.func_74762_e("medicalSkill");
		medicalLevel = t.func_74762_e("medicalLevel");
		condition_brokenleg = t.func_74767_n("brokenleg");
		condition_infected = t.func_74767_n("infected");
		condition_bleeding = t.func_74767_n("bleeding");
		condition_irradiated = t.func_74767_n("irradiated");
		holstered = t.func_74767_n("holstered");
		spectating = t.func_74767_n("spectating");
		water = t.func_74762_e("water");
		blood = t.func_74762_e("blood");
		bottleCaps = t.func_74763_f("caps");
		goldBottleCaps = t.func_74763_f("goldCaps");
		stance = t.func_74762_e("stance");
		light = t.func_74762_e("light");
		gesture = t.func_74762_e("gesture");
		coordX_1 = t.func_74762_e("x1");
		coordY_1 = t.func_74762_e("y1");
		coordZ_1 = t.func_74762_e("z1");
		coordX_2 = t.func_74762_e("x2");
		coordY_2 = t.func_74762_e("y2");
		coordZ_2 = t.func_74762_e("z2");
		pickupTimer = t.func_74762_e("pickupTimer");
		safeZoneTime = t.func_74762_e("safeZoneTime");
		pvpTimer = t.func_74762_e("pvpTimer");
		backpack = readStack(t, "backpack");
		vest = readStack(t, "vest");
		mask = readStack(t, "mask");
		targetCurrentScore = t.func_74762_e("targetScore");
		targetHighScore = t.func_74762_e("targetHighScore");
		targetLastEntity = t.func_74762_e("targetLastEntity");
		targetTimer = t.func_74762_e("targetTimer");
		inScaryZone = t.func_74767_n("scaryZone");
		parachuting = t.func_74767_n("parachuting");
		haunted = t.func_74767_n("haunted");
		supporter = t.func_74767_n("supporter");
		capeEnabled = t.func_74767_n("capeEnabled");
		capeID = t.func_74762_e("capeID");
		emblemID = t.func_74762_e("emblemID");
		battlegroundsXP = t.func_74763_f("battlegroundsXP");
		daysBought = t.func_74762_e("daysBought");
		clanName = t.func_74779_i("clanName");
		// Cleared first so that a compound without the key cannot leave an earlier date in place.
		lastBoughtDate = null;
		if (t.func_74764_b("lastBoughtDate")) {
			lastBoughtDate = Calendar.getInstance();
			lastBoughtDate.setTimeInMillis(t.func_74763_f("lastBoughtDate"));
		}
		for (int i = 0; i < BANKER_SLOTS; i++)
			bankerItems[i] = readStack(t, "banker" + i);
		hasHealedAsCreative = t.func_74767_n("healedAsCreative");
	}

	private static void writeStack(NBTTagCompound t, String key, ItemStack stack) {
		if (stack != null)
			t.func_74782_a(key, stack.func_77955_b(new NBTTagCompound()));
	}

	/**
	 * Returns null when the key is missing, mirroring writeStack, which skips null stacks.
	 */
	private static ItemStack readStack(NBTTagCompound t, String key) {
		return t.func_74764_b(key) ? ItemStack.func_77949_a(t.func_74775_l(key)) : null;
	}

	/** Takes over everything saved of the old data (the player entity is rebuilt on respawn). */
	public void copy(DeciPlayerData old) {
		// Only the saved fields travel through this round trip. Unsaved session state on this
		// instance, such as recoil, open containers and ticks, is left as it was.
		NBTTagCompound t = new NBTTagCompound();
		old.saveNBTData(t);
		loadNBTData(t);
		// Death ends the fight: the respawned player must not count as leaving one when he joins
		// (CommonEvents.onEntityJoinWorld).
		if (old.player.func_110143_aJ() <= 0.0F)
			pvpTimer = 0;
	}

	/** Back to the data of a new player. */
	public void reset() {
		// A throwaway default instance for the same player is copied in, so every saved field
		// returns to its initialiser. The owner and the other players then receive the result.
		copy(new DeciPlayerData(player));
		sync();
	}

	/** After a death: the body's state starts fresh; caps, humanity, skills, clan and purchases stay. */
	public void resetRespawn() {
		// Unlike heal(), this does not call sync().
		condition_brokenleg = condition_infected = condition_bleeding = condition_irradiated = false;
		water = MAX_WATER;
		blood = MAX_BLOOD;
		// stance, prevStance and gesture all go back to 0.
		stance = prevStance = gesture = 0;
		pvpTimer = safeZoneTime = pickupTimer = targetTimer = 0;
		parachuting = firing = false;
		recoil = sRecoil = delay = 0;
		// The inventory is not kept over death, neither are the worn extra slots.
		backpack = vest = mask = null;
		openLoot = null;
		openCorpse = null;
	}

	/** Full health, water and blood, and no conditions. */
	public void heal() {
		// Health is set to the player's maximum. Removing slowness also clears the effect that
		// tick() applies for a broken leg.
		player.func_70606_j(player.func_110138_aP());
		condition_brokenleg = condition_infected = condition_bleeding = condition_irradiated = false;
		water = MAX_WATER;
		blood = MAX_BLOOD;
		player.func_82170_o(Potion.field_76421_d.field_76415_H);
		sync();
	}

	/**
	 * The server sends the whole data to its owner and the public part to every other player of
	 * the world. On the client nothing is sent: the server's copy is the one that counts.
	 */
	public void sync() {
		// Does nothing on the client, without a world, for a player that is not a server player,
		// or while the server player has no network handler yet.
		if (player.field_70170_p == null || player.field_70170_p.field_72995_K || !(player instanceof EntityPlayerMP)
				|| ((EntityPlayerMP) player).field_71135_a == null)
			return;
		// The owner gets the full message.
		Decimation.mainNetworkChannel.sendTo(new Message_PlayerData(this), (EntityPlayerMP) player);
		// Only players in this player's current world are notified; players in other dimensions
		// get nothing.
		for (Object o : player.field_70170_p.field_73010_i) {
			if (o != player && o instanceof EntityPlayerMP && ((EntityPlayerMP) o).field_71135_a != null)
				Decimation.mainNetworkChannel.sendTo(new Message_PlayerData_Other(this), (EntityPlayerMP) o);
		}
	}

	/**
	 * Like sync(); a client that changed its own stance passes true to tell the server, which takes
	 * only what the player may decide himself from it.
	 */
	public void sync(boolean toServer) {
		// On the server, and whenever toServer is false, this is just sync().
		if (toServer && player.field_70170_p != null && player.field_70170_p.field_72995_K)
			Decimation.mainNetworkChannel.sendToServer(new Message_PlayerData(this));
		else
			sync();
	}

	/** Sends the worn extra slots to everybody and the inventory to its owner. */
	public void syncPlayerInventoryGlobally() {
		// Runs only on the server.
		if (player.field_70170_p == null || player.field_70170_p.field_72995_K)
			return;
		// Goes to every connected player, whatever world they are in.
		Decimation.mainNetworkChannel.sendToAll(new Message_ArmorPack(this));
		// Has the inventory container send its changed slots to the owner.
		player.field_71069_bz.func_75142_b();
	}

	/** Start of the player's tick: timers, conditions and the parachute. */
	public void tick() {
		// Counted on both sides, and so are the timers below, so the client's copy also runs down
		// between syncs.
		ticks++;
		if (pvpTimer > 0) pvpTimer--;
		if (safeZoneTime > 0) safeZoneTime--;
		if (pickupTimer > 0) pickupTimer--;
		if (targetTimer > 0) targetTimer--;

		// The parachute is handled on both sides. Touching the ground or water ends it.
		if (parachuting) {
			if (player.field_70122_E || player.func_70090_H()) {
				parachuting = false;
			} else {
				// Sinks at most 0.15 blocks a tick and lands without fall damage.
				if (player.field_70181_x < -0.15)
					player.field_70181_x = -0.15;
				player.field_70143_R = 0.0F;
			}
		}

		// Everything below runs only for a living player on the server.
		if (player.field_70170_p == null || player.field_70170_p.field_72995_K || player.field_70128_L)
			return;
		boolean changed = false;
		boolean creative = player.field_71075_bZ.field_75098_d;
		// Thirst removes one water every 600 ticks. A full 20 therefore lasts 12000 ticks, and
		// once water is 0, 1 damage follows every 40 ticks. Creative players are spared, as they
		// are below.
		if (!creative && !Variables_Server.disableThirst && ticks % 600 == 0 && water > 0) {
			water--;
			changed = true;
		}
		if (!creative && water <= 0 && !Variables_Server.disableThirst && ticks % 40 == 0)
			player.func_70097_a(Manager_Damage_Sources.thirstDeci, 1.0F);
		// Bleeding costs 1 blood every 40 ticks with 1 damage, or 2 once blood is 0; from 20 that
		// takes 800 ticks. In creative, or when not bleeding, the else branch restores 1 blood
		// every 200 ticks.
		if (condition_bleeding && !creative) {
			if (ticks % 40 == 0) {
				if (blood > 0) blood--;
				player.func_70097_a(Manager_Damage_Sources.bleedingDeci, blood <= 0 ? 2.0F : 1.0F);
				changed = true;
			}
		} else if (blood < MAX_BLOOD && ticks % 200 == 0) {
			blood++;
			changed = true;
		}
		// An infection deals 1 damage every 100 ticks.
		if (condition_infected && !creative && ticks % 100 == 0)
			player.func_70097_a(Manager_Damage_Sources.infectedDeci, 1.0F);
		// Radiation deals 1 damage every 40 ticks unless a gas mask sits in the mask slot.
		if (condition_irradiated && !creative && ticks % 40 == 0 && !wearsGasMask())
			player.func_70097_a(Manager_Damage_Sources.irradiatedDeci, 1.0F);
		// Slowness at amplifier 2 for 100 ticks is added only when no slowness is active, so it is
		// renewed after it runs out rather than every tick.
		if (condition_brokenleg && !creative && !player.func_70644_a(Potion.field_76421_d))
			player.func_70690_d(new PotionEffect(Potion.field_76421_d.field_76415_H, 100, 2, true));
		// Only changes to water or blood trigger a sync; damage alone sends nothing.
		if (changed)
			sync();
	}

	private boolean wearsGasMask() {
		// Only the two gas mask items count; any other item in the mask slot gives no protection.
		return mask != null && (mask.func_77973_b() == Manager_Items.itemGasMask || mask.func_77973_b() == Manager_Items.itemGasMaskMilitary);
	}

	/** End of the player's tick: muzzle flash, smoke, raised gun and recoil wear off. */
	public void endTick() {
		if (fire > 0) fire--;
		if (smoke > 0) smoke--;
		if (holsterTimer > 0) holsterTimer--;
		ItemStack held = player.func_70694_bm();
		// The server aims shots with its copy of the kick: it wears off at the client's rate
		// (ItemGun.onUpdateClient), to either side.
		if (!player.field_70170_p.field_72995_K) {
			// On the server the kick drops to 4% each tick, so 5.0 becomes 0.2 and then 0.008.
			recoil *= 0.04F;
			sRecoil *= 0.04F;
		}
		// An empty hand or a different item halves the kick and restarts the held-trigger count.
		if (held == null || held.func_77973_b() != prevItem) {
			recoil *= 0.5F;
			sRecoil *= 0.5F;
			heldTime = 0;
		}
		prevItem = held == null ? null : held.func_77973_b();
	}

	/** Counts the gun's fire delay down. */
	public void tickWeaponDelay() {
		// Never goes below zero: a delay of 0.5 becomes 0.
		if (delay > 0) delay = Math.max(0, delay - 1);
	}

	/** The natural regeneration rule to restore after this player's tick, or null. */
	public String getGameRuleBackup() {
		return gameRuleBackup;
	}

	/**
	 * Keeps the world's naturalRegeneration value for the end of this player's tick; a bleeding,
	 * infected or parched player does not regenerate meanwhile.
	 */
	public void setGameRuleBackup(String backup) {
		gameRuleBackup = backup;
		// The rule is changed for the whole world, and only on the server when a backup was passed
		// in. Restoring it from getGameRuleBackup is left to the caller.
		if (backup != null && !player.field_70170_p.field_72995_K && (condition_bleeding || condition_infected || water <= 0))
			player.field_70170_p.func_82736_K().func_82764_b("naturalRegeneration", "false");
	}

	/* Gun state */

	public boolean canFire(ItemStack stack) {
		// The stack is not consulted. Firing is blocked while sprinting, during a gesture, while
		// spectating, or while the inventory flag is set.
		return !player.func_70051_ag() && gesture == 0 && !spectating && !inventory;
	}

	/** Whether the first-person reload animation is running (client only). */
	public boolean reloading() {
		// Checking for the client first means the nested class is only ever reached on the client.
		return player.field_70170_p != null && player.field_70170_p.field_72995_K && Reloading.check();
	}

	/** Kept apart so the server never loads the client's renderer classes. */
	private static class Reloading {
		static boolean check() {
			net.belbemex.mod.client.render.item.RenderGun r = net.belbemex.mod.client.render.item.RenderGun.fpRG;
			// Every link is null-checked; the result is true only while an active animation is a
			// reload.
			return r != null && r.anim != null && r.anim.active && r.anim.reload;
		}
	}

	public Item getPrevItem() { return prevItem; }
	public void setPrevItem(Item item) { prevItem = item; }
	public boolean getFiring() { return firing; }
	public void setFiring(boolean firing) { this.firing = firing; }
	public float getDelay() { return delay; }
	public void setDelay(float delay) { this.delay = delay; }
	public int getSmoke() { return smoke; }
	public void setSmoke(int smoke) { this.smoke = smoke; }
	public float getRecoil() { return recoil; }
	public void setRecoil(float recoil) { this.recoil = recoil; }
	/**
	 * Adds without any upper bound.
	 */
	public void addRecoil(float amount) { recoil += amount; }
	public float getSRecoil() { return sRecoil; }
	public void setSRecoil(float sRecoil) { this.sRecoil = sRecoil; }
	public void addSRecoil(float amount) { sRecoil += amount; }

	/** Held-down fire kicks twice as hard once the trigger was held long enough. */
	public void setRecoil2() {
		recoil *= 2.0F;
		sRecoil *= 2.0F;
	}

	/** A shot: two ticks of muzzle flash, and the gun stays raised. */
	public void setFire() {
		fire = 2;
		holsterTimer = HOLSTER_TIME;
	}

	public int getFire() { return fire; }
	public void addHeldTime() { heldTime++; }
	public int getHeldTime() { return heldTime; }
	/**
	 * Despite its name, this resets the held time to 0.
	 */
	public void setHeldTime() { heldTime = 0; }
	public int getSighted() { return sighted; }
	public void setSighted(int sighted) { this.sighted = sighted; }
	public int getStance() { return stance; }
	public void setStance(int stance) { this.stance = stance; }
	public int getPrevStance() { return prevStance; }
	public void setPrevStance(int prevStance) { this.prevStance = prevStance; }
	/** Another player fired: his gun is shown raised for a while. */
	public void resetHolsterTimer() { holsterTimer = HOLSTER_TIME; }

	/** The gun is carried low unless it was fired lately or is aimed, or always while holstered. */
	public boolean shouldHolsterGun() {
		// After a shot, holsterTimer is 100, so the gun stays raised for 100 ticks unless it is
		// holstered. Aiming keeps it raised past that.
		return holstered || (holsterTimer <= 0 && sighted == 0);
	}

	/* Render state (client) */

	public float getEqRot() { return eqRot; }
	public void setEqRot(float eqRot) { this.eqRot = eqRot; }
	public float getCrouchRotation() { return crouchRot; }
	public void setCrouchRot(float crouchRot) { this.crouchRot = crouchRot; }
	public float getProneRotation() { return proneRot; }
	public void setProneRot(float proneRot) { this.proneRot = proneRot; }
	public boolean getInventory() { return inventory; }
	public void setInventory(boolean inventory) { this.inventory = inventory; }

	/* Open containers */

	public IInventory getOpenLoot() { return openLoot; }
	public void setOpenLoot(IInventory openLoot) { this.openLoot = openLoot; }
	public InventoryGeneric getOpenCorpse() { return openCorpse; }
	public void setOpenCorpse(InventoryGeneric openCorpse) { this.openCorpse = openCorpse; }
	public String getCorpseID() { return corpseID; }
	public void setCorpseID(String corpseID) { this.corpseID = corpseID; }
	public ItemStack[] getBankerItems() { return bankerItems; }

	/* Humanity and skills */

	public int getHumanityLevel() { return humanityLevel; }
	public void setHumanityLevel(int humanityLevel) { this.humanityLevel = humanityLevel; }
	/**
	 * Only add and remove clamp to 0 to 100; setHumanityLevel stores any value.
	 */
	public void addHumanity(int amount) { humanityLevel = Math.min(100, humanityLevel + amount); }
	public void removeHumanity(int amount) { humanityLevel = Math.max(0, humanityLevel - amount); }

	/** The humanity value, green from 67 up, red up to 33, yellow between. */
	public IChatComponent getHumanityAsChatComponent(int humanity) {
		// Boundaries: 67 is green, 66 and 34 are yellow, 33 is red.
		EnumChatFormatting color = humanity > 66 ? EnumChatFormatting.GREEN : humanity < 34 ? EnumChatFormatting.RED : EnumChatFormatting.YELLOW;
		return new ChatComponentText(color + "" + humanity);
	}

	public void addSwordSkill(int amount) {
		// Example: 90 points plus 25 gives 115, so the level rises by 1 and 15 points remain.
		// Integer division truncates toward zero, so a negative total such as -20 stays in skill
		// and leaves the level unchanged.
		swordSkill += amount;
		swordLevel += swordSkill / SKILL_PER_LEVEL;
		swordSkill %= SKILL_PER_LEVEL;
	}

	public void addGunSkill(int amount) {
		gunSkill += amount;
		gunLevel += gunSkill / SKILL_PER_LEVEL;
		gunSkill %= SKILL_PER_LEVEL;
	}

	/**
	 * Adds a single point per call, with the same roll-over as the other skills.
	 */
	public void addShieldSkill() {
		shieldSkill++;
		shieldLevel += shieldSkill / SKILL_PER_LEVEL;
		shieldSkill %= SKILL_PER_LEVEL;
	}

	public void addMedicalSkill(int amount) {
		medicalSkill += amount;
		medicalLevel += medicalSkill / SKILL_PER_LEVEL;
		medicalSkill %= SKILL_PER_LEVEL;
	}

	public int getSwordSkill() { return swordSkill; }
	public void setSwordSkill(int v) { swordSkill = v; }
	public int getSwordLevel() { return swordLevel; }
	public void setSwordLevel(int v) { swordLevel = v; }
	public int getGunSkill() { return gunSkill; }
	public void setGunSkill(int v) { gunSkill = v; }
	public int getGunLevel() { return gunLevel; }
	public void setGunLevel(int v) { gunLevel = v; }
	public int getShieldSkill() { return shieldSkill; }
	public void setShieldSkill(int v) { shieldSkill = v; }
	public int getShieldLevel() { return shieldLevel; }
	public void setShieldLevel(int v) { shieldLevel = v; }
	public int getMedicalSkill() { return medicalSkill; }
	public void setMedicalSkill(int v) { medicalSkill = v; }
	public int getMedicalLevel() { return medicalLevel; }
	public void setMedicalLevel(int v) { medicalLevel = v; }

	/* Caps */

	public long getBottleCaps() { return bottleCaps; }
	public void setBottleCaps(long caps) { bottleCaps = caps; }
	/**
	 * Adds with no upper limit; maxCaps is not checked here.
	 */
	public void addBottleCaps(long caps) { bottleCaps += caps; }
	/**
	 * Never goes below 0: removing 50 from 30 leaves 0.
	 */
	public void removeBottleCaps(long caps) { bottleCaps = Math.max(0, bottleCaps - caps); }
	public long getGoldBottleCaps() { return goldBottleCaps; }
	public void setGoldBottleCaps(long caps) { goldBottleCaps = caps; }
	public void addGoldBottleCaps(long caps) { goldBottleCaps += caps; }

	/* Conditions */

	public boolean isLegBroken() { return condition_brokenleg; }
	public void setConditionBrokenleg(boolean v) { condition_brokenleg = v; }
	public boolean isInfected() { return condition_infected; }
	public void setConditionInfected(boolean v) { condition_infected = v; }
	public boolean isBleeding() { return condition_bleeding; }
	public void setConditionBleeding(boolean v) { condition_bleeding = v; }
	public boolean isIrradiated() { return condition_irradiated; }
	public void setConditionIrradiated(boolean v) { condition_irradiated = v; }
	public boolean isHolstered() { return holstered; }
	public void setCondition_holstered(boolean v) { holstered = v; }
	public boolean isSpectator() { return spectating; }
	public void setConditionSpectating(boolean v) { spectating = v; }
	public boolean hasHealedAsCreative() { return hasHealedAsCreative; }
	public void setHasHealedAsCreative(boolean v) { hasHealedAsCreative = v; }

	/* Survival */

	public int getWater() { return water; }
	public void setWater(int water) { this.water = water; }
	public boolean canDrink() { return water < MAX_WATER; }
	/**
	 * Capped at MAX_WATER: 18 plus 5 gives 20. setWater and setBlood are not clamped.
	 */
	public void giveWater(int amount) { water = Math.min(MAX_WATER, water + amount); }
	public int getBlood() { return blood; }
	public void setBlood(int blood) { this.blood = blood; }
	public int getLight() { return light; }
	public void setLight(int light) { this.light = light; }
	public boolean isParachuting() { return parachuting; }
	public void setParachuting(boolean parachuting) { this.parachuting = parachuting; }
	public int getPickupTimer() { return pickupTimer; }
	public void setPickupTimer(int pickupTimer) { this.pickupTimer = pickupTimer; }
	public int getGesture() { return gesture; }
	public void setGesture(int gesture) { this.gesture = gesture; }
	public int getSafeZoneTime() { return safeZoneTime; }
	public void setSafeZoneTime(int safeZoneTime) { this.safeZoneTime = safeZoneTime; }
	public int getpvpTimer() { return pvpTimer; }
	public void setpvpTimer(int pvpTimer) { this.pvpTimer = pvpTimer; }

	/* Worn extra slots */

	public ItemStack getBackpack() { return backpack; }
	public void setBackpack(ItemStack backpack) { this.backpack = backpack; }
	public ItemStack getVest() { return vest; }
	public void setVest(ItemStack vest) { this.vest = vest; }
	public ItemStack getMask() { return mask; }
	public void setMask(ItemStack mask) { this.mask = mask; }

	/* Wand corners (turfs and zones) */

	public int giveCoordX_1() { return coordX_1; }
	public int giveCoordY_1() { return coordY_1; }
	public int giveCoordZ_1() { return coordZ_1; }
	public int giveCoordX_2() { return coordX_2; }
	public int giveCoordY_2() { return coordY_2; }
	public int giveCoordZ_2() { return coordZ_2; }
	public void setCoordX_1(int v) { coordX_1 = v; }
	public void setCoordY_1(int v) { coordY_1 = v; }
	public void setCoordZ_1(int v) { coordZ_1 = v; }
	public void setCoordX_2(int v) { coordX_2 = v; }
	public void setCoordY_2(int v) { coordY_2 = v; }
	public void setCoordZ_2(int v) { coordZ_2 = v; }

	/* Target practice */

	public int getTargetCurrentScore() { return targetCurrentScore; }
	public void setTargetCurrentScore(int v) { targetCurrentScore = v; }
	public int getTargetHighScore() { return targetHighScore; }
	public void setTargetHighScore(int v) { targetHighScore = v; }
	public int getTargetLastEntity() { return targetLastEntity; }
	public void setTargetLastEntity(int v) { targetLastEntity = v; }
	public int getTargetTimer() { return targetTimer; }
	public void setTargetTimer(int v) { targetTimer = v; }

	/* Zones, cosmetics, clan, purchases */

	public boolean isInScaryZone() { return inScaryZone; }
	public void setInScaryZone(boolean v) { inScaryZone = v; }
	public boolean isHaunted() { return haunted; }
	public void setHaunted(boolean v) { haunted = v; }
	public boolean isSupporter() { return supporter; }
	public void setSupporter(boolean v) { supporter = v; }
	public int getCapeID() { return capeID; }
	public void setCapeID(int v) { capeID = v; }
	public boolean isCapeEnabled() { return capeEnabled; }
	public void enableCape(boolean v) { capeEnabled = v; }
	public int getEmblemID() { return emblemID; }
	public void setEmblemID(int v) { emblemID = v; }
	public long getBattlegroundsXP() { return battlegroundsXP; }
	public void setBattlegroundsXP(long v) { battlegroundsXP = v; }
	public String getClanName() { return clanName; }
	public void setClanName(String v) { clanName = v; }
	public int getDaysBought() { return daysBought; }
	public void setDaysBought(int v) { daysBought = v; }
	public Calendar getLastBoughtDate() { return lastBoughtDate; }
	public void setLastBoughtDate(Calendar v) { lastBoughtDate = v; }

	/** Banker days still left: the days bought minus the days since the last purchase. */
	public int getBDays() {
		if (lastBoughtDate == null)
			return 0;
		// Counts only whole days. With 30 days bought and 2.5 days passed, 2 days are subtracted
		// and 28 are left; the result never drops below 0.
		long passed = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - lastBoughtDate.getTimeInMillis());
		return (int) Math.max(0, daysBought - passed);
	}

	public EntityPlayer getPlayer() { return player; }
}
