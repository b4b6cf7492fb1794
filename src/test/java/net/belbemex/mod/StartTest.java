/*
 * Starts the management server, writes a server config and a loot file for the loopback file
 * server, then starts the mod once with alice and bob. Every test inspects what that single start
 * left behind. Tests share the one host and its players, so data a test changes on alice stays for
 * later tests unless that test resets it. The loot test also calls serverAboutToStart again on the
 * running mod. After the class, the written files are deleted so other classes start from
 * defaults.
 */
package net.belbemex.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.event.FMLServerAboutToStartEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import host.HostExample;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.entity.driveable.EntityVehicleATV;
import net.belbemex.mod.common.entity.living.hostile.EntityInfected;
import net.belbemex.mod.common.handlers.Handler_GUI;
import net.belbemex.mod.common.managers.Manager_Achievements;
import net.belbemex.mod.common.managers.Manager_Blocks;
import net.belbemex.mod.common.managers.Manager_Blocks_Emitters;
import net.belbemex.mod.common.managers.Manager_Blocks_Props;
import net.belbemex.mod.common.managers.Manager_Items;
import net.belbemex.mod.common.managers.Manager_Materials;
import net.belbemex.mod.common.managers.Manager_Tabs;
import net.belbemex.mod.server.Proxy_Server;
import net.belbemex.mod.server.Variables_Server;
import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.common.AchievementPage;
import net.teldeto.discord.main.ManagementServer;
import net.teldeto.discord.main.servermanager.managementserver.NetworkConnectionClient;

/**
 * The mod started as the dedicated server starts it (once for the class): what the lifecycle,
 * the registries, the loot file and the player data leave behind.
 */
public class StartTest {

    /**
     * Set once in start and shared by every test; its players list holds alice at index 0 and bob
     * at index 1.
     */
    private static HostExample host;

    @BeforeClass
    public static void start() throws Exception {
        // Started before the mod so the mod's connection to it can be made; the lifecycle test
        // checks that connection.
        ManagementServer.start();
        // Written before the mod starts so the loader reads clanCost 300 and inventory sync off.
        FileUtils.writeStringToFile(new File("decimation_server.properties"), "clanCost=300\nenableInventorySync=false\n");
        // A rule for chests of any meta gives bandages with stacks:2, and a rule for meta 3 gives
        // one rag stack; the loot test uses both.
        ModHost.serve("decimation_loot.properties", "[{block:'chest', stacks:2, loot:['deci:bandage']},"
                + "{block:'chest@3', stacks:1, loot:['deci:rag']}]");
        // ModHost points the mod at a file server rooted in www, so the loot file just written is
        // the one the mod fetches.
        host = ModHost.start("alice", "bob");
    }

    /**
     * Deletes the server config, the loot file in the working directory and the served loot file.
     */
    @AfterClass
    public static void removeTheFiles() {
        // Other classes' servers start with the default settings and loot
        for (File file : new File[]{new File("decimation_server.properties"), new File("decimation_loot.properties"),
                new File(ModHost.www, "decimation_loot.properties")}) {
            // A false return for a file that does not exist is ignored.
            file.delete();
        }
    }

    //Pre-init, init and post-init reach the server proxy, the configs and the spawn rules; server start the commands and the management server
    @Test
    public void lifecycleReachesProxyConfigsSpawnsCommandsAndGuiHandler() {
        // The dedicated-server start gives the server proxy, whereas ModClient's start gives the
        // client proxy.
        assertTrue(Decimation.proxy instanceof Proxy_Server);
        assertEquals(300, Variables_Server.clanCost);
        assertFalse(Variables_Server.enableInventorySync);
        // Keys the file lacks take the loader's fallbacks
        assertTrue(Variables_Server.enableClans);
        // Null slots in the biome array are skipped. Every other biome must have no vanilla zombie
        // among its monster spawns and at least one EntityInfected.
        for (BiomeGenBase biome : BiomeGenBase.func_150565_n()) {
            if (biome != null) {
                assertTrue(biome.func_76747_a(EnumCreatureType.monster).stream().noneMatch(e -> e.entityClass == EntityZombie.class));
                assertTrue(biome.func_76747_a(EnumCreatureType.monster).stream().anyMatch(e -> e.entityClass == EntityInfected.class));
            }
        }
        // The keys of the map returned here are command names. containsAll allows extra entries,
        // and the failure message prints the whole set.
        Set<Object> commands = host.server.func_71187_D().func_71555_a().keySet();
        assertTrue(commands.toString(), commands.containsAll(Arrays.asList("clan", "trader", "turf", "zone", "rspawn", "supporter",
                "forceupdate", "caps", "givemethepowerofdeath", "deci")));
        // The handler is looked up by the mod instance, so this checks registration under
        // Decimation.instance itself.
        assertTrue(NetworkRegistry.INSTANCE.getGuiHandler(Decimation.instance) instanceof Handler_GUI);
        // The connection is a static client, reachable only because the management server was
        // started before the mod.
        assertTrue(NetworkConnectionClient.client.isConnected());
    }

    //Every item, block, tile entity, entity, tab, material and achievement the mod names exists and is registered
    @Test
    public void registriesHoldWhatTheManagersName() throws Exception {
        // Only public static fields whose type is Item or a subtype are checked. Each must be
        // non-null and have a registry name, and the field name labels any failure.
        for (Field field : Manager_Items.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && Item.class.isAssignableFrom(field.getType())) {
                Item item = (Item) field.get(null);
                assertNotNull(field.getName(), item);
                assertNotNull(field.getName(), GameRegistry.findUniqueIdentifierFor(item));
            }
        }
        // Spray cans are held in a collection rather than in separate fields, so they are checked
        // on their own.
        for (Item can : Manager_Items.spraycans) {
            assertNotNull(GameRegistry.findUniqueIdentifierFor(can));
        }
        // The three block managers are scanned the same way as the items.
        for (Class<?> manager : new Class<?>[]{Manager_Blocks.class, Manager_Blocks_Props.class, Manager_Blocks_Emitters.class}) {
            for (Field field : manager.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && Block.class.isAssignableFrom(field.getType())) {
                    Block block = (Block) field.get(null);
                    assertNotNull(field.getName(), block);
                    assertNotNull(field.getName(), GameRegistry.findUniqueIdentifierFor(block));
                }
            }
        }
        // A tile entity of each kind comes back from its saved form
        for (String name : new String[]{"EntityPowerGenerator", "EntityWaterfountain", "EntityWaterpump", "TileEntityLockableBase",
                "TileEntityLockableContainer", "MultiblockTile"}) {
            // A compound holding only an id must rebuild a tile entity under that name; a null
            // result fails for that name.
            NBTTagCompound saved = new NBTTagCompound();
            saved.func_74778_a("id", name);
            assertNotNull(name, TileEntity.func_145827_c(saved));
        }
        // Creating by the name Infected must give exactly EntityInfected, checked by class
        // identity.
        assertSame(EntityInfected.class, EntityList.createEntityByName("Infected", host.server.func_130014_f_()).getClass());
        // Expects the ATV registered with mod entity id 3 and owned by the mod instance.
        assertEquals(3, EntityRegistry.getModEntity(EntityVehicleATV.class).modId);
        assertSame(Decimation.instance, EntityRegistry.getModEntity(EntityVehicleATV.class).mod);
        // Every public field of Manager_Tabs is cast to CreativeTabs, so a field of any other type
        // throws ClassCastException here.
        for (Field field : Manager_Tabs.class.getFields()) {
            assertNotNull(field.getName(), ((CreativeTabs) field.get(null)).func_78016_d());
        }
        // The barrier block must use the mod's own BARRIER material, compared by identity.
        assertSame(Manager_Materials.BARRIER, Manager_Blocks.blockMapBarrier.func_149688_o());
        // Passes if any achievement page holds the welcome achievement.
        assertTrue(AchievementPage.getAchievementPages().stream()
                .anyMatch(p -> p.getAchievements().contains(Manager_Achievements.achivementWelcomeToDecimation)));
        // granted at login
        assertTrue(host.players.get(1).getStatFile().func_77443_a(Manager_Achievements.achivementWelcomeToDecimation));
    }

    //Right-clicking a chest rolls loot from the file the file server served: the exact meta wins, else any meta
    @Test
    public void lootComesFromTheServedFile() {
        // Alice is the first name given, so she sits at index 0.
        EntityPlayerMP alice = host.players.get(0);
        // Two chests: the meta 0 one at (3,64,3) matches only the plain rule, and the meta 3 one
        // at (5,64,3) also matches chest@3.
        host.server.func_130014_f_().func_147465_d(3, 64, 3, Block.func_149684_b("chest"), 0, 3);
        host.server.func_130014_f_().func_147465_d(5, 64, 3, Block.func_149684_b("chest"), 3, 3);
        // Activating the meta 0 chest opens a loot inventory rolled from the bandage rule.
        alice.activateBlock(3, 64, 3, 1);
        IInventory loot = DeciPlayerData.get(alice).getOpenLoot();
        // Counts the filled slots. Each one must hold a bandage, and stacks:2 gives one or two
        // filled slots.
        int filled = 0;
        for (int i = 0; i < loot.func_70302_i_(); i++) {
            if (loot.func_70301_a(i) != null) {
                assertSame(Manager_Items.itemBandage, loot.func_70301_a(i).func_77973_b());
                filled++;
            }
        }
        assertTrue(filled >= 1 && filled <= 2);
        alice.activateBlock(5, 64, 3, 1);
        loot = DeciPlayerData.get(alice).getOpenLoot();
        // The meta 3 chest must yield a rag, showing that the exact-meta rule wins over the plain
        // one.
        assertSame(Manager_Items.itemRag, loot.func_70301_a(firstFilled(loot)).func_77973_b());
        // Looted once, the chest stays empty until the next server start forgets the loot times
        alice.activateBlock(5, 64, 3, 1);
        // A second activation gives back the same inventory object, so no new roll happened.
        assertSame(loot, DeciPlayerData.get(alice).getOpenLoot());
        ((Decimation) host.mod).serverAboutToStart(new FMLServerAboutToStartEvent(host.server));
        // After serverAboutToStart has run again, activating the chest gives a different
        // inventory, which is a fresh roll.
        alice.activateBlock(5, 64, 3, 1);
        assertNotSame(loot, DeciPlayerData.get(alice).getOpenLoot());
    }

    /**
     * Returns the index of the first non-null slot, or -1 when every slot is empty.
     */
    private static int firstFilled(IInventory inventory) {
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            if (inventory.func_70301_a(i) != null) {
                return i;
            }
        }
        return -1;
    }

    //Each player tick runs the data's timers and conditions; a creative player is healed once
    @Test
    public void playerTicksRunTheDatasTimersAndConditions() {
        EntityPlayerMP alice = host.players.get(0);
        DeciPlayerData data = DeciPlayerData.get(alice);
        // Turns bleeding on and sets the pvp timer to 30, so 40 ticks run it down completely.
        data.setConditionBleeding(true);
        data.setpvpTimer(30);
        float health = alice.func_110143_aJ();
        // Forty server ticks are enough to count the pvp timer from 30 to 0 and to drain one blood
        // point.
        for (int i = 0; i < 40; i++) {
            host.server.tick();
        }
        // Forty ticks of bleeding cost exactly one blood point from the maximum, and health ends
        // below the value read before the loop.
        assertEquals(DeciPlayerData.MAX_BLOOD - 1, data.getBlood());
        assertTrue(alice.func_110143_aJ() < health);
        assertEquals(0, data.getpvpTimer());
        // The creative flag is set for one tick and cleared at once, so later tests see alice as
        // before. That single tick must stop the bleeding and refill blood to the maximum.
        alice.field_71075_bZ.field_75098_d = true;
        host.server.tick();
        alice.field_71075_bZ.field_75098_d = false;
        assertFalse(data.isBleeding());
        assertEquals(DeciPlayerData.MAX_BLOOD, data.getBlood());
    }

    //The data is saved with the player and loaded back into a new entity of that player
    @Test
    public void playerDataTravelsInThePlayersNbt() {
        EntityPlayerMP alice = host.players.get(0);
        DeciPlayerData data = DeciPlayerData.get(alice);
        // Sets three values to travel through the save: caps, clan name and a vest item.
        data.setBottleCaps(1234);
        data.setClanName("Wolves");
        data.setVest(new ItemStack(Manager_Items.itemBandage));
        NBTTagCompound saved = new NBTTagCompound();
        // Writes alice into an empty compound, which is the player's saved form.
        alice.func_70109_d(saved);
        // A new entity built with alice's profile carries fresh data until the compound is read
        // into it.
        EntityPlayerMP loaded = new EntityPlayerMP(host.server, host.server.func_130014_f_(), alice.func_146103_bH());
        loaded.func_70020_e(saved);
        DeciPlayerData back = DeciPlayerData.get(loaded);
        assertEquals(1234, back.getBottleCaps());
        assertEquals("Wolves", back.getClanName());
        assertSame(Manager_Items.itemBandage, back.getVest().func_77973_b());
        // The backpack was never set, so it must come back null.
        assertNull(back.getBackpack());
    }
}
