/*
 * Checks mod entities in a HostExample world: infected, soldiers, traders, grenades, traps, a
 * turret and animals. start lays a bedrock floor at height 63 over x from -10 to 310 and z from
 * -10 to 10, so entities placed at height 64 by put stand on it. Each test uses its own stretch of
 * x along that strip. ready resets a player the same way before each check, and ticks advances the
 * server. Traits chosen at random when an entity is made are found by making entities until one
 * fits, or by counting over many tries.
 */
package net.belbemex.mod.common.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import host.HostExample;
import net.belbemex.mod.Decimation;
import net.belbemex.mod.ModHost;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.entity.interactive.EntityBarbedWire;
import net.belbemex.mod.common.entity.interactive.EntityCampfire;
import net.belbemex.mod.common.entity.interactive.EntityLandmine;
import net.belbemex.mod.common.entity.living.hostile.EntityInfected;
import net.belbemex.mod.common.entity.living.hostile.EntityInfectedCrawler;
import net.belbemex.mod.common.entity.living.hostile.EntitySoldier;
import net.belbemex.mod.common.entity.living.natural.EntityBoar;
import net.belbemex.mod.common.entity.living.natural.EntityDoggo;
import net.belbemex.mod.common.entity.living.traders.EntityTraderMob;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_CarDealer;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Food;
import net.belbemex.mod.common.entity.living.traders.Trade;
import net.belbemex.mod.common.entity.projectile.EntityGrenade;
import net.belbemex.mod.common.entity.projectile.EntitySmokeGrenade;
import net.belbemex.mod.common.entity.projectile.EntityStunGrenade;
import net.belbemex.mod.common.entity.world.EntityPropellerTrap;
import net.belbemex.mod.common.entity.world.EntityTurret;
import net.belbemex.mod.common.enums.EnumInfectedType;
import net.belbemex.mod.common.managers.Manager_Items;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_StunGrenade;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_TearGas;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class EntitiesTest {

    private static HostExample host;
    private static World world;

    @BeforeClass
    public static void start() throws Exception {
        host = ModHost.start("alice", "bob");
        world = host.server.func_130014_f_();
        // The strip covers every x the tests below place entities at (0 to 300), with a margin on
        // each side.
        for (int x = -10; x <= 310; x++) {
            for (int z = -10; z <= 10; z++) {
                world.func_147449_b(x, 63, z, Blocks.field_150357_h);
            }
        }
    }

    //The player (respawned if dead) at the place, healthy, empty-handed, standing, not creative
    private static EntityPlayerMP ready(int i, double x, double z) {
        EntityPlayerMP p = host.players.get(i);
        if (p.func_110143_aJ() <= 0F) {
            p = host.server.func_71203_ab().respawnPlayer(p, true);
            host.players.set(i, p);
        }
        // Moves the player, heals him, turns creative mode off and puts him in stance 0 (standing)
        // before each check.
        p.func_70012_b(x, 64, z, 0F, 0F);
        p.func_70606_j(20F);
        p.field_71075_bZ.field_75098_d = false;
        p.func_70674_bp();
        DeciPlayerData.get(p).setStance(0);
        return p;
    }

    /**
     * The entity is positioned first and then spawned, so it joins the world already at the spot.
     */
    private static <T extends Entity> T put(T entity, double x, double z) {
        entity.func_70012_b(x, 64, z, 0F, 0F);
        world.func_72838_d(entity);
        return entity;
    }

    private static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            host.server.tick();
        }
    }

    //An infected with a player as target hits him when in reach (its melee AI, as the host runs it); in a
    //horde of more than 15 they run faster; a military infected wears marine clothing, also after a reload;
    //a crawler is low
    @Test
    public void infected() {
        EntityPlayerMP alice = ready(0, 0.5, 0.5);
        EntityInfected infected = put(new EntityInfected(world), 0.5, 1.2);
        infected.func_70624_b(alice);
        EntityAIBase attack = null;
        // Walks the task list and keeps the last entry with priority 1. That entry is the melee
        // task, which the test then drives by hand.
        for (EntityAITasks.EntityAITaskEntry entry : infected.field_70714_bg.field_75782_a) {
            attack = entry.priority == 1 ? entry.action : attack;
        }
        assertTrue(attack.func_75250_a());
        attack.func_75249_e();
        attack.func_75246_d();
        // The first update hits alice for 3, bringing her from 20 to 17. A second update right
        // after does not hit again.
        assertEquals(17F, alice.func_110143_aJ(), 0.001F);
        attack.func_75246_d();
        assertEquals(17F, alice.func_110143_aJ(), 0.001F);

        host.server.tick();
        assertEquals(0.25D, infected.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111125_b(), 0.0001D);
        // The 16 new infected fill a 4 × 4 grid from -2.5 to -5.5 on each axis. Together with the
        // first that makes 17, more than 15, and after one tick the speed rises from 0.25 to 0.4.
        for (int i = 0; i < 16; i++) {
            put(new EntityInfected(world), -2.5 - i % 4, -2.5 - i / 4);
        }
        host.server.tick();
        assertEquals(0.4D, infected.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111125_b(), 0.0001D);

        infected.setInfectedType(EnumInfectedType.MILITARY);
        // One tick after becoming military, the infected has a marine vest in slot 3.
        host.server.tick();
        assertEquals(Manager_Items.itemMarineVest, infected.func_71124_b(3).func_77973_b());
        NBTTagCompound saved = new NBTTagCompound();
        // Writing to NBT and reading into a fresh infected keeps the MILITARY type.
        infected.func_70109_d(saved);
        EntityInfected loaded = new EntityInfected(world);
        loaded.func_70020_e(saved);
        assertEquals(EnumInfectedType.MILITARY, loaded.getInfectedType());
        assertEquals(0.7F, new EntityInfectedCrawler(world).field_70131_O, 0.001F);
        // All infected are removed so they do not act in the other tests.
        for (Object o : world.field_72996_f) {
            if (o instanceof EntityInfected) {
                ((Entity) o).func_70106_y();
            }
        }
    }

    //A hostile soldier spots a player in sight, raises the alarm and shoots him; a friendly one leaves him be
    //until the player hits it; a juggernaut is tougher and keeps his gun through a reload; a soldier's copy on a
    //client aims but throws no grenade of its own
    @Test
    public void soldiers() {
        EntityPlayerMP bob = ready(1, 100.5, 0.5);
        EntitySoldier soldier = soldier(false, 100.5, 8.5);
        // Ticks until bob has been hurt, up to 200 ticks.
        for (int i = 0; i < 200 && bob.func_110143_aJ() == 20F; i++) {
            host.server.tick();
        }
        assertTrue(soldier.isAlert());
        assertTrue(bob.func_110143_aJ() < 20F);
        soldier.func_70106_y();

        bob = ready(1, 100.5, 0.5);
        EntitySoldier friend = soldier(true, 100.5, 8.5);
        ticks(60);
        assertEquals(null, friend.getTarget());
        assertEquals(20F, bob.func_110143_aJ(), 0.001F);
        // After ignoring bob for 60 ticks, the friendly soldier targets him once he has hit it.
        friend.func_70097_a(DamageSource.func_76365_a(bob), 1F);
        ticks(60);
        assertEquals(bob, friend.getTarget());
        friend.func_70106_y();

        EntitySoldier jug = null;
        // Whether a soldier is a juggernaut is decided when it is made, so up to 2000 are made
        // until one is. A juggernaut has 40 as both its maximum and its current value.
        for (int i = 0; i < 2000 && (jug == null || !jug.isJug()); i++) {
            jug = new EntitySoldier(world);
        }
        assertTrue(jug.isJug());
        assertEquals(40F, jug.func_110138_aP(), 0.001F);
        assertEquals(40F, jug.func_110143_aJ(), 0.001F);

        NBTTagCompound saved = new NBTTagCompound();
        jug.func_70109_d(saved);
        EntitySoldier loaded = new EntitySoldier(world);
        // A soldier holding a different gun is made first. When it shows the juggernaut's gun
        // after loading, the gun can only have come from the saved data.
        while (loaded.getHeldGun().func_77973_b() == jug.getHeldGun().func_77973_b()) {
            loaded = new EntitySoldier(world);
        }
        loaded.func_70020_e(saved);
        assertEquals(jug.getHeldGun().func_77973_b(), loaded.getHeldGun().func_77973_b());

        // A client world gets its own bedrock floor under both soldiers placed below.
        World shown = new WorldClient();
        for (int x = -5; x <= 5; x++) {
            for (int z = -5; z <= 15; z++) {
                shown.func_147449_b(x, 63, z, Blocks.field_150357_h);
            }
        }
        EntitySoldier aiming = new EntitySoldier(shown);
        // Friendliness is random, so soldiers are made until one is hostile (the shooter) and one
        // is friendly (the target).
        while (aiming.isFriendly()) {
            aiming = new EntitySoldier(shown);
        }
        EntitySoldier aimedAt = new EntitySoldier(shown);
        while (!aimedAt.isFriendly()) {
            aimedAt = new EntitySoldier(shown);
        }
        aiming.func_70012_b(0.5, 64, 0.5, 0F, 0F);
        aimedAt.func_70012_b(0.5, 64, 8.5, 0F, 0F);
        shown.func_72838_d(aiming);
        shown.func_72838_d(aimedAt);
        // Ticks the client world up to 2000 times, stopping early if a grenade appears. The
        // asserts then expect a target but no grenade.
        for (int i = 0; i < 2000 && !shown.field_72996_f.stream().anyMatch(e -> e instanceof EntityGrenade); i++) {
            shown.tick();
        }
        assertEquals(aimedAt, aiming.getTarget());
        assertFalse(shown.field_72996_f.stream().anyMatch(e -> e instanceof EntityGrenade));
    }

    private static EntitySoldier soldier(boolean friendly, double x, double z) {
        EntitySoldier soldier = new EntitySoldier(world);
        NBTTagCompound nbt = new NBTTagCompound();
        // Friendliness is set by writing the soldier's NBT, switching isFriendly and reading it
        // back.
        soldier.func_70014_b(nbt);
        nbt.func_74757_a("isFriendly", friendly);
        soldier.func_70037_a(nbt);
        return put(soldier, x, z);
    }

    //Each trader class keeps one list of its trades, however many traders are made
    @Test
    public void tradersListTheirTrades() {
        // Making two food traders still leaves one list of 29 trades for the class.
        new EntityTrader_Food(world);
        new EntityTrader_Food(world);
        assertEquals(29, EntityTraderMob.trades.get(EntityTrader_Food.class).size());
        new EntityTrader_CarDealer(world);
        List<Trade> cars = EntityTraderMob.trades.get(EntityTrader_CarDealer.class);
        assertEquals(4, cars.size());
        // The first car-dealer trade is the ATV spawner at a buy price of 5000.
        assertEquals(Manager_Items.itemVehicleSpawnerATV, cars.get(0).stack.func_77973_b());
        assertEquals(5000, cars.get(0).buyPrice);
        for (String name : new String[] {"TraderBlackMarket", "TraderSkins", "TraderMedical"}) {
            // These traders are made by their registered names, and each class has a non-empty
            // trade list.
            Entity trader = EntityList.createEntityByName(name, world);
            assertTrue(name, trader instanceof EntityTraderMob);
            assertFalse(name, EntityTraderMob.trades.get(trader.getClass()).isEmpty());
        }
    }

    //A stun grenade blinds and slows the players near it when a client reports it going off; tear gas poisons;
    //a smoke grenade smokes for 600 ticks once it lies still and is gone
    @Test
    public void stunTearGasAndSmokeGrenades() {
        EntityPlayerMP alice = ready(0, 200.5, 0.5);
        EntityPlayerMP bob = ready(1, 202.5, 0.5);
        EntityStunGrenade stun = new EntityStunGrenade(world, alice, 0.1, 34);
        world.func_72838_d(stun);
        ticks(5);
        // The message is sent as though from bob's client and carries the grenade's id. Bob, 2
        // blocks away, is blinded, and alice is slowed.
        Decimation.mainNetworkChannel.sendToServerFrom(new Message_StunGrenade(stun.func_145782_y()), bob);
        assertTrue(bob.func_70644_a(Potion.field_76440_q));
        assertTrue(alice.func_70644_a(Potion.field_76421_d));

        // The tear-gas message carries bob's own id: he is poisoned and loses 1, ending at 19.
        Decimation.mainNetworkChannel.sendToServerFrom(new Message_TearGas(bob.func_145782_y()), bob);
        assertTrue(bob.func_70644_a(Potion.field_76436_u));
        assertEquals(19F, bob.func_110143_aJ(), 0.001F);

        EntitySmokeGrenade smoke = new EntitySmokeGrenade(world, alice, 0.1, 34);
        world.func_72838_d(smoke);
        // After 100 ticks the smoke grenade lies still and is smoking. About 600 ticks later it is
        // gone.
        ticks(100);
        assertTrue(smoke.smoking);
        assertFalse(smoke.field_70128_L);
        ticks(600);
        assertTrue(smoke.field_70128_L);
    }

    //Placed traps work on who walks in: a landmine (once armed) blows up under him, barbed wire slows and cuts,
    //a campfire sets alight; a propeller trap spins up and hits who stands in its reach unless he lies down;
    //a turret shoots the infected in range
    @Test
    public void trapsCampfireAndTurret() {
        EntityPlayerMP bob = ready(1, 250.5, 0.5);
        EntityLandmine mine = put(new EntityLandmine(world, 250.5, 64, 0.5), 250.5, 0.5);
        // Bob is still unhurt 39 ticks after the mine is placed. By tick 41 it has gone off under
        // him and killed him.
        ticks(39);
        assertEquals(20F, bob.func_110143_aJ(), 0.001F);
        ticks(2);
        assertTrue(mine.field_70128_L);
        assertTrue(bob.func_110143_aJ() <= 0F);

        bob = ready(1, 260.5, 0.5);
        put(new EntityBarbedWire(world), 260.5, 0.5);
        // Standing in barbed wire for 20 ticks slows bob and takes 2, leaving 18.
        ticks(20);
        assertTrue(bob.func_70644_a(Potion.field_76421_d));
        assertEquals(18F, bob.func_110143_aJ(), 0.001F);
        bob = ready(1, 270.5, 0.5);
        put(new EntityCampfire(world), 270.5, 0.5);
        ticks(1);
        assertTrue(bob.func_70027_ad());

        bob = ready(1, 280.5, 0.5);
        bob.func_70066_B();
        // Stance 2 is lying down: bob stays at 20 through 100 ticks of the spinning trap. Standing
        // again for 20 ticks gets him hurt.
        DeciPlayerData.get(bob).setStance(2);
        EntityPropellerTrap trap = (EntityPropellerTrap) EntityList.createEntityByName("PropellerTrap", world);
        put(trap, 281.5, 0.5);
        ticks(100);
        assertEquals(20F, bob.func_110143_aJ(), 0.001F);
        DeciPlayerData.get(bob).setStance(0);
        ticks(20);
        assertTrue(bob.func_110143_aJ() < 20F);
        // In creative mode, a right-click on the trap removes it.
        bob.field_71075_bZ.field_75098_d = true;
        bob.func_70998_m(trap);
        assertTrue(trap.field_70128_L);

        EntityTurret turret = put(new EntityTurret(world), 300.5, 0.5);
        EntityInfected infected = put(new EntityInfected(world), 300.5, 8.5);
        // After 11 ticks the infected 8 blocks away is at 16, and the turret's flash timer is
        // running.
        ticks(11);
        assertEquals(16F, infected.func_110143_aJ(), 0.001F);
        assertTrue(turret.getFlashTimer() > 0);
    }

    //Animals drop their meat; a stray dog (no owner) is turned away 55% of the time
    @Test
    public void animalsDropMeat() {
        EntityItem meat = null;
        // The drop is random, so up to 20 boars are killed until a live item lies in the world.
        // The last one found is checked for boar meat.
        for (int i = 0; i < 20 && meat == null; i++) {
            EntityBoar boar = put(new EntityBoar(world), 150.5, 0.5);
            boar.func_70097_a(DamageSource.field_76377_j, 100F);
            for (Object o : world.field_72996_f) {
                meat = o instanceof EntityItem && !((Entity) o).field_70128_L ? (EntityItem) o : meat;
            }
        }
        assertNotNull(meat);
        assertEquals(Manager_Items.itemBoarMeat, meat.func_92059_d().func_77973_b());

        int joined = 0;
        // Each stray is added to the world and removed again. With 55% turned away, about 90 of
        // 200 should join, and the check accepts 51 to 129.
        for (int i = 0; i < 200; i++) {
            EntityDoggo stray = new EntityDoggo(world);
            joined += world.func_72838_d(stray) ? 1 : 0;
            stray.func_70106_y();
        }
        assertTrue(joined > 50 && joined < 130);
    }
}
