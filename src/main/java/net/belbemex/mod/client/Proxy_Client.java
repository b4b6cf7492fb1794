/*
 * Client-side proxy that sets up the mod during Forge pre-initialization and applies player-data
 * messages. A static block resolves non-public renderer and GUI members into MethodHandles once,
 * when the class loads. preInit runs its startup steps in order: session and profile data,
 * managers, render listeners, then an asynchronous banner download whose texture is built back on
 * the client executor. otherPlayerDataReceived copies a message's fields onto the DeciPlayerData
 * of the matching player entity.
 */
package net.belbemex.mod.client;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.ReflectionHelper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

import javax.imageio.ImageIO;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.cape.ModCapeManager;
import net.belbemex.mod.client.handlers.Handler_ClientKeys;
import net.belbemex.mod.client.managers.Manager_Authentication;
import net.belbemex.mod.client.managers.Manager_Java_Window;
import net.belbemex.mod.client.managers.Manager_Render_Registry;
import net.belbemex.mod.client.render.entity.RenderDeciPlayer;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.Proxy_Common;
import net.belbemex.mod.common.Variables_Common;
import net.belbemex.mod.utilities.Scheduler;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_PlayerData;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_PlayerData_Other;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;

public class Proxy_Client implements Proxy_Common {

    public static final MethodHandle canRenderName;

    public static final MethodHandle guiTopGetter;
    public static final MethodHandle guiLeftGetter;

    static {
        // Each lookup tries the readable name and then the func_/field_ name, so it resolves under
        // either naming. publicLookup can unreflect these non-public members because
        // ReflectionHelper sets their accessible flag, which skips access checks.
        try {
            Method m = ReflectionHelper.findMethod(
                    RendererLivingEntity.class,
                    null,
                    new String[]{"canRenderName", "func_110813_b"},
                    EntityLivingBase.class
            );

            // The handle takes the renderer as its first argument and the EntityLivingBase as its
            // second.
            canRenderName = MethodHandles.publicLookup().unreflect(m);

            Field f;

            f = ReflectionHelper.findField(GuiContainer.class, new String[]{"guiTop", "field_147009_r"});
            guiTopGetter = MethodHandles.publicLookup().unreflectGetter(f);

            f = ReflectionHelper.findField(GuiContainer.class, new String[]{"guiLeft", "field_147003_i"});
            guiLeftGetter = MethodHandles.publicLookup().unreflectGetter(f);


        } catch(IllegalAccessException e) {
            // Throwing here makes initialization of Proxy_Client fail, so no handle is ever left
            // null.
            throw new RuntimeException(e);
        }
    }

    public static final ResourceLocation waterIcons = new ResourceLocation("deci", "textures/gui/icons_water.png");
    public static final ResourceLocation bloodIcons = new ResourceLocation("deci", "textures/gui/icons_blood.png");

    public static final ModCapeManager modCapeManager = new ModCapeManager();
    /**
     * Volatile, so a write made on the completion callback's thread is visible to other threads
     * that read it.
     */
    public static volatile ResourceLocation bannerImage;
    public static volatile ResourceLocation serverMOTDImage;
    public static File configDir;

    private static void loadBanner(String url) {
        // The download runs on Decimation.executor, off the calling thread. The result is handled
        // on Scheduler.client(), so the DynamicTexture is created there and not on the download
        // thread.
        CompletableFuture.completedFuture(url)
                .thenApplyAsync(Proxy_Client::downloadBanner, Decimation.executor)
                .whenCompleteAsync((img, error) -> {
                    if (error == null) {
                        bannerImage = Minecraft.func_71410_x().func_110434_K().func_110578_a("modLogo", new DynamicTexture(img));
                    } else {
                        Variables_Client.hasSeenNotification = true;
                    }
                }, Scheduler.client());
    }

    public static BufferedImage downloadBanner(String url) {
        try {
            return ImageIO.read(new URL(url));
        } catch (IOException e) {
            // CompletionException is unchecked, which the function passed to thenApplyAsync needs.
            // It completes the future exceptionally, so the whenCompleteAsync callback sees a
            // non-null error.
            throw new CompletionException(e);
        }
    }

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // Touching Variables_Client initializes its static fields if that has not happened yet,
        // including sR, which reads from the Minecraft object. A failed profile load is printed,
        // and the default ProfileData stays in place.
        Variables_Client.isSessionValid = Manager_Authentication.isSessionValid();
        try {
            Variables_Client.loadProfileData();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Manager_Java_Window.init();
        Handler_ClientKeys.init();
        Manager_Render_Registry.init();
        modCapeManager.init();

        configDir = event.getModConfigurationDirectory();

        // These are static renderer fields, so the change applies to every RenderLiving: name tags
        // draw within a range of 4, or 1 for a sneaking entity.
        RenderLiving.NAME_TAG_RANGE = 4f;
        RenderLiving.NAME_TAG_RANGE_SNEAK = 1f;

        if (!Variables_Client.isModpack) {
        }

        MinecraftForge.EVENT_BUS.register(this);

        // custom player renderer listens on both event buses
        {
            RenderDeciPlayer rdp = new RenderDeciPlayer();
            MinecraftForge.EVENT_BUS.register(rdp);
            FMLCommonHandler.instance().bus().register(rdp);
        }

        //Menu notification banner
        loadBanner(Variables_Common.externalLocation + "menu_notification.png");
        // Math.random() is in [0, 1), so the cast yields 0, 1 or 2; e.g. 0.95 * 3.0 = 2.85 becomes
        // 2.
        Variables_Client.menuBackgroundIndex = (int) (Math.random() * 3.0D);
    }

    @Override
    public void handlePlayerDataMessage(Message_PlayerData message) {
        readMessage(message, Minecraft.func_71410_x().field_71439_g);
    }

    @Override
    public void otherPlayerDataReceived(int entityId, Message_PlayerData_Other message) {
        // instanceof is false for null, so the message is dropped when the id has no entity in the
        // world or names a non-player entity.
        Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(entityId);
        if(entity instanceof EntityPlayer){
            EntityPlayer playerEntity = (EntityPlayer) entity;
            DeciPlayerData data = DeciPlayerData.get(playerEntity);
            data.setGesture(message.gesture);
            data.setParachuting(message.isParachuting);
            data.setHaunted(message.isHaunted);
            data.setCondition_holstered(message.holstered);
            data.setSupporter(message.isSupporter);
            data.setCapeID(message.capeID);
            data.enableCape(message.enableCape);
            data.setStance(message.stance);
            data.setConditionSpectating(message.isSpectator);
            data.setClanName(message.clanName);
            data.setEmblemID(message.emblemID);
        }
    }
}
