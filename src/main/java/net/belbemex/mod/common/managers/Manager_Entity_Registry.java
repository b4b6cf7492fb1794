/*
 * Registers every entity type of the mod with Forge's EntityRegistry in three passes. Hostile,
 * animal, soldier and trader mobs get global entity IDs. Some of those mobs are then added to the
 * natural spawn lists of every biome. Vehicles, traps, projectiles and similar objects are
 * registered as mod entities, with IDs handed out one at a time by nextAvailableID from the shared
 * counter modEntityID, so their numbering follows the order of the calls in init.
 */
package net.belbemex.mod.common.managers;

import cpw.mods.fml.common.registry.EntityRegistry;

import java.util.Objects;
import java.util.stream.Stream;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.common.entity.blockentities.TileEntityFallingSupplyDrop;
import net.belbemex.mod.common.entity.driveable.EntitySeat;
import net.belbemex.mod.common.entity.driveable.EntityVehicle;
import net.belbemex.mod.common.entity.driveable.EntityVehicleATV;
import net.belbemex.mod.common.entity.driveable.EntityVehicleBuggy;
import net.belbemex.mod.common.entity.driveable.EntityVehicleHummer;
import net.belbemex.mod.common.entity.driveable.EntityVehicleM35;
import net.belbemex.mod.common.entity.interactive.EntityBarbedWire;
import net.belbemex.mod.common.entity.interactive.EntityCampfire;
import net.belbemex.mod.common.entity.interactive.EntityLandmine;
import net.belbemex.mod.common.entity.interactive.EntityPunjiSticks;
import net.belbemex.mod.common.entity.living.hostile.EntityFrail;
import net.belbemex.mod.common.entity.living.hostile.EntityHulk;
import net.belbemex.mod.common.entity.living.hostile.EntityInfected;
import net.belbemex.mod.common.entity.living.hostile.EntityInfectedCrawler;
import net.belbemex.mod.common.entity.living.hostile.EntitySoldier;
import net.belbemex.mod.common.entity.living.hostile.EntityZombieDog;
import net.belbemex.mod.common.entity.living.natural.EntityBird;
import net.belbemex.mod.common.entity.living.natural.EntityBoar;
import net.belbemex.mod.common.entity.living.natural.EntityDeer;
import net.belbemex.mod.common.entity.living.natural.EntityDoggo;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Ammunition;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Armor;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Backpack;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Banker;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_BlackMarket;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_CarDealer;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Convenience;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_DrugDealer;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Food;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Fortification;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Guns;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_HeavyGuns;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Medical;
import net.belbemex.mod.common.entity.living.traders.EntityTrader_Skins;
import net.belbemex.mod.common.entity.projectile.EntityBolt;
import net.belbemex.mod.common.entity.projectile.EntityGrenade;
import net.belbemex.mod.common.entity.projectile.EntityRocket;
import net.belbemex.mod.common.entity.projectile.EntitySmokeGrenade;
import net.belbemex.mod.common.entity.projectile.EntityStunGrenade;
import net.belbemex.mod.common.entity.projectile.EntityTearGasGrenade;
import net.belbemex.mod.common.entity.world.EntityPropellerTrap;
import net.belbemex.mod.common.entity.world.EntityTurret;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.world.biome.BiomeGenBase;

public class Manager_Entity_Registry {

    /**
     * Next mod-entity ID to hand out. It starts at 0 and is only ever increased by
     * nextAvailableID, never reset, so IDs keep counting up from where the last call left them.
     */
    public static int modEntityID = 0;

    public static void init() {

        // Each global registration asks findGlobalUniqueEntityId for an ID that is still free at
        // that moment, so the ID each class gets depends on what was registered before it.
        EntityRegistry.registerGlobalEntityID(EntityInfected.class, "Infected", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityInfectedCrawler.class, "InfectedCrawler", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityHulk.class, "Hulk", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityZombieDog.class, "InfectedDog", EntityRegistry.findGlobalUniqueEntityId());

        EntityRegistry.registerGlobalEntityID(EntityFrail.class, "Frail", EntityRegistry.findGlobalUniqueEntityId());

        EntityRegistry.registerGlobalEntityID(EntityDoggo.class, "Doggo", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityBird.class, "Bird", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityBoar.class, "Boar", EntityRegistry.findGlobalUniqueEntityId());
        // EntityDeer is registered under the name "Buck", so that string, not the class name, is
        // how this entity is known.
        EntityRegistry.registerGlobalEntityID(EntityDeer.class, "Buck", EntityRegistry.findGlobalUniqueEntityId());

        EntityRegistry.registerGlobalEntityID(EntitySoldier.class, "Soldier", EntityRegistry.findGlobalUniqueEntityId());

        // Trader entities get global IDs but get no addSpawn entry below, so they never appear
        // through the natural spawn lists set up here.
        EntityRegistry.registerGlobalEntityID(EntityTrader_Food.class, "TraderFood", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityTrader_Ammunition.class, "TraderAmmunition", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityTrader_Armor.class, "TraderArmor", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityTrader_Guns.class, "TraderGuns", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityTrader_Medical.class, "TraderMedical", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityTrader_HeavyGuns.class, "TraderHeavyGuns", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityTrader_Backpack.class, "TraderBackpack", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityTrader_Convenience.class, "TraderConvenience", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityTrader_Banker.class, "TraderBanker", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityTrader_Fortification.class, "TraderFortification", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityTrader_BlackMarket.class, "TraderBlackMarket", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityTrader_Skins.class, "TraderSkins", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityTrader_DrugDealer.class, "TraderDrugDealer", EntityRegistry.findGlobalUniqueEntityId());
        EntityRegistry.registerGlobalEntityID(EntityTrader_CarDealer.class, "TraderCarDealer", EntityRegistry.findGlobalUniqueEntityId());

        // Builds the biome array for every addSpawn call below from the array
        // BiomeGenBase.func_150565_n returns, with null slots removed, so addSpawn is only handed
        // real biome objects.
        BiomeGenBase[] allBiomes = Stream.of(BiomeGenBase.func_150565_n()).filter(Objects::nonNull).toArray(BiomeGenBase[]::new);
        // The addSpawn arguments are spawn weight, minimum group size, maximum group size,
        // creature type and biomes. Infected have weight 5 and come in groups of 1 to 10, while
        // crawlers have weight 1 and groups of 1 to 3.
        EntityRegistry.addSpawn(EntityInfected.class, 5, 1, 10, EnumCreatureType.monster, allBiomes);
        EntityRegistry.addSpawn(EntityInfectedCrawler.class, 1, 1, 3, EnumCreatureType.monster, allBiomes);
        // A minimum group size of 0 with a maximum of 1 means a spawn attempt for a Hulk can yield
        // zero or one Hulk.
        EntityRegistry.addSpawn(EntityHulk.class, 1, 0, 1, EnumCreatureType.monster, allBiomes);
        EntityRegistry.addSpawn(EntityZombieDog.class, 1, 1, 2, EnumCreatureType.monster, allBiomes);
        // Soldiers spawn alone, with a group size of exactly 1, but their weight of 2 is twice
        // that of the crawler, Hulk and infected dog.
        EntityRegistry.addSpawn(EntitySoldier.class, 2, 1, 1, EnumCreatureType.monster, allBiomes);
        // Animals are listed as creature rather than monster, so they go into the creature spawn
        // lists rather than the monster lists used above.
        EntityRegistry.addSpawn(EntityDoggo.class, 2, 1, 2, EnumCreatureType.creature, allBiomes);
        EntityRegistry.addSpawn(EntityBird.class, 5, 1, 3, EnumCreatureType.creature, allBiomes);
        EntityRegistry.addSpawn(EntityBoar.class, 2, 1, 2, EnumCreatureType.creature, allBiomes);
        EntityRegistry.addSpawn(EntityDeer.class, 2, 1, 6, EnumCreatureType.creature, allBiomes);

        // The arguments after the ID are the mod instance, the tracking range in blocks, the
        // update interval in ticks and whether velocity updates are sent. The supply drop gets ID
        // 0 because it is the first call to nextAvailableID, and each line after it gets the next
        // number, up to 18 for Turret.
        EntityRegistry.registerModEntity(TileEntityFallingSupplyDrop.class, "FallingSupplyDrop", nextAvailableID(), Decimation.instance, 80, 3, true);
        // Vehicles and seats are tracked from 250 blocks, far beyond the 80 used for traps and
        // placeables, with an update every 3 ticks.
        EntityRegistry.registerModEntity(EntityVehicle.class, "Vehicle", nextAvailableID(), Decimation.instance, 250, 3, true);
        EntityRegistry.registerModEntity(EntitySeat.class, "VehicleSeat", nextAvailableID(), Decimation.instance, 250, 3, true);
        EntityRegistry.registerModEntity(EntityVehicleATV.class, "ATV", nextAvailableID(), Decimation.instance, 250, 3, true);
        EntityRegistry.registerModEntity(EntityVehicleHummer.class, "Hummer", nextAvailableID(), Decimation.instance, 250, 3, true);
        EntityRegistry.registerModEntity(EntityVehicleBuggy.class, "Buggy", nextAvailableID(), Decimation.instance, 250, 3, true);
        EntityRegistry.registerModEntity(EntityVehicleM35.class, "M35", nextAvailableID(), Decimation.instance, 250, 3, true);
        EntityRegistry.registerModEntity(EntityCampfire.class, "CampFire", nextAvailableID(), Decimation.instance, 80, 3, true);
        EntityRegistry.registerModEntity(EntityLandmine.class, "Landmine", nextAvailableID(), Decimation.instance, 80, 3, true);
        EntityRegistry.registerModEntity(EntityPunjiSticks.class, "PunjiSticks", nextAvailableID(), Decimation.instance, 80, 3, true);
        EntityRegistry.registerModEntity(EntityBarbedWire.class, "BarbedWire", nextAvailableID(), Decimation.instance, 80, 3, true);
        // Thrown grenades use a shorter tracking range of 48 blocks and update every 20 ticks
        // rather than every 3.
        EntityRegistry.registerModEntity(EntityGrenade.class, "Grenade", nextAvailableID(), Decimation.instance, 48, 20, true);
        EntityRegistry.registerModEntity(EntitySmokeGrenade.class, "SmokeGrenade", nextAvailableID(), Decimation.instance, 48, 20, true);
        EntityRegistry.registerModEntity(EntityTearGasGrenade.class, "TearGasGrenade", nextAvailableID(), Decimation.instance, 48, 20, true);
        EntityRegistry.registerModEntity(EntityStunGrenade.class, "StunGrenade", nextAvailableID(), Decimation.instance, 48, 20, true);
        // The bolt and the rocket are tracked from 64 blocks, a little further than grenades, with
        // the same 20-tick interval.
        EntityRegistry.registerModEntity(EntityBolt.class, "DeciCrossbowBolt", nextAvailableID(), Decimation.instance, 64, 20, true);
        EntityRegistry.registerModEntity(EntityRocket.class, "DeciRocket", nextAvailableID(), Decimation.instance, 64, 20, true);
        // Moving or removing any line in this block shifts the IDs of every registration after it,
        // because each line takes the next counter value in turn.
        EntityRegistry.registerModEntity(EntityPropellerTrap.class, "PropellerTrap", nextAvailableID(), Decimation.instance, 80, 3, true);
        EntityRegistry.registerModEntity(EntityTurret.class, "Turret", nextAvailableID(), Decimation.instance, 80, 3, true);

    }

    /**
     * Returns the current counter value and then increases it. For example, with modEntityID at 5,
     * the call returns 5 and leaves 6 for the next caller.
     */
    public static int nextAvailableID() {
        int givenID = modEntityID;
        modEntityID++;
        return givenID;
    }

}
