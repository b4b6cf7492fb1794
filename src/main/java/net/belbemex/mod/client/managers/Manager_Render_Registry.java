/*
 * Binds the client renderers through Forge: each entity class gets its own renderer instance
 * through RenderingRegistry, and a single RenderGun is built and registered as the item renderer
 * of each gun in ItemGun.guns. The animals get models that animal() loads from .bmodel files in
 * the deci domain, the traders and the crawler get a fresh ModelBiped each, and the vehicles share
 * the RenderVehicle class, told apart by a name. Guns are bound only if they are already in
 * ItemGun.guns when init runs.
 */
package net.belbemex.mod.client.managers;

import cpw.mods.fml.client.registry.RenderingRegistry;

import net.belbemex.mod.client.render.blocks.RenderSupplyDropParachute;
import net.belbemex.mod.client.render.entity.*;
import net.belbemex.mod.client.render.item.ModelReader;
import net.belbemex.mod.client.render.item.RenderGun;
import net.belbemex.mod.common.entity.blockentities.TileEntityFallingSupplyDrop;
import net.belbemex.mod.common.entity.driveable.EntityVehicleATV;
import net.belbemex.mod.common.entity.driveable.EntityVehicleBuggy;
import net.belbemex.mod.common.entity.driveable.EntityVehicleHummer;
import net.belbemex.mod.common.entity.driveable.EntityVehicleM35;
import net.belbemex.mod.common.entity.living.hostile.EntityInfectedCrawler;
import net.belbemex.mod.common.entity.living.hostile.EntityZombieDog;
import net.belbemex.mod.common.entity.living.natural.EntityBoar;
import net.belbemex.mod.common.entity.living.natural.EntityDeer;
import net.belbemex.mod.common.entity.living.natural.EntityDoggo;
import net.belbemex.mod.common.entity.living.traders.*;
import net.belbemex.mod.common.entity.projectile.EntityBolt;
import net.belbemex.mod.common.entity.world.EntityTurret;
import net.belbemex.mod.common.item.weapon.firearm.ItemGun;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.MinecraftForgeClient;

/**
 * Binds each of the mod's renderers to its entity, and the gun renderer to every gun. The animals
 * are drawn from their .bmodel models; people (traders, crawlers) from the biped model.
 */
public class Manager_Render_Registry
{
    public static void init()
    {
        // Each animal() call reads the file again, so the renderer gets two separate model
        // objects, not one model passed twice.
        RenderingRegistry.registerEntityRenderingHandler(EntityBoar.class, new RenderBoar(animal("boar"), animal("boar"), 0.6F));
        RenderingRegistry.registerEntityRenderingHandler(EntityDeer.class, new RenderDeer(animal("deer"), animal("deer"), 0.6F));
        RenderingRegistry.registerEntityRenderingHandler(EntityDoggo.class, new RenderDoggo(animal("doggo"), animal("doggo"), 0.5F));
        RenderingRegistry.registerEntityRenderingHandler(EntityZombieDog.class, new RenderInfectedDog(animal("infecteddog"), animal("infecteddog"), 0.5F));
        // The crawler is the one hostile drawn with the biped model instead of a .bmodel file.
        RenderingRegistry.registerEntityRenderingHandler(EntityInfectedCrawler.class, new RenderInfectedCrawler(new ModelBiped(), 0.5F));

        RenderingRegistry.registerEntityRenderingHandler(EntityBolt.class, new RenderBolt());
        RenderingRegistry.registerEntityRenderingHandler(EntityTurret.class, new RenderTurret());
        // registerEntityRenderingHandler takes an entity class, so the supply drop is bound here
        // as an entity, not as a block or tile renderer.
        RenderingRegistry.registerEntityRenderingHandler(TileEntityFallingSupplyDrop.class, new RenderSupplyDropParachute());
        // All four vehicles use the same renderer class, but each gets its own instance, created
        // with a different name string.
        RenderingRegistry.registerEntityRenderingHandler(EntityVehicleATV.class, new RenderVehicle("atv"));
        RenderingRegistry.registerEntityRenderingHandler(EntityVehicleBuggy.class, new RenderVehicle("buggy"));
        RenderingRegistry.registerEntityRenderingHandler(EntityVehicleHummer.class, new RenderVehicle("hummer"));
        RenderingRegistry.registerEntityRenderingHandler(EntityVehicleM35.class, new RenderVehicle("m35"));

        // Every trader gets a new ModelBiped, so no two trader renderers share a model object.
        RenderingRegistry.registerEntityRenderingHandler(EntityTrader_Ammunition.class, new RenderTrader_Ammunition(new ModelBiped(), 0.5F));
        RenderingRegistry.registerEntityRenderingHandler(EntityTrader_Armor.class, new RenderTrader_Armor(new ModelBiped(), 0.5F));
        RenderingRegistry.registerEntityRenderingHandler(EntityTrader_Backpack.class, new RenderTrader_Backpack(new ModelBiped(), 0.5F));
        RenderingRegistry.registerEntityRenderingHandler(EntityTrader_Banker.class, new RenderTrader_Banker(new ModelBiped(), 0.5F));
        RenderingRegistry.registerEntityRenderingHandler(EntityTrader_BlackMarket.class, new RenderTrader_BlackMarket(new ModelBiped(), 0.5F));
        RenderingRegistry.registerEntityRenderingHandler(EntityTrader_CarDealer.class, new RenderTrader_CarDealer(new ModelBiped(), 0.5F));
        RenderingRegistry.registerEntityRenderingHandler(EntityTrader_Convenience.class, new RenderTrader_Convenience(new ModelBiped(), 0.5F));
        RenderingRegistry.registerEntityRenderingHandler(EntityTrader_DrugDealer.class, new RenderTrader_DrugDealer(new ModelBiped(), 0.5F));
        RenderingRegistry.registerEntityRenderingHandler(EntityTrader_Food.class, new RenderTrader_Food(new ModelBiped(), 0.5F));
        RenderingRegistry.registerEntityRenderingHandler(EntityTrader_Fortification.class, new RenderTrader_Fortification(new ModelBiped(), 0.5F));
        RenderingRegistry.registerEntityRenderingHandler(EntityTrader_Guns.class, new RenderTrader_Guns(new ModelBiped(), 0.5F));
        RenderingRegistry.registerEntityRenderingHandler(EntityTrader_HeavyGuns.class, new RenderTrader_HeavyGuns(new ModelBiped(), 0.5F));
        RenderingRegistry.registerEntityRenderingHandler(EntityTrader_Medical.class, new RenderTrader_Medical(new ModelBiped(), 0.5F));
        RenderingRegistry.registerEntityRenderingHandler(EntityTrader_Skins.class, new RenderTrader_Skins(new ModelBiped(), 0.5F));

        // One renderer draws every gun; it is also the first-person one whose animations play.
        RenderGun.fpRG = new RenderGun();
        // Only guns already in ItemGun.guns at this moment are bound; a gun added to the list
        // later is drawn without this renderer.
        for (ItemGun gun : ItemGun.guns)
        {
            // The same instance goes to every gun, so any state RenderGun keeps is shared by all
            // of them. The client tick handler also advances this object's animation through
            // RenderGun.fpRG, checking it for null first.
            MinecraftForgeClient.registerItemRenderer(gun, RenderGun.fpRG);
        }
    }

    private static ModelBase animal(String name)
    {
        // animal("deer"), for example, loads deci:models/entities/deer.bmodel.
        return ModelReader.readModel(new ResourceLocation("deci", "models/entities/" + name + ".bmodel"));
    }
}
