/*
 * Builds each item object once at startup, keeps it in a public static field for the rest of the
 * mod to read, and files it under one of the mod's creative tabs. init works in dependency order:
 * the dirty rag, dirty bandage and used syringe come before the items that hand them back,
 * cartridges before the magazines that name them, ammunition before the guns that take it, and
 * guns before the attachments and spraycans that point at them. The helpers at the end chain
 * naming, texture, tab and registration so each field is set in one line. Any field read before
 * init has run is null.
 */
package net.belbemex.mod.common.managers;

import static net.belbemex.mod.common.item.weapon.firearm.GunStats.FireModes.auto;
import static net.belbemex.mod.common.item.weapon.firearm.GunStats.FireModes.burst;
import static net.belbemex.mod.common.item.weapon.firearm.GunStats.FireModes.pump;
import static net.belbemex.mod.common.item.weapon.firearm.GunStats.FireModes.single;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.List;

import net.belbemex.mod.common.entity.driveable.EntityVehicleATV;
import net.belbemex.mod.common.entity.driveable.EntityVehicleBuggy;
import net.belbemex.mod.common.entity.driveable.EntityVehicleHummer;
import net.belbemex.mod.common.entity.driveable.EntityVehicleM35;
import net.belbemex.mod.common.entity.interactive.EntityBarbedWire;
import net.belbemex.mod.common.entity.interactive.EntityCampfire;
import net.belbemex.mod.common.entity.interactive.EntityLandmine;
import net.belbemex.mod.common.entity.interactive.EntityPunjiSticks;
import net.belbemex.mod.common.entity.projectile.EntityStunGrenade;
import net.belbemex.mod.common.entity.projectile.EntityTearGasGrenade;
import net.belbemex.mod.common.item.armor.ItemArmorDeci;
import net.belbemex.mod.common.item.armor.ItemMaskDeci;
import net.belbemex.mod.common.item.armor.ItemVestDeci;
import net.belbemex.mod.common.item.drink.ItemDrinkable;
import net.belbemex.mod.common.item.drink.ItemDrinkableCan;
import net.belbemex.mod.common.item.food.ItemEdible_CannedFood;
import net.belbemex.mod.common.item.food.ItemEdible_InfectedFood;
import net.belbemex.mod.common.item.food.ItemEdible_MeatFood;
import net.belbemex.mod.common.item.food.ItemEdible_PackedFood;
import net.belbemex.mod.common.item.food.ItemEdible_TinnedFood;
import net.belbemex.mod.common.item.itemTemplates.AmmoType;
import net.belbemex.mod.common.item.itemTemplates.ItemAmmo;
import net.belbemex.mod.common.item.itemTemplates.ItemAmmoBox;
import net.belbemex.mod.common.item.itemTemplates.ItemBackpack;
import net.belbemex.mod.common.item.itemTemplates.ItemContainer;
import net.belbemex.mod.common.item.itemTemplates.ItemGuitar;
import net.belbemex.mod.common.item.itemTemplates.ItemBleedingFix;
import net.belbemex.mod.common.item.itemTemplates.ItemInfectionFix;
import net.belbemex.mod.common.item.itemTemplates.ItemParachute;
import net.belbemex.mod.common.item.itemTemplates.ItemPlaceable;
import net.belbemex.mod.common.item.itemTemplates.ItemRadio;
import net.belbemex.mod.common.item.itemTemplates.ItemRangeFinder;
import net.belbemex.mod.common.item.itemTemplates.ItemSupplyDropRadio;
import net.belbemex.mod.common.item.itemTemplates.ItemVestDetonator;
import net.belbemex.mod.common.item.weapon.firearm.EnumAttachmentType;
import net.belbemex.mod.common.item.weapon.firearm.EnumGunType;
import net.belbemex.mod.common.item.weapon.firearm.GunStats;
import net.belbemex.mod.common.item.weapon.firearm.GunStats.FireModes;
import net.belbemex.mod.common.item.weapon.firearm.ItemAttachment;
import net.belbemex.mod.common.item.weapon.firearm.ItemGun;
import net.belbemex.mod.common.item.weapon.firearm.ItemSpraycan;
import net.belbemex.mod.common.item.weapon.melee.ItemChainsaw;
import net.belbemex.mod.common.item.weapon.melee.ItemMelee;
import net.belbemex.mod.common.item.weapon.melee.ItemRiotshield;
import net.belbemex.mod.common.item.weapon.projectile.ItemGrenade;
import net.belbemex.mod.common.item.weapon.projectile.ItemGrenadeTyped;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Creates and registers every item at startup. init() must run before Manager_Blocks.init (the
 * locked emergency door takes itemDoorEmergency_1) and before EntitySoldier loads, whose static
 * loot and armour lists read these fields. Guns and attachments register themselves in their
 * constructors; everything else is registered here under its bare name.
 */
public class Manager_Items {

    // Currency and keys
    public static Item itemBottleCap;
    /**
     * Also the icon of the sell achievement in Manager_Achievements, which is why achievements are
     * set up after the items.
     */
    public static Item itemBottleCapGold;
    public static Item itemLockpick;
    /**
     * Stacks to one; the locked emergency door block reads this field, so it must be set before
     * the blocks are made.
     */
    public static Item itemDoorEmergency_1;

    // Medical
    public static Item itemRag;
    public static Item itemRagDirty;
    public static Item itemBandage;
    public static Item itemBandageDirty;
    public static Item itemSyringeUsed;
    public static Item itemInfectionFix;

    // Tools and gadgets
    public static Item itemRadio;
    public static Item itemGuitar;
    public static Item itemParachute;
    public static Item itemRangeFinder;
    public static Item itemSupplyDropRadio;
    public static Item itemVestDetonator;
    /**
     * Typed as ItemContainer because ItemChainsaw finds its fuel by comparing hotbar items with
     * this exact object and casting them to read the amount.
     */
    public static ItemContainer itemJerryCan;
    public static ItemContainer itemBattery;

    // Fortification and traps
    public static Item itemLandmine;
    public static Item itemPunjiSticks;
    public static Item itemBarbedWire;
    public static Item itemKitSandbag;
    public static Item itemKitSandbagBeige;
    public static Item itemKitMetalWall;
    public static Item itemCampfire;

    // Drugs
    public static Item itemCocaineProduce;
    public static Item itemPackagedCocaine;
    public static Item itemPackagingPaper;
    public static Item itemTrimmingScissors;
    public static Item itemAcidCanister;

    // Food and drink
    public static Item itemEmptyCan;
    public static Item itemCannedAppleGreen;
    public static Item itemCannedAppleRed;
    public static Item itemCannedApplesauce;
    public static Item itemCannedBlackberry;
    public static Item itemCannedBlueberry;
    public static Item itemCannedCarrot;
    public static Item itemCannedChocolatePowder;
    public static Item itemCannedCustard;
    public static Item itemCannedGrape;
    public static Item itemCannedLemon;
    public static Item itemCannedLime;
    public static Item itemCannedMacncheese;
    public static Item itemCannedMushroom;
    public static Item itemCannedPeach;
    public static Item itemCannedPear;
    public static Item itemCannedSweetcorn;
    public static Item itemCannedTuna;
    public static Item itemCannedKebab;
    public static Item itemCannedWater;
    public static Item itemBottledBerryade;
    public static Item itemBottledCherryade;
    public static Item itemBottledCoke;
    public static Item itemBottledIrnbru;
    public static Item itemBottledLemonade;
    public static Item itemBottledLimeade;
    public static Item itemBottledWater;
    public static Item itemBottledWhiskey;
    public static Item itemBarEnergyApple;
    public static Item itemBarEnergyBlueberry;
    public static Item itemBoarMeat;
    public static Item itemDeerMeat;
    public static Item itemBirdMeat;
    /**
     * The icon of the infected achievement.
     */
    public static Item itemInfectedFlesh;

    // Clothing
    public static ItemArmorDeci itemJuggernautHelm, itemJuggernautVest, itemJuggernautPants, itemJuggernautBoots;
    public static ItemArmorDeci itemMarineHelm, itemMarineVest, itemMarinePants, itemMarineBoots;
    public static ItemArmorDeci itemMarineBlackHelm, itemMarineBlackVest, itemMarineBlackPants, itemMarineBlackBoots;
    public static ItemArmorDeci itemMarineSnowHelm, itemMarineSnowVest, itemMarineSnowPants, itemMarineSnowBoots;
    public static ItemArmorDeci itemMarineForestHelm, itemMarineForestVest, itemMarineForestPants, itemMarineForestBoots;
    public static ItemArmorDeci itemHazmatSuitHelm, itemHazmatSuitVest, itemHazmatSuitPants, itemHazmatSuitBoots;
    public static ItemArmorDeci itemBanditHelm, itemBanditVest, itemBanditPants, itemBanditBoots;
    public static ItemArmorDeci itemNYPDHelm, itemNYPDCoat, itemNYPDPants, itemNYPDBoots;
    public static ItemArmorDeci itemMilitiaHelm, itemMilitiaVest, itemMilitiaPants, itemMilitiaBoots;
    /**
     * Kept as ItemVestDeci so the player renderer can reach its model field.
     */
    public static ItemVestDeci itemSuicideVest;
    public static ItemMaskDeci itemGasMask;
    public static ItemMaskDeci itemGasMaskMilitary;
    public static ItemMaskDeci itemNVGoggles;
    /**
     * Kept as ItemBackpack so callers can read capacity and the slot contents directly.
     */
    public static ItemBackpack itemHikingPack_Green, itemHikingPack_Gray, itemHikingPack_Tan;
    public static ItemBackpack itemHugeMilitaryPack_Black, itemHugeMilitaryPack_Green, itemHugeMilitaryPack_Tan;

    // Melee and throwables
    public static Item itemMachete;
    public static Item itemChainsaw;
    public static Item itemRiotShield;
    public static Item itemGrenade;
    public static Item itemStunGrenade;
    public static Item itemTearGasGrenade;

    // Vehicles
    public static Item itemVehicleSpawnerATV;
    public static Item itemVehicleSpawnerBuggy;
    public static Item itemVehicleSpawnerHummer;
    public static Item itemVehicleSpawnerM35;

    // Cartridges: the loose round each magazine is filled with, named in the ammo tooltip
    public static Item cartridge9x18, cartridge9x19, cartridge45ACP, cartridge380ACP, cartridge50AE, cartridge545x39,
            cartridge556x45, cartridge762x39, cartridge762x51, cartridge762x54R, cartridge792x57, cartridge3006,
            cartridge338Lapua;

    // Ammunition
    public static ItemAmmo itemColtMag, itemAPSMag, itemMakarovMag, itemGlock17Mag, itemM1934Mag, itemDeagleMag;
    public static ItemAmmo itemMP5A3Mag, itemUMP45Mag, itemUziMag, itemKP31Mag;
    public static ItemAmmo itemM14Mag, itemFALMag, itemM16A1Mag, itemM16A2Mag, itemAK12Mag, itemL85A1Mag, itemGalilMag,
            itemMPT76Mag, itemINSASMag, itemFNSCARMag, itemSVDMag, itemL115A3Mag;
    public static ItemAmmo itemM60Mag, itemM240Mag, itemPKPMag, itemAA12Mag;
    public static ItemAmmo itemSKSMag, itemKAR98KMag, itemM1GarandClip;
    public static ItemAmmo itemBullet_12gauge, itemBullet_454, itemBolt, itemRPG18Rocket;
    /**
     * Typed as ItemAmmoBox so the round it hands out can be read through getAmmoItem.
     */
    public static ItemAmmoBox itemBullet_12gauge_box;

    // Firearms
    public static ItemGun itemColt, itemAPS, itemMakarov, itemGlock17, itemM1934, itemDeagle, itemRagingBull;
    public static ItemGun itemMP5A3, itemUMP45, itemUzi, itemKP31;
    public static ItemGun itemSKS, itemKAR98K, itemM1Garand, itemM14, itemFAL, itemM16A1, itemM16A2, itemAK12, itemL85A1,
            itemGalilSAR, itemMPT76, itemINSAS, itemFNSCAR, itemSVD, itemL115A3;
    public static ItemGun itemM60, itemM240, itemPKP;
    public static ItemGun itemSpas12, itemDBarrel, itemAA12;
    public static ItemGun itemCrossbow, itemRPG18;

    /** Every gun skin spraycan, in the order made; the skins trader sells them. */
    public static List<Item> spraycans = new ArrayList<Item>();

    // Attachments
    public static ItemAttachment dragunovScope;
    /**
     * Typed as ItemAttachment so init can set the suppressor and flashlight flags after
     * construction.
     */
    public static ItemAttachment sniperScope;
    public static ItemAttachment suppressor;
    public static ItemAttachment flashlight;

    public static void init() {
        // Local aliases for the tabs; Manager_Tabs must be initialised first or every item below
        // is filed under a null tab.
        CreativeTabs loot = Manager_Tabs.tabDecimationLoot;
        CreativeTabs materials = Manager_Tabs.tabDecimationMaterials;
        CreativeTabs fortification = Manager_Tabs.tabDecimationFortification;
        CreativeTabs drugs = Manager_Tabs.tabDecimationDrugs;

        itemBottleCap = item(new Item(), "bottlecap", loot);
        itemBottleCapGold = item(new Item(), "bottlecap_gold", loot);
        // A stack size of one keeps each lockpick a separate item.
        itemLockpick = item(new Item().func_77625_d(1), "lockpick", loot);
        itemDoorEmergency_1 = item(new Item().func_77625_d(1), "door_emergency_1", loot);

        // The dirty rag is made first because ItemBleedingFix stores the item it hands back at
        // construction; built the other way round it would capture a null field.
        itemRagDirty = item(new Item(), "rag_dirty", loot);
        itemRag = item(new ItemBleedingFix(itemRagDirty), "rag", loot);
        itemBandageDirty = item(new Item(), "bandage_dirty", loot);
        itemBandage = item(new ItemBleedingFix(itemBandageDirty), "bandage", loot);
        itemSyringeUsed = item(new Item(), "syringe_used", loot);
        // Unlike the bleeding fixes, the infection fix takes a ready-made stack, so the used
        // syringe must already exist.
        itemInfectionFix = item(new ItemInfectionFix(new ItemStack(itemSyringeUsed)), "infection_fix", loot);

        itemRadio = item(new ItemRadio(), "radio", loot);
        itemGuitar = item(new ItemGuitar(), "guitar", loot);
        itemParachute = item(new ItemParachute(), "parachute", loot);
        itemRangeFinder = item(new ItemRangeFinder(), "rangefinder", loot);
        itemSupplyDropRadio = item(new ItemSupplyDropRadio(), "supplydrop_radio", loot);
        itemVestDetonator = item(new ItemVestDetonator(Material.field_151573_f), "vest_detonator", loot);
        // The chainsaw starts only while a jerry can in the hotbar reports an amount above zero.
        itemJerryCan = item(new ItemContainer("Fuel for vehicles", " Fuel", 500), "jerrycan", loot);
        itemBattery = item(new ItemContainer("Stores electric charge", "%", 100), "battery", loot);

        // Traps and the campfire are entities, the kits build their fortification block.
        itemLandmine = item(new ItemPlaceable(ItemPlaceable.entityAt(EntityLandmine::new)), "landmine", fortification);
        itemPunjiSticks = item(new ItemPlaceable(ItemPlaceable.entityAt(EntityPunjiSticks::new)), "punjisticks", fortification);
        itemBarbedWire = item(new ItemPlaceable(ItemPlaceable.entityAt(EntityBarbedWire::new)), "barbedwire", fortification);
        itemCampfire = item(new ItemPlaceable(ItemPlaceable.entityAt(EntityCampfire::new)), "campfire", fortification);
        // The lambda reads Manager_Blocks only when the kit is used, because those block fields
        // are still null here: Manager_Blocks.init runs after this method.
        itemKitSandbag = item(new ItemPlaceable(ItemPlaceable.block(() -> Manager_Blocks.blockSandbagStack)), "kit_sandbag", fortification);
        itemKitSandbagBeige = item(new ItemPlaceable(ItemPlaceable.block(() -> Manager_Blocks.blockSandbagStackBeige)), "kit_sandbag_beige", fortification);
        itemKitMetalWall = item(new ItemPlaceable(ItemPlaceable.block(() -> Manager_Blocks.blockMetalWall)), "kit_metalwall", fortification);

        itemCocaineProduce = item(new Item(), "cocaine_produce", drugs);
        itemPackagedCocaine = item(new Item(), "cocaine_packaged", drugs);
        itemPackagingPaper = item(new Item(), "packaging_paper", drugs);
        itemTrimmingScissors = item(new Item().func_77625_d(1), "trimming_scissors", drugs);
        itemAcidCanister = item(new Item(), "acid_canister", drugs);

        itemEmptyCan = item(new Item(), "can_empty", loot);
        // All canned foods share one class and differ only in the two numbers, e.g. mac and cheese
        // 6 and 4.8 against lemon 2 and 0.8.
        itemCannedAppleGreen = item(new ItemEdible_CannedFood(3, 1.2F, false), "canned_apple_green", loot);
        itemCannedAppleRed = item(new ItemEdible_CannedFood(3, 1.2F, false), "canned_apple_red", loot);
        itemCannedApplesauce = item(new ItemEdible_CannedFood(3, 1.0F, false), "canned_applesauce", loot);
        itemCannedBlackberry = item(new ItemEdible_CannedFood(3, 1.0F, false), "canned_blackberry", loot);
        itemCannedBlueberry = item(new ItemEdible_CannedFood(3, 1.0F, false), "canned_blueberry", loot);
        itemCannedCarrot = item(new ItemEdible_CannedFood(4, 2.4F, false), "canned_carrot", loot);
        itemCannedChocolatePowder = item(new ItemEdible_CannedFood(2, 0.6F, false), "canned_chocolatepowder", loot);
        itemCannedCustard = item(new ItemEdible_CannedFood(4, 2.0F, false), "canned_custard", loot);
        itemCannedGrape = item(new ItemEdible_CannedFood(3, 1.0F, false), "canned_grape", loot);
        itemCannedLemon = item(new ItemEdible_CannedFood(2, 0.8F, false), "canned_lemon", loot);
        itemCannedLime = item(new ItemEdible_CannedFood(2, 0.8F, false), "canned_lime", loot);
        itemCannedMacncheese = item(new ItemEdible_CannedFood(6, 4.8F, false), "canned_macncheese", loot);
        itemCannedMushroom = item(new ItemEdible_CannedFood(4, 2.4F, false), "canned_mushroom", loot);
        itemCannedPeach = item(new ItemEdible_CannedFood(3, 1.2F, false), "canned_peach", loot);
        itemCannedPear = item(new ItemEdible_CannedFood(3, 1.2F, false), "canned_pear", loot);
        itemCannedSweetcorn = item(new ItemEdible_CannedFood(4, 2.4F, false), "canned_sweetcorn", loot);
        // Tuna uses its own class with built-in values rather than the arguments the other cans
        // take.
        itemCannedTuna = item(new ItemEdible_TinnedFood(), "canned_tuna", loot);
        itemCannedKebab = item(new ItemEdible_CannedFood(7, 6.0F, true), "canned_kebab", loot);
        itemCannedWater = item(new ItemDrinkableCan(6), "canned_water", loot);
        itemBottledBerryade = item(new ItemDrinkable(), "bottled_berryade", loot);
        itemBottledCherryade = item(new ItemDrinkable(), "bottled_cherryade", loot);
        itemBottledCoke = item(new ItemDrinkable(), "bottled_coke", loot);
        itemBottledIrnbru = item(new ItemDrinkable(), "bottled_irnbru", loot);
        itemBottledLemonade = item(new ItemDrinkable(), "bottled_lemonade", loot);
        itemBottledLimeade = item(new ItemDrinkable(), "bottled_limeade", loot);
        itemBottledWater = item(new ItemDrinkable(), "bottled_water", loot);
        itemBottledWhiskey = item(new ItemDrinkable(), "bottled_whiskey", loot);
        itemBarEnergyApple = item(new ItemEdible_PackedFood(), "bar_energy_apple", loot);
        itemBarEnergyBlueberry = item(new ItemEdible_PackedFood(), "bar_energy_blueberry", loot);
        // Animal meat is also wolf food, so dogs can be tamed with it.
        itemBoarMeat = item(new ItemEdible_MeatFood(5, 3.0F, true), "meat_boar", loot);
        itemDeerMeat = item(new ItemEdible_MeatFood(5, 3.0F, true), "meat_deer", loot);
        itemBirdMeat = item(new ItemEdible_MeatFood(3, 1.2F, true), "meat_bird", loot);
        itemInfectedFlesh = item(new ItemEdible_InfectedFood(2, 0.2F, true), "infected_flesh", loot);

        // Clothing: type 0 helmet, 1 chest, 2 legs, 3 boots; durability in hits, then the shown defence.
        itemJuggernautHelm = armor(0, 600, 10, "juggernaut", "juggernaut_helm");
        itemJuggernautVest = armor(1, 600, 10, "juggernaut", "juggernaut_vest");
        itemJuggernautPants = armor(2, 600, 10, "juggernaut", "juggernaut_pants");
        itemJuggernautBoots = armor(3, 600, 10, "juggernaut", "juggernaut_boots");
        // The marine sets differ only in model: each piece lasts 250 hits and shows defence 4.
        itemMarineHelm = armor(0, 250, 4, "marine", "marine_helm");
        itemMarineVest = armor(1, 250, 4, "marine", "marine_vest");
        itemMarinePants = armor(2, 250, 4, "marine", "marine_pants");
        itemMarineBoots = armor(3, 250, 4, "marine", "marine_boots");
        itemMarineBlackHelm = armor(0, 250, 4, "marine_black", "marine_black_helm");
        itemMarineBlackVest = armor(1, 250, 4, "marine_black", "marine_black_vest");
        itemMarineBlackPants = armor(2, 250, 4, "marine_black", "marine_black_pants");
        itemMarineBlackBoots = armor(3, 250, 4, "marine_black", "marine_black_boots");
        itemMarineSnowHelm = armor(0, 250, 4, "marine_snow", "marine_snow_helm");
        itemMarineSnowVest = armor(1, 250, 4, "marine_snow", "marine_snow_vest");
        itemMarineSnowPants = armor(2, 250, 4, "marine_snow", "marine_snow_pants");
        itemMarineSnowBoots = armor(3, 250, 4, "marine_snow", "marine_snow_boots");
        itemMarineForestHelm = armor(0, 250, 4, "marine_forest", "marine_forest_helm");
        itemMarineForestVest = armor(1, 250, 4, "marine_forest", "marine_forest_vest");
        itemMarineForestPants = armor(2, 250, 4, "marine_forest", "marine_forest_pants");
        itemMarineForestBoots = armor(3, 250, 4, "marine_forest", "marine_forest_boots");
        itemHazmatSuitHelm = armor(0, 150, 2, "hazmat", "hazmat_helm");
        itemHazmatSuitVest = armor(1, 150, 2, "hazmat", "hazmat_vest");
        itemHazmatSuitPants = armor(2, 150, 2, "hazmat", "hazmat_pants");
        itemHazmatSuitBoots = armor(3, 150, 2, "hazmat", "hazmat_boots");
        itemBanditHelm = armor(0, 120, 2, "bandit", "bandit_helm");
        itemBanditVest = armor(1, 120, 2, "bandit", "bandit_vest");
        itemBanditPants = armor(2, 120, 2, "bandit", "bandit_pants");
        itemBanditBoots = armor(3, 120, 2, "bandit", "bandit_boots");
        itemNYPDHelm = armor(0, 180, 3, "nypd", "nypd_helm");
        itemNYPDCoat = armor(1, 180, 3, "nypd", "nypd_coat");
        itemNYPDPants = armor(2, 180, 3, "nypd", "nypd_pants");
        itemNYPDBoots = armor(3, 180, 3, "nypd", "nypd_boots");
        itemMilitiaHelm = armor(0, 150, 3, "militia", "militia_helm");
        itemMilitiaVest = armor(1, 150, 3, "militia", "militia_vest");
        itemMilitiaPants = armor(2, 150, 3, "militia", "militia_pants");
        itemMilitiaBoots = armor(3, 150, 3, "militia", "militia_boots");
        // A worn vest divides incoming damage by its defence, and the infected bite roll by defence/4
        // (integer), so a vest needs a defence of at least 4.
        itemSuicideVest = item(new ItemVestDeci(100, 4, "suicidevest"), "suicidevest", loot);
        itemGasMask = item(new ItemMaskDeci("gasmask"), "gasmask", loot);
        itemGasMaskMilitary = item(new ItemMaskDeci("gasmask_military"), "gasmask_military", loot);
        itemNVGoggles = item(new ItemMaskDeci("nvgoggles"), "nvgoggles", loot);
        // All three colours share the "hikingpack" model file and differ only in name and texture;
        // they hold 9 slots against the military packs' 18.
        itemHikingPack_Green = item(new ItemBackpack(9, "hikingpack"), "hikingpack_green", loot);
        itemHikingPack_Gray = item(new ItemBackpack(9, "hikingpack"), "hikingpack_gray", loot);
        itemHikingPack_Tan = item(new ItemBackpack(9, "hikingpack"), "hikingpack_tan", loot);
        itemHugeMilitaryPack_Black = item(new ItemBackpack(18, "hugemilitarypack"), "hugemilitarypack_black", loot);
        itemHugeMilitaryPack_Green = item(new ItemBackpack(18, "hugemilitarypack"), "hugemilitarypack_green", loot);
        itemHugeMilitaryPack_Tan = item(new ItemBackpack(18, "hugemilitarypack"), "hugemilitarypack_tan", loot);

        // 200 uses, and 6 health taken off the victim on each hit on top of the hit itself.
        itemMachete = item(new ItemMelee(200, 6), "machete", loot);
        // 400 uses and 4 damage; while running it takes 4 more health per hit, so 8 in all.
        itemChainsaw = item(new ItemChainsaw(400, 4), "chainsaw", loot);
        itemRiotShield = item(new ItemRiotshield(), "riotshield", loot);
        itemGrenade = item(new ItemGrenade(), "grenade", loot);
        // EntityStunGrenade::new fits Thrower (world, thrower, force, fuse length);
        // ItemGrenadeTyped always passes a fuse of 34 ticks.
        itemStunGrenade = item(new ItemGrenadeTyped(EntityStunGrenade::new), "grenade_stun", loot);
        itemTearGasGrenade = item(new ItemGrenadeTyped(EntityTearGasGrenade::new), "grenade_teargas", loot);

        // Vehicles use the same entity placement as the traps: centred on the block, facing the
        // player's way, one spawner used up per vehicle outside creative.
        itemVehicleSpawnerATV = item(new ItemPlaceable(ItemPlaceable.entityAt(EntityVehicleATV::new)), "vehiclespawner_atv", loot);
        itemVehicleSpawnerBuggy = item(new ItemPlaceable(ItemPlaceable.entityAt(EntityVehicleBuggy::new)), "vehiclespawner_buggy", loot);
        itemVehicleSpawnerHummer = item(new ItemPlaceable(ItemPlaceable.entityAt(EntityVehicleHummer::new)), "vehiclespawner_hummer", loot);
        itemVehicleSpawnerM35 = item(new ItemPlaceable(ItemPlaceable.entityAt(EntityVehicleM35::new)), "vehiclespawner_m35", loot);

        // Plain stackable items; they must exist before the magazines below name them as their
        // cartridge.
        cartridge9x18 = item(new Item(), "cartridge_9x18", materials);
        cartridge9x19 = item(new Item(), "cartridge_9x19", materials);
        cartridge45ACP = item(new Item(), "cartridge_45acp", materials);
        cartridge380ACP = item(new Item(), "cartridge_380acp", materials);
        cartridge50AE = item(new Item(), "cartridge_50ae", materials);
        cartridge545x39 = item(new Item(), "cartridge_545x39", materials);
        cartridge556x45 = item(new Item(), "cartridge_556x45", materials);
        cartridge762x39 = item(new Item(), "cartridge_762x39", materials);
        cartridge762x51 = item(new Item(), "cartridge_762x51", materials);
        cartridge762x54R = item(new Item(), "cartridge_762x54r", materials);
        cartridge792x57 = item(new Item(), "cartridge_792x57", materials);
        cartridge3006 = item(new Item(), "cartridge_3006", materials);
        cartridge338Lapua = item(new Item(), "cartridge_338lapua", materials);

        // Magazines: the round count, the pellets per round (0 for a single projectile), the cartridge.
        itemColtMag = ammo(AmmoType.mag, 7, 0, cartridge45ACP, "colt_mag");
        itemAPSMag = ammo(AmmoType.mag, 20, 0, cartridge9x18, "aps_mag");
        itemMakarovMag = ammo(AmmoType.mag, 8, 0, cartridge9x18, "makarov_mag");
        itemGlock17Mag = ammo(AmmoType.mag, 17, 0, cartridge9x19, "glock17_mag");
        itemM1934Mag = ammo(AmmoType.mag, 7, 0, cartridge380ACP, "m1934_mag");
        itemDeagleMag = ammo(AmmoType.mag, 7, 0, cartridge50AE, "deagle_mag");
        itemMP5A3Mag = ammo(AmmoType.mag, 30, 0, cartridge9x19, "mp5a3_mag");
        itemUMP45Mag = ammo(AmmoType.mag, 25, 0, cartridge45ACP, "ump45_mag");
        itemUziMag = ammo(AmmoType.mag, 32, 0, cartridge9x19, "uzi_mag");
        itemKP31Mag = ammo(AmmoType.mag, 71, 0, cartridge9x19, "kp31_mag");
        itemM14Mag = ammo(AmmoType.mag, 20, 0, cartridge762x51, "m14_mag");
        itemFALMag = ammo(AmmoType.mag, 20, 0, cartridge762x51, "fal_mag");
        itemM16A1Mag = ammo(AmmoType.mag, 20, 0, cartridge556x45, "m16a1_mag");
        itemM16A2Mag = ammo(AmmoType.mag, 30, 0, cartridge556x45, "m16a2_mag");
        itemAK12Mag = ammo(AmmoType.mag, 30, 0, cartridge545x39, "ak12_mag");
        itemL85A1Mag = ammo(AmmoType.mag, 30, 0, cartridge556x45, "l85a1_mag");
        itemGalilMag = ammo(AmmoType.mag, 35, 0, cartridge556x45, "galil_mag");
        itemMPT76Mag = ammo(AmmoType.mag, 20, 0, cartridge762x51, "mpt76_mag");
        itemINSASMag = ammo(AmmoType.mag, 20, 0, cartridge556x45, "insas_mag");
        itemFNSCARMag = ammo(AmmoType.mag, 20, 0, cartridge762x51, "fnscar_mag");
        itemSVDMag = ammo(AmmoType.mag, 10, 0, cartridge762x54R, "svd_mag");
        itemL115A3Mag = ammo(AmmoType.mag, 5, 0, cartridge338Lapua, "l115a3_mag");
        itemM60Mag = ammo(AmmoType.mag, 100, 0, cartridge762x51, "m60_mag");
        itemM240Mag = ammo(AmmoType.mag, 100, 0, cartridge762x51, "m240_mag");
        itemPKPMag = ammo(AmmoType.mag, 100, 0, cartridge762x54R, "pkp_mag");
        // Clips (sclip) are emptied into the gun's own capacity, which is why the SKS, Kar98k and
        // Garand below each get a setCapacity matching the clip.
        itemSKSMag = ammo(AmmoType.sclip, 10, 0, cartridge762x39, "sks_mag");
        itemKAR98KMag = ammo(AmmoType.sclip, 5, 0, cartridge792x57, "kar98k_mag");
        itemM1GarandClip = ammo(AmmoType.sclip, 8, 0, cartridge3006, "m1garand_clip");
        // A loose 12-gauge round: bullet type so it stacks to 32, holds one round and fires 8
        // pellets; with no cartridge, its tooltip names none.
        itemBullet_12gauge = ammo(AmmoType.bullet, 1, 8, null, "bullet_12gauge");
        // Names the 12-gauge round as its cartridge, so it must come after it; a full mag is 8
        // rounds of 8 pellets, 64 projectiles.
        itemAA12Mag = ammo(AmmoType.mag, 8, 8, itemBullet_12gauge, "aa12_mag");
        itemBullet_454 = ammo(AmmoType.bullet, 1, 0, null, "bullet_454");
        itemBolt = ammo(AmmoType.bullet, 1, 0, null, "bolt");
        // A rocket is mag type with one round, so it stacks to one and sets the launcher's maximum
        // of one.
        itemRPG18Rocket = ammo(AmmoType.mag, 1, 0, null, "rpg18_rocket");
        // A capacity of 25 gives a max damage of 24; each right-click moves one loose 12-gauge
        // round into the inventory.
        itemBullet_12gauge_box = item(new ItemAmmoBox(itemBullet_12gauge, 25), "bullet_12gauge_box", materials);

        // Guns: damage per projectile, spread, vertical and horizontal recoil, open bolt, then the fire
        // modes with each mode's delay in ticks (the first mode is the one a new gun starts in).
        itemColt = gun("colt", EnumGunType.pistol, new GunStats(7F, 6F, 3.0F, 1.0F, false, modes(single), 4), itemColtMag);
        // Index 0 is single at 3 ticks and index 1 auto at 2; its accuracy of 7 lets a shot stray
        // up to 0.7 degrees each way.
        itemAPS = gun("aps", EnumGunType.pistol, new GunStats(5F, 7F, 2.0F, 1.5F, false, modes(single, auto), 3, 2), itemAPSMag);
        itemMakarov = gun("makarov", EnumGunType.pistol, new GunStats(5F, 7F, 2.5F, 1.0F, false, modes(single), 3), itemMakarovMag);
        itemGlock17 = gun("glock17", EnumGunType.pistol, new GunStats(6F, 6F, 2.5F, 1.0F, false, modes(single), 3), itemGlock17Mag);
        itemM1934 = gun("m1934", EnumGunType.pistol, new GunStats(5F, 7F, 2.0F, 1.0F, false, modes(single), 4), itemM1934Mag);
        itemDeagle = gun("deagle", EnumGunType.pistol, new GunStats(12F, 6F, 6.0F, 2.0F, false, modes(single), 6), itemDeagleMag);
        // Fed with loose rounds, so the gun holds its own count; setCapacity sets how many rounds
        // it takes.
        itemRagingBull = gun("ragingbull", EnumGunType.revolver, new GunStats(14F, 5F, 7.0F, 2.0F, true, modes(single), 8), itemBullet_454);
        itemRagingBull.setCapacity(5);
        itemMP5A3 = gun("mp5a3", EnumGunType.smg, new GunStats(6F, 5F, 1.2F, 0.8F, false, modes(auto, single), 2, 3), itemMP5A3Mag);
        itemUMP45 = gun("ump45", EnumGunType.smg, new GunStats(7F, 5F, 1.5F, 1.0F, false, modes(auto, single), 2, 3), itemUMP45Mag);
        itemUzi = gun("uzi", EnumGunType.smg, new GunStats(5F, 7F, 1.5F, 1.2F, true, modes(auto, single), 2, 3), itemUziMag);
        // Auto at 1 tick fires 20 rounds a second, so its 71-round mag empties in about 3.5
        // seconds.
        itemKP31 = gun("kp31", EnumGunType.smg, new GunStats(5F, 6F, 1.0F, 1.0F, true, modes(auto, single), 1, 3), itemKP31Mag);
        itemSKS = gun("sks", EnumGunType.rifle, new GunStats(9F, 3F, 2.5F, 1.0F, false, modes(single), 4), itemSKSMag);
        itemSKS.setCapacity(10);
        // 25 ticks between shots, 1.25 seconds, for 18 damage with a spread of up to 0.1 degrees.
        itemKAR98K = gun("kar98k", EnumGunType.rifle, new GunStats(18F, 1F, 6.0F, 1.0F, false, modes(single), 25), itemKAR98KMag);
        itemKAR98K.setCapacity(5);
        itemM1Garand = gun("m1garand", EnumGunType.rifle, new GunStats(11F, 2.5F, 3.5F, 1.0F, true, modes(single), 4), itemM1GarandClip);
        itemM1Garand.setCapacity(8);
        itemM14 = gun("m14", EnumGunType.rifle, new GunStats(10F, 3F, 3.0F, 1.2F, false, modes(single, auto), 4, 2), itemM14Mag);
        itemFAL = gun("fal", EnumGunType.rifle, new GunStats(10F, 3F, 3.0F, 1.2F, false, modes(single, auto), 4, 2), itemFALMag);
        itemM16A1 = gun("m16a1", EnumGunType.rifle, new GunStats(8F, 3F, 2.0F, 0.8F, false, modes(auto, single), 2, 3), itemM16A1Mag);
        // The only gun starting in single with burst as its second mode; burst shots come every 2
        // ticks.
        itemM16A2 = gun("m16a2", EnumGunType.rifle, new GunStats(8F, 2.5F, 2.0F, 0.8F, false, modes(single, burst), 3, 2), itemM16A2Mag);
        itemAK12 = gun("ak12", EnumGunType.rifle, new GunStats(8F, 3.5F, 2.2F, 1.0F, false, modes(auto, single), 2, 3), itemAK12Mag);
        itemL85A1 = gun("l85a1", EnumGunType.rifle, new GunStats(8F, 2.5F, 1.8F, 0.8F, false, modes(auto, single), 2, 3), itemL85A1Mag);
        itemGalilSAR = gun("galilsar", EnumGunType.rifle, new GunStats(8F, 3.5F, 2.0F, 1.0F, false, modes(auto, single), 2, 3), itemGalilMag);
        itemMPT76 = gun("mpt76", EnumGunType.rifle, new GunStats(10F, 3F, 2.8F, 1.2F, false, modes(auto, single), 2, 3), itemMPT76Mag);
        itemINSAS = gun("insas", EnumGunType.rifle, new GunStats(8F, 3.5F, 2.2F, 1.0F, false, modes(single, auto), 3, 2), itemINSASMag);
        itemFNSCAR = gun("fnscar", EnumGunType.rifle, new GunStats(10F, 2.5F, 2.8F, 1.1F, false, modes(auto, single), 2, 3), itemFNSCARMag);
        itemSVD = gun("svd", EnumGunType.rifle, new GunStats(16F, 1F, 5.0F, 1.0F, false, modes(single), 6), itemSVDMag);
        // The hardest hitter at 28 damage, 30 ticks between shots, and a spread of up to 0.05
        // degrees.
        itemL115A3 = gun("l115a3", EnumGunType.rifle, new GunStats(28F, 0.5F, 8.0F, 1.0F, false, modes(single), 30), itemL115A3Mag);
        // The machine guns have one mode, auto, and are open-bolt, so no round stays chambered
        // when the belt is taken out.
        itemM60 = gun("m60", EnumGunType.lmg, new GunStats(9F, 6F, 1.5F, 1.5F, true, modes(auto), 2), itemM60Mag);
        itemM240 = gun("m240", EnumGunType.lmg, new GunStats(9F, 6F, 1.5F, 1.5F, true, modes(auto), 2), itemM240Mag);
        itemPKP = gun("pkp", EnumGunType.lmg, new GunStats(10F, 6F, 1.6F, 1.5F, true, modes(auto), 2), itemPKPMag);
        // Damage is per pellet: each of the 8 pellets of a 12-gauge round is its own hitscan, so a
        // point-blank hit can deal 3 × 8 = 24; an accuracy of 40 lets pellets stray up to 4
        // degrees. Pump fires every 15 ticks, single every 6.
        itemSpas12 = gun("spas12", EnumGunType.shotgun, new GunStats(3F, 40F, 8.0F, 2.0F, false, modes(pump, single), 15, 6), itemBullet_12gauge);
        itemSpas12.setCapacity(8);
        // Two loose rounds, fired every 5 ticks; 3.5 × 8 pellets gives up to 28 per shot.
        itemDBarrel = gun("dbarrel", EnumGunType.shotgun, new GunStats(3.5F, 45F, 10.0F, 2.0F, true, modes(single), 5), itemBullet_12gauge);
        itemDBarrel.setCapacity(2);
        // Fed by the AA12 magazine, whose 8 pellets per round give the same spread pattern as the
        // loose 12-gauge round.
        itemAA12 = gun("aa12", EnumGunType.shotgun, new GunStats(3F, 40F, 6.0F, 2.0F, true, modes(auto, single), 4, 5), itemAA12Mag);
        // The bolt and the rocket are entities of their own; the stats' damage is not used for them.
        itemCrossbow = gun("crossbow", EnumGunType.crossbow, new GunStats(0F, 0F, 1.0F, 0F, true, modes(single), 20), itemBolt);
        itemCrossbow.setCapacity(1);
        itemRPG18 = gun("rpg18", EnumGunType.rocket, new GunStats(0F, 0F, 10.0F, 2.0F, true, modes(single), 20), itemRPG18Rocket);
        itemRPG18.cancelBassBoost();

        // A sight needs a zoom other than 0 to count as a scope.
        dragunovScope = new ItemAttachment(EnumAttachmentType.sight, itemSVD, 4F, "dragunovScope");
        // Fits three guns as an array; the extra 0.5F argument is stored alongside the zoom of 8.
        sniperScope = new ItemAttachment(EnumAttachmentType.sight, new Item[]{itemKAR98K, itemL115A3, itemM14}, 8F, 0.5F, "sniperScope");
        suppressor = new ItemAttachment(EnumAttachmentType.barrel, new Item[]{itemColt, itemGlock17, itemMakarov, itemMP5A3, itemUMP45, itemUzi, itemM16A2, itemAK12, itemFNSCAR, itemINSAS}, "suppressor");
        // The constructor takes no flag, so the effect is switched on by setting the field
        // afterwards.
        suppressor.suppressor = true;
        flashlight = new ItemAttachment(EnumAttachmentType.grip, new Item[]{itemGlock17, itemMP5A3, itemUMP45, itemM16A2, itemAK12, itemL85A1, itemFNSCAR, itemSpas12, itemAA12}, "flashlight");
        flashlight.flashlight = true;

        // The two ints are the spraycan's primary and secondary colours as 0xRRGGBB; each call
        // also appends to spraycans, so the order here is the order the trader lists them.
        spraycan(itemAK12, "desert", "Desert", 0xC2A46B, 0x8A6E3F);
        spraycan(itemM16A2, "woodland", "Woodland", 0x4B5D32, 0x2E2A1E);
        spraycan(itemGlock17, "gold", "Gold", 0xD4AF37, 0xFFF1A8);
    }

    /** Names, textures, files under a tab and registers a plain item; returns it for the field. */
    private static <T extends Item> T item(T item, String name, CreativeTabs tab) {
        // The chain yields Item, so the original reference is returned to keep its type; e.g.
        // "bottlecap" gets the unlocalized name "bottlecap", the texture "deci:bottlecap" and the
        // registry name "bottlecap".
        item.func_77655_b(name).func_111206_d("deci:" + name).func_77637_a(tab);
        GameRegistry.registerItem(item, name);
        return item;
    }

    private static ItemArmorDeci armor(int type, int maxHits, int defence, String model, String name) {
        // All armour goes to the loot tab; the model string is passed through to ItemArmorDeci.
        return item(new ItemArmorDeci(type, maxHits, defence, model), name, Manager_Tabs.tabDecimationLoot);
    }

    private static ItemAmmo ammo(AmmoType type, int maxAmmo, int pellets, Item cartridge, String name) {
        // All ammunition, magazines included, goes to the materials tab.
        return item(new ItemAmmo(type, maxAmmo, pellets, cartridge), name, Manager_Tabs.tabDecimationMaterials);
    }

    private static ItemGun gun(String name, EnumGunType type, GunStats stats, Item... ammo) {
        // Unlike the other helpers this neither names nor registers, because ItemGun does that in
        // its constructor from the name it is given.
        return new ItemGun(name, stats, type, ammo);
    }

    /**
     * Java allows only one varargs parameter per method, so the modes must reach GunStats as an
     * array; this turns a comma list into one, leaving the delays as the constructor's varargs.
     */
    private static FireModes[] modes(FireModes... modes) {
        return modes;
    }

    private static void spraycan(ItemGun gun, String skin, String skinEng, int primary, int secondary) {
        ItemSpraycan can = new ItemSpraycan(gun, skin, skinEng, primary, secondary);
        // func_77658_a returns the unlocalized name ItemSpraycan set, with its five-character
        // "item." prefix cut off for the registry name.
        GameRegistry.registerItem(can, can.func_77658_a().substring(5));
        spraycans.add(can);
    }
}
