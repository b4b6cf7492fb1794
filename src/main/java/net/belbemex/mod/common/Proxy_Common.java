/*
 * Supplies default startup and player-data handling as interface methods, so an implementing proxy
 * overrides only what differs. Initialization loads the configuration first and reads the
 * vanilla-monster flag only afterwards. When that flag is false, eleven vanilla monster types are
 * removed from the monster spawn lists of every biome. An incoming player-data message passes
 * through handlePlayerDataMessage into readMessage, which copies each field onto the player's
 * DeciPlayerData. Data about other players has no default handling.
 */
package net.belbemex.mod.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.EntityRegistry;

import java.util.Objects;
import java.util.stream.Stream;

import net.belbemex.mod.utilities.net.messages_minecraft.Message_PlayerData;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_PlayerData_Other;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.boss.EntityDragon;
import net.minecraft.entity.monster.EntityBlaze;
import net.minecraft.entity.monster.EntityCaveSpider;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntitySilverfish;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.biome.BiomeGenBase;

public interface Proxy_Common {

    default void preInit(FMLPreInitializationEvent event) {}


    /**
     * Loads the configs and removes vanilla monster spawns if they are not allowed
     */
    default void init(FMLInitializationEvent event) {
        //Register all configs
        Config_Common.init();

        // The flag is a static boolean with no initializer, so it stays false and spawns are
        // removed unless something sets it to true first.
        if(!Variables_Common.allowVanillaMonsters) {
            //Remove spawns for vanilla monsters, if desired
            BiomeGenBase[] allBiomes = Stream.of(BiomeGenBase.func_150565_n()).filter(Objects::nonNull).toArray(BiomeGenBase[]::new);

            // Null slots were dropped from the biome array just above, so each call receives only
            // real biomes and takes that class's monster-type spawns out of all of them.
            EntityRegistry.removeSpawn(EntityZombie.class, EnumCreatureType.monster, allBiomes);
            EntityRegistry.removeSpawn(EntityCreeper.class, EnumCreatureType.monster, allBiomes);
            EntityRegistry.removeSpawn(EntitySkeleton.class, EnumCreatureType.monster, allBiomes);
            EntityRegistry.removeSpawn(EntitySlime.class, EnumCreatureType.monster, allBiomes);
            EntityRegistry.removeSpawn(EntityEnderman.class, EnumCreatureType.monster, allBiomes);
            EntityRegistry.removeSpawn(EntityDragon.class, EnumCreatureType.monster, allBiomes);
            EntityRegistry.removeSpawn(EntitySilverfish.class, EnumCreatureType.monster, allBiomes);
            EntityRegistry.removeSpawn(EntitySpider.class, EnumCreatureType.monster, allBiomes);
            EntityRegistry.removeSpawn(EntityCaveSpider.class, EnumCreatureType.monster, allBiomes);
            EntityRegistry.removeSpawn(EntityBlaze.class, EnumCreatureType.monster, allBiomes);
            EntityRegistry.removeSpawn(EntityPigZombie.class, EnumCreatureType.monster, allBiomes);
        }
    }


    default void postInit(FMLPostInitializationEvent event) {}


    /**
     * Handles all player data sent by message
     *
     * @param message The message to be received
     */
    default void handlePlayerDataMessage(Message_PlayerData message) {

        // The recipient is the player carried inside the message; readMessage takes the player as
        // its own argument, so it can also be called directly with another player.
        readMessage(message, message.player);
    }


    /**
     * Reads the received message
     *
     * @param message      The message received
     * @param playerEntity The player recipient
     */
    default void readMessage(Message_PlayerData message, EntityPlayer playerEntity) {

        //Get player data instance
        DeciPlayerData data = DeciPlayerData.get(playerEntity);

        // Each setter copies one message field unchanged; a field added to Message_PlayerData has
        // no effect until a matching setter call is added here.
        data.setHumanityLevel(message.humanityLevel);

        data.setSwordSkill(message.swordSkill);
        data.setSwordLevel(message.swordLevel);
        data.setGunSkill(message.gunSkill);
        data.setGunLevel(message.gunLevel);
        data.setShieldSkill(message.shieldSkill);
        data.setShieldLevel(message.shieldLevel);
        data.setMedicalSkill(message.medicalSkill);
        data.setMedicalLevel(message.medicalLevel);

        // The condition flags, including holstered, are overwritten from the message as they
        // arrive, so a condition absent from the message is cleared rather than kept.
        data.setConditionBrokenleg(message.condition_brokenleg);
        data.setConditionInfected(message.condition_infected);
        data.setConditionBleeding(message.condition_bleeding);
        data.setConditionIrradiated(message.condition_irradiated);
        data.setCondition_holstered(message.holstered);

        data.setWater(message.water);
        data.setBlood(message.blood);
        data.setBottleCaps(message.bottleCaps);
        data.setGoldBottleCaps(message.bottleCapsGold);
        data.setStance(message.stance);
        data.setLight(message.light);

        // Two corner points are stored as separate x, y and z values, and the first and second
        // triples are kept apart.
        data.setCoordX_1(message.coordinate_x_1);
        data.setCoordY_1(message.coordinate_y_1);
        data.setCoordZ_1(message.coordinate_z_1);
        data.setCoordX_2(message.coordinate_x_2);
        data.setCoordY_2(message.coordinate_y_2);
        data.setCoordZ_2(message.coordinate_z_2);

        data.setPickupTimer(message.pickupTimer);

        data.setGesture(message.gesture);

        data.setSafeZoneTime(message.safezoneTime);
        data.setpvpTimer(message.pvpTimer);

        data.setBackpack(message.backpack);
        data.setVest(message.vest);
        data.setMask(message.mask);

        data.setTargetCurrentScore(message.targetScore);
        data.setTargetHighScore(message.targetHighScore);
        data.setTargetLastEntity(message.targetLastEntity);
        data.setTargetTimer(message.targetTimer);

        data.setInScaryZone(message.scaryZone);
        data.setParachuting(message.isParachuting);
        data.setHaunted(message.isHaunted);
        data.setSupporter(message.isSupporter);
        data.setCapeID(message.capeID);
        data.enableCape(message.enableCape);

        data.setConditionSpectating(message.isSpectator);

        data.setBattlegroundsXP(message.battlegroundsXP);

        data.setClanName(message.clanName);
        data.setEmblemID(message.emblemID);

        //Purchase data is only applied on the client side
        if(playerEntity.field_70170_p.field_72995_K) {
            // Outside this branch the message's daysBought and lastBoughtDate are ignored, so the
            // values already stored for the player stay unchanged.
            data.setDaysBought(message.daysBought);
            data.setLastBoughtDate(message.lastBoughtDate);
        }
    }


    /**
     * Receives data about another player; not supported by default
     */
    default void otherPlayerDataReceived(int otherPlayerEntityID, Message_PlayerData_Other messagePlayerData) {
        // Any implementation that receives data about other players must override this method, or
        // each call fails with UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }
}
