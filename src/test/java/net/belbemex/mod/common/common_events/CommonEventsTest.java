/*
 * Drives the mod's common event handlers through a HostExample server with two players, alice at
 * index 0 and bob at index 1. It checks death and respawn, picking up and dropping items, damage
 * rules, safe zones, the pvp timer on joining, world time, regeneration and tooltips. The player
 * helper swaps in a respawned entity when the stored one is dead. The ready helper moves a player
 * and resets the inventory and DeciPlayerData fields the tests change, so each test starts from
 * the same state whatever order they run in. itemsOnGround and clearGround read and empty the
 * world's entity list. Each test works at its own coordinates, and random outcomes are checked
 * with bounded retry loops or ranges.
 */
package net.belbemex.mod.common.common_events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import host.HostExample;
import net.belbemex.mod.ModHost;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.entity.living.hostile.EntityInfected;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Food;
import net.belbemex.mod.common.entity.projectile.EntityBolt;
import net.belbemex.mod.common.item.weapon.melee.ItemRiotshield;
import net.belbemex.mod.common.managers.Manager_Blocks;
import net.belbemex.mod.common.managers.Manager_Items;
import net.belbemex.mod.server.Variables_Server;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.EntityDamageSourceIndirect;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;

public class CommonEventsTest {

    /**
     * Set once in start and shared by every test and helper in the class.
     */
    private static HostExample host;

    @BeforeClass
    public static void start() throws Exception {
        // The order of the names gives the indexes that player and ready take: 0 is alice, 1 is
        // bob.
        host = ModHost.start("alice", "bob");
    }

    private static EntityPlayerMP player(int i) {
        EntityPlayerMP p = host.players.get(i);
        // A player left dead by an earlier test is respawned. The new entity replaces the old one
        // in host.players, so later lookups by index get the live player.
        if (p.func_110143_aJ() <= 0F) {
            p = host.server.func_71203_ab().respawnPlayer(p, true);
            host.players.set(i, p);
        }
        return p;
    }

    //The player at the place, healthy, with the stack in hand and nothing else
    private static EntityPlayerMP ready(int i, double x, double z, ItemStack held) {
        EntityPlayerMP p = player(i);
        p.func_70012_b(x, 64, z, 0F, 0F);
        p.func_70606_j(20F);
        // Both inventory arrays are emptied and slot 0 is selected, so the stack put at index 0 is
        // the only thing the player holds.
        Arrays.fill(p.field_71071_by.field_70462_a, null);
        Arrays.fill(p.field_71071_by.field_70460_b, null);
        p.field_71071_by.field_70461_c = 0;
        p.field_71071_by.field_70462_a[0] = held;
        // Resets the mod data that other tests change (bleeding, vest, pvp timer, gold caps),
        // because the data object outlives a single test.
        DeciPlayerData data = DeciPlayerData.get(p);
        data.setConditionBleeding(false);
        data.setVest(null);
        data.setpvpTimer(0);
        data.setGoldBottleCaps(0);
        return p;
    }

    private static List<ItemStack> itemsOnGround() {
        List<ItemStack> found = new ArrayList<ItemStack>();
        for (Object o : host.server.func_130014_f_().field_72996_f) {
            // Entities already flagged by field_70128_L are skipped, because they can stay in the
            // list until the server processes them.
            if (o instanceof EntityItem && !((EntityItem) o).field_70128_L) {
                found.add(((EntityItem) o).func_92059_d());
            }
        }
        return found;
    }

    private static void clearGround() {
        for (Object o : host.server.func_130014_f_().field_72996_f) {
            // Players are kept; every other entity is flagged, and the tick that follows lets the
            // server act on the flags before the test goes on.
            if (!(o instanceof EntityPlayerMP)) {
                ((Entity) o).func_70106_y();
            }
        }
        host.server.tick();
    }

    //A player killed by a player: no inventory drops, caps lost per hundred and dropped, the killer loses
    //humanity and gains skill; respawned with the data kept, the body fresh, at a random spawn point, blinded
    @Test
    public void deathDropsCapsAndRespawnKeepsData() throws Exception {
        clearGround();
        EntityPlayerMP alice = ready(0, 0.5, 0.5, new ItemStack(Manager_Items.itemMachete));
        EntityPlayerMP bob = ready(1, 0.5, 1.5, new ItemStack(Manager_Items.itemAK12));
        DeciPlayerData bobData = DeciPlayerData.get(bob);
        bobData.setBottleCaps(250);
        bobData.setHumanityLevel(70);
        bobData.setConditionInfected(true);
        int aliceHumanity = DeciPlayerData.get(alice).getHumanityLevel();
        // A single spawn point is written, so a random respawn has only one place to go. The
        // asserts below expect x 200 and a height of 71, one above the stored 70.
        FileUtils.writeStringToFile(new File("decimation_spawnpoints.properties"), "200/70/-300\n");
        Variables_Server.allowRandomSpawns = true;
        // Bob is left with 3 so that alice's single machete hit is enough to kill him.
        bob.func_70606_j(3F);
        alice.func_71059_n(bob);
        assertTrue(bob.func_110143_aJ() <= 0F);

        // The loss is random. The assert only accepts an even number from 2 to 160 out of the 250
        // caps bob had.
        long lost = 250 - bobData.getBottleCaps();
        assertTrue(lost >= 2 && lost <= 160 && lost % 2 == 0);
        List<ItemStack> ground = itemsOnGround();
        // Bob's AK12 is not dropped: the only stack on the ground is the lost caps, in exactly the
        // amount taken from his data.
        assertEquals(1, ground.size());
        assertEquals(Manager_Items.itemBottleCap, ground.get(0).func_77973_b());
        assertEquals(lost, ground.get(0).field_77994_a);
        assertTrue(bob.getReceivedChatText().contains("-" + lost + " bottlecaps"));
        // Killing a player costs alice 10 humanity and raises her sword skill to 1 after a machete
        // kill.
        assertEquals(aliceHumanity - 10, DeciPlayerData.get(alice).getHumanityLevel());
        assertEquals(1, DeciPlayerData.get(alice).getSwordSkill());

        // Bob is dead, so player(1) respawns him, and the data is read again from the new entity
        // to prove it was carried over.
        bob = player(1);
        bobData = DeciPlayerData.get(bob);
        assertTrue(bob.func_110143_aJ() > 0F);
        assertEquals(250 - lost, bobData.getBottleCaps());
        assertEquals(70, bobData.getHumanityLevel());
        // Infection and the pvp timer do not survive death, while caps and humanity do.
        assertFalse(bobData.isInfected());
        assertEquals(0, bobData.getpvpTimer());
        assertEquals(200, bob.field_70165_t, 0.001);
        assertEquals(71, bob.field_70163_u, 0.001);
        assertTrue(bob.func_70644_a(Potion.field_76440_q));
        Variables_Server.allowRandomSpawns = false;
    }

    //Walking over items picks up nothing but caps (credited to the data); tossed caps are lost, bedrock stays;
    //a right-click on a dropped item takes it; a dropped supply drop vanishes
    @Test
    public void capsPickupTossAndInteract() {
        clearGround();
        // Bob holds 5 caps in slot 0. These stay in the inventory and are not counted in the
        // data's balance.
        EntityPlayerMP bob = ready(1, 50.5, 50.5, new ItemStack(Manager_Items.itemBottleCap, 5));
        DeciPlayerData data = DeciPlayerData.get(bob);
        data.setBottleCaps(10);
        data.setGoldBottleCaps(0);
        // Four stacks are dropped at bob's own spot, so one tick is enough for him to walk over
        // all of them.
        drop(50.5, 50.5, new ItemStack(Manager_Items.itemBottleCap, 7));
        drop(50.5, 50.5, new ItemStack(Manager_Items.itemBottleCapGold, 2));
        EntityItem apple = drop(50.5, 50.5, new ItemStack(Manager_Items.itemCannedPeach, 3));
        drop(50.5, 50.5, new ItemStack(Manager_Blocks.blockSupplyDrop));
        host.server.tick();
        // Only the 7 walked-over caps are credited: 10 + 7 = 17. The 2 gold caps go to the gold
        // balance.
        assertEquals(17, data.getBottleCaps());
        assertEquals(2, data.getGoldBottleCaps());
        assertTrue(bob.getReceivedChatText().contains("+7 bottlecaps"));
        // The peach stack is the only thing left: both cap stacks were credited and the supply
        // drop vanished.
        assertEquals(1, itemsOnGround().size());
        assertEquals(3, apple.func_92059_d().field_77994_a);

        // With slot 0 holding caps, the right-clicked peaches land in slot 1 with their full count
        // of 3.
        bob.func_70998_m(apple);
        assertEquals(Manager_Items.itemCannedPeach, bob.field_71071_by.field_70462_a[1].func_77973_b());
        assertEquals(3, bob.field_71071_by.field_70462_a[1].field_77994_a);

        // Dropping the held caps does create an item, but after a tick nothing lies on the ground
        // and the balance stays at 17, so the tossed caps are lost.
        assertNotNull(bob.dropOneItem(true));
        host.server.tick();
        assertTrue(itemsOnGround().isEmpty());
        assertTrue(bob.getReceivedChatText().contains("You cannot drop Bottle Caps there!"));
        assertEquals(17, data.getBottleCaps());

        bob.field_71071_by.field_70462_a[0] = new ItemStack(Blocks.field_150357_h);
        // Bedrock cannot be dropped at all: the call returns null and nothing appears on the
        // ground.
        assertNull(bob.dropOneItem(true));
        assertTrue(itemsOnGround().isEmpty());
    }

    private static EntityItem drop(double x, double z, ItemStack stack) {
        EntityItem item = new EntityItem(host.server.func_130014_f_(), x, 64, z, stack);
        host.server.func_130014_f_().func_72838_d(item);
        return item;
    }

    //Hurt rules on a player: each juggernaut piece takes 1%; a long fall breaks a leg; infected bite and
    //infect; a vest divides a player's hit; a raised riot shield quarters gun damage and wears; a gun hit
    //makes an unshielded player bleed (80%)
    @Test
    public void hurtRulesOnPlayers() {
        EntityPlayerMP alice = ready(0, 100.5, 100.5, null);
        EntityPlayerMP bob = ready(1, 100.5, 101.5, null);
        DeciPlayerData data = DeciPlayerData.get(bob);
        bob.field_71071_by.field_70460_b[0] = new ItemStack(Manager_Items.itemJuggernautBoots);
        bob.field_71071_by.field_70460_b[1] = new ItemStack(Manager_Items.itemJuggernautPants);
        bob.field_71071_by.field_70460_b[2] = new ItemStack(Manager_Items.itemJuggernautVest);
        bob.field_71071_by.field_70460_b[3] = new ItemStack(Manager_Items.itemJuggernautHelm);
        bob.func_70097_a(DamageSource.field_76377_j, 10F);
        // Each of the four pieces keeps 99% of the damage: 10 × 0.99⁴ ≈ 9.606 is taken, leaving
        // about 10.394.
        assertEquals(20F - 10F * 0.99F * 0.99F * 0.99F * 0.99F, bob.func_110143_aJ(), 0.001F);
        Arrays.fill(bob.field_71071_by.field_70460_b, null);

        bob.func_70606_j(20F);
        // A fall distance of 3 leaves the leg whole. 6 breaks it and also gives the same effect
        // that the respawn test checks.
        bob.field_70143_R = 3F;
        bob.func_70097_a(DamageSource.field_76379_h, 1F);
        assertFalse(data.isLegBroken());
        bob.field_70143_R = 6F;
        bob.func_70097_a(DamageSource.field_76379_h, 3F);
        assertTrue(data.isLegBroken());
        assertTrue(bob.func_70644_a(Potion.field_76440_q));

        EntityInfected infected = new EntityInfected(bob.field_70170_p);
        // Infection from a bite is random, so up to 300 bites are tried. Health is reset before
        // each bite so bob never dies in the loop.
        for (int i = 0; i < 300 && !data.isInfected(); i++) {
            bob.func_70606_j(20F);
            bob.func_70097_a(DamageSource.func_76358_a(infected), 2F);
        }
        assertTrue(data.isInfected());
        assertTrue(bob.getReceivedChatText().contains("You've been bitten!"));

        bob.func_70606_j(20F);
        data.setVest(new ItemStack(Manager_Items.itemSuicideVest));
        // Alice is empty-handed here: her hit of 1 is divided by 4 by the vest, leaving 19.75. It
        // starts a 300-tick pvp timer on both players.
        alice.func_71059_n(bob);
        assertEquals(20F - 1F / 4, bob.func_110143_aJ(), 0.001F);
        assertEquals(300, data.getpvpTimer());
        assertEquals(300, DeciPlayerData.get(alice).getpvpTimer());
        data.setVest(null);

        ItemStack shield = new ItemStack(Manager_Items.itemRiotShield);
        bob.field_71071_by.field_70462_a[0] = shield;
        // The shield is raised by using it. The state that comes with it shows on bob only after
        // the next tick, hence the tick before the check.
        bob.useHeldItem();
        assertTrue(((ItemRiotshield) Manager_Items.itemRiotShield).isHoldingInDefence(shield));
        host.server.tick();
        assertTrue(bob.func_70093_af());
        alice.field_71071_by.field_70462_a[0] = new ItemStack(Manager_Items.itemColt);
        bob.func_70606_j(20F);
        bob.func_70097_a(new EntityDamageSource("gunDeci", alice), 8F);
        // The 8 gun damage is quartered to 2, leaving 18. The shield wears by 1, and a shielded
        // player does not bleed.
        assertEquals(18F, bob.func_110143_aJ(), 0.001F);
        assertEquals(1, shield.func_77960_j());
        assertFalse(data.isBleeding());

        bob.field_71071_by.field_70462_a[0] = null;
        // Bleeding from a gun hit is a chance, so up to 30 single-point hits are tried, each after
        // a heal.
        for (int i = 0; i < 30 && !data.isBleeding(); i++) {
            bob.func_70606_j(20F);
            bob.func_70097_a(new EntityDamageSource("gunDeci", alice), 1F);
        }
        assertTrue(data.isBleeding());
    }

    //A gun hit on a suicide vest sets it off: the wearer is thrown up and dies
    @Test
    public void suicideVestExplodesOnAGunHit() {
        EntityPlayerMP alice = ready(0, 150.5, 150.5, new ItemStack(Manager_Items.itemColt));
        EntityPlayerMP bob = ready(1, 150.5, 160.5, null);
        DeciPlayerData.get(bob).setVest(new ItemStack(Manager_Items.itemSuicideVest));
        // A gun hit of only 1 kills the vest's wearer. field_70181_x ends at 2 from being thrown
        // up.
        bob.func_70097_a(new EntityDamageSource("gunDeci", alice), 1F);
        assertTrue(bob.func_110143_aJ() <= 0F);
        assertEquals(2D, bob.field_70181_x, 0.001D);
    }

    //Clan mates: melee hits and bolts do nothing, gun hits make no bleeding; a melee hit on anybody else
    //takes the weapon's damage value on top and wears the weapon; a running chainsaw takes 4 more
    @Test
    public void clanMatesAndMeleeWeapons() {
        EntityPlayerMP alice = ready(0, 200.5, 200.5, new ItemStack(Manager_Items.itemMachete));
        EntityPlayerMP bob = ready(1, 200.5, 201.5, null);
        DeciPlayerData.get(alice).setBottleCaps(200);
        host.type("alice: /clan create Wolves");
        host.type("alice: /clan invite bob");
        host.type("bob: /clan join Wolves");
        alice.func_71059_n(bob);
        // A clan mate's melee hit and bolt leave bob at full 20.
        assertEquals(20F, bob.func_110143_aJ(), 0.001F);

        alice.field_71071_by.field_70462_a[0] = new ItemStack(Manager_Items.itemCrossbow);
        EntityBolt bolt = new EntityBolt(alice.field_70170_p, alice, 1F);
        bob.func_70097_a(new EntityDamageSourceIndirect("arrow", bolt, alice), 4F);
        assertEquals(20F, bob.func_110143_aJ(), 0.001F);

        alice.field_71071_by.field_70462_a[0] = new ItemStack(Manager_Items.itemColt);
        // Twenty unshielded gun hits between clan mates never make bob bleed, although outside a
        // clan each hit has an 80% chance.
        for (int i = 0; i < 20; i++) {
            bob.func_70606_j(20F);
            bob.func_70097_a(new EntityDamageSource("gunDeci", alice), 1F);
        }
        assertFalse(DeciPlayerData.get(bob).isBleeding());
        host.type("bob: /clan leave");

        ItemStack machete = new ItemStack(Manager_Items.itemMachete);
        alice.field_71071_by.field_70462_a[0] = machete;
        bob.func_70606_j(20F);
        alice.func_71059_n(bob);
        // Outside the clan a machete hit takes 1 plus its damage value of 6, leaving 13, and the
        // machete wears by 1.
        assertEquals(20F - 1F - 6F, bob.func_110143_aJ(), 0.001F);
        assertEquals(1, machete.func_77960_j());

        ItemStack chainsaw = new ItemStack(Manager_Items.itemChainsaw);
        alice.field_71071_by.field_70462_a[0] = chainsaw;
        alice.field_71071_by.field_70462_a[1] = new ItemStack(Manager_Items.itemJerryCan);
        // The jerry can in slot 1 is prepared before the chainsaw is used. The chainsaw is then
        // running and its hit takes 1 + 4 + 4, leaving 11.
        Manager_Items.itemJerryCan.conserve(alice.field_71071_by.field_70462_a[1]);
        alice.useHeldItem();
        bob.func_70606_j(20F);
        alice.func_71059_n(bob);
        assertEquals(20F - 1F - 4F - 4F, bob.func_110143_aJ(), 0.001F);
    }

    //In a safe zone nothing hurts a player once his safe-zone time is over; traders can't be hurt anywhere
    @Test
    public void safeZoneAndTradersTakeNoDamage() {
        EntityPlayerMP alice = ready(0, 300.5, 300.5, null);
        EntityPlayerMP bob = ready(1, 305.5, 305.5, null);
        // The corner coordinates are read from alice's data by /zone create: a box from 300,60,300
        // to 310,70,310. Bob at 305.5, 64, 305.5 stands inside it.
        DeciPlayerData wand = DeciPlayerData.get(alice);
        wand.setCoordX_1(300);
        wand.setCoordY_1(60);
        wand.setCoordZ_1(300);
        wand.setCoordX_2(310);
        wand.setCoordY_2(70);
        wand.setCoordZ_2(310);
        host.type("alice: /zone create safezone");
        // A safe-zone time of 0 means his time is over, so the 5 damage is ignored. With 100 left,
        // the same hit takes him to 15.
        DeciPlayerData.get(bob).setSafeZoneTime(0);
        bob.func_70097_a(DamageSource.field_76377_j, 5F);
        assertEquals(20F, bob.func_110143_aJ(), 0.001F);
        DeciPlayerData.get(bob).setSafeZoneTime(100);
        bob.func_70097_a(DamageSource.field_76377_j, 5F);
        assertEquals(15F, bob.func_110143_aJ(), 0.001F);

        EntityTrader_Food trader = new EntityTrader_Food(alice.field_70170_p);
        // The trader stands at 400.5, outside the zone, so its immunity comes from being a trader.
        // Both the player's hit and the other damage are ignored.
        trader.func_70012_b(400.5, 64, 400.5, 0F, 0F);
        alice.field_70170_p.func_72838_d(trader);
        float health = trader.func_110143_aJ();
        trader.func_70097_a(DamageSource.func_76365_a(alice), 50F);
        trader.func_70097_a(DamageSource.field_76377_j, 50F);
        assertEquals(health, trader.func_110143_aJ(), 0.001F);
    }

    //A player who logs in earns the welcome achievement; joining the world while a pvp timer runs (leaving a
    //fight) kills; a day ends at 24000; a bleeding player
    //doesn't regenerate during his tick, the rule is back after it
    @Test
    public void pvpTimerOnJoinWorldTimeAndRegeneration() {
        EntityPlayerMP alice = ready(0, 0.5, 0.5, null);
        assertTrue(alice.getReceivedChatText().contains("alice has just earned the achievement [achievement.deci.welcome]"));
        DeciPlayerData.get(alice).setpvpTimer(100);
        // Respawning with false counts as joining the world. The running pvp timer of 100 kills
        // alice and is reset to 0.
        alice = host.server.func_71203_ab().respawnPlayer(alice, false);
        host.players.set(0, alice);
        assertEquals(0F, alice.func_110143_aJ(), 0.001F);
        assertEquals(0, DeciPlayerData.get(alice).getpvpTimer());

        // Setting the time to 24001 and ticking once wraps it below 10, so a day ends at 24000.
        host.server.func_130014_f_().func_72877_b(24001L);
        host.server.tick();
        assertTrue(host.server.func_130014_f_().func_72820_D() < 10L);

        EntityPlayerMP bob = ready(1, 0.5, 0.5, null);
        final List<String> during = new ArrayList<String>();
        // The listener records the naturalRegeneration game rule each time a living entity updates
        // while it is registered.
        Object listener = new Object() {
            @cpw.mods.fml.common.eventhandler.SubscribeEvent
            public void onLivingUpdate(net.minecraftforge.event.entity.living.LivingEvent.LivingUpdateEvent event) {
                during.add(event.entity.field_70170_p.func_82736_K().func_82767_a("naturalRegeneration"));
            }
        };
        MinecraftForge.EVENT_BUS.register(listener);
        DeciPlayerData.get(bob).setConditionBleeding(true);
        // One update of bleeding bob records exactly one value, "false". Unregistering right after
        // keeps later updates out of the list.
        bob.func_70071_h_();
        MinecraftForge.EVENT_BUS.unregister(listener);
        assertEquals(Arrays.asList("false"), during);
        // Once bob's update is over, the rule reads "true" again.
        assertEquals("true", host.server.func_130014_f_().func_82736_K().func_82767_a("naturalRegeneration"));
    }

    //Tooltips: a gun shows its rounds, mode, skin and feed; an ammo box what it holds and how many
    @Test
    public void gunAndAmmoBoxTooltips() {
        EntityPlayerMP alice = ready(0, 0.5, 0.5, null);
        ItemStack ak = new ItemStack(Manager_Items.itemAK12);
        // The NBT data is created before the ammo count and skin are set on the stack.
        Manager_Items.itemAK12.createNBTData(ak);
        Manager_Items.itemAK12.setAmmoCount(ak, 12);
        Manager_Items.itemAK12.setSkin(ak, "desert", "Desert");
        List<String> lines = tooltip(ak, alice);
        assertTrue(lines.toString(), lines.contains("Ammo Count \u00a7c12"));
        assertTrue(lines.toString(), lines.contains("Mode \u00a7cauto"));
        assertTrue(lines.toString(), lines.contains("Skin '\u00a7cDesert\u00a77'"));
        assertTrue(lines.toString(), lines.contains("\u00a77- \u00a7c" + new ItemStack(Manager_Items.itemAK12Mag).func_82833_r()));

        ItemStack box = new ItemStack(Manager_Items.itemBullet_12gauge_box);
        // With box.func_77964_b(9) the tooltip shows 16 of 25, that is 25 minus 9.
        box.func_77964_b(9);
        lines = tooltip(box, alice);
        assertTrue(lines.toString(), lines.contains("\u00a7c16\u00a77/\u00a7c25"));
    }

    private static List<String> tooltip(ItemStack stack, EntityPlayerMP player) {
        List<String> lines = new ArrayList<String>();
        // Posting the event lets every registered handler append its lines to the list that is
        // returned.
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, player, lines, false));
        return lines;
    }
}
