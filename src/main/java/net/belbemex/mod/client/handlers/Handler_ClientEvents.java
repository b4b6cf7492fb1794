package net.belbemex.mod.client.handlers;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.belbemex.mod.Decimation;
import net.belbemex.mod.client.Variables_Client;
import net.belbemex.mod.client.gui.container.InventoryGeneric;
import net.belbemex.mod.client.gui.ingame.GuiIngameStats;
import net.belbemex.mod.client.gui.menu.Gui_Menu_Home;
import net.belbemex.mod.client.gui.menu.Gui_Menu_Options;
import net.belbemex.mod.client.managers.Manager_Anticheat;
import net.belbemex.mod.client.model.BulletTracerRenderer;
import net.belbemex.mod.client.notifications.NotificationManager;
import net.belbemex.mod.client.particle.placements.PlacementFlare;
import net.belbemex.mod.client.render.entity.RenderDeciPlayer;
import net.belbemex.mod.client.render.item.RenderGun;
import net.belbemex.mod.common.DeciPlayerData;
import net.belbemex.mod.common.item.itemTemplates.AmmoType;
import net.belbemex.mod.common.item.itemTemplates.ItemAmmo;
import net.belbemex.mod.common.item.weapon.firearm.ItemGun;
import net.belbemex.mod.common.physics.RagdollCorpse;
import net.belbemex.mod.utilities.Scheduler;
import net.belbemex.mod.utilities.battleroyale.matchmakingutils.client.MatchmakingManager;
import net.belbemex.mod.utilities.net.client_network.ClientServerListManager;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Corpse;
import net.belbemex.mod.utilities.net.messages_minecraft.Message_Gun_Reload;
import net.teldeto.discord.main.servermanager.managementserver.NetworkConnectionClient;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.inventory.GuiInventory;
import net.minecraft.client.multiplayer.GuiConnecting;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/**
 * The client's clock and screens, on both event buses: every client tick it runs the client
 * scheduler, the toasts, the first-person gun (animation, aim and kick), the tracers and flares,
 * the players' poses, the ambient sounds, the find-match requests and the joining of a found match,
 * and the player-count refresh; it puts the mod's menus and inventory in place of the vanilla ones,
 * opens the corpse a right-click reaches and draws the HUD.
 */
public class Handler_ClientEvents
{
    /** How far the gun has moved toward its new place since aiming was toggled, 0..1. */
    public static float offGun;
    /** The gun's walking bob, started again when aiming is toggled. */
    public static float offGunY;

    private static final int PLAYER_COUNT_INTERVAL = 200;
    /** How near a corpse must be for a right-click to open it, in blocks. */
    private static final double CORPSE_REACH = 3.0D;
    private long ticks;

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event)
    {
        Minecraft mc = Minecraft.func_71410_x();
        if (event.phase == TickEvent.Phase.START)
        {
            // Tasks handed to the client scheduler run here, on the client thread.
            Scheduler.client().tick();
            return;
        }
        ticks++;
        Variables_Client.swing = ticks;
        NotificationManager.tick();
        BulletTracerRenderer.tick();
        PlacementFlare.tick(Variables_Client.flarePlacement);
        if (!Variables_Client.hasCheckedForCheats)
        {
            Manager_Anticheat.check();
        }
        tickMenuConnection(mc);
        if (mc.field_71439_g != null && mc.field_71441_e != null)
        {
            tickGun(mc.field_71439_g);
            for (Object o : mc.field_71441_e.field_73010_i)
            {
                RenderDeciPlayer.doAnim((EntityPlayer) o);
            }
            DeciPlayerData data = DeciPlayerData.get(mc.field_71439_g);
            Handler_Environment_Effects.shouldBeScary = data.isInScaryZone();
            Handler_Environment_Effects.shouldJumpscare = data.isHaunted();
            Handler_Environment_Effects.check(mc.field_71439_g);
        }
    }

    /** Matchmaking, the global player count, and joining the server a match was found on. */
    private void tickMenuConnection(Minecraft mc)
    {
        if (NetworkConnectionClient.client.isConnected())
        {
            MatchmakingManager.tick();
            if (--Variables_Client.globalPlayerCountTimer <= 0)
            {
                Variables_Client.globalPlayerCountTimer = PLAYER_COUNT_INTERVAL;
                ClientServerListManager.updatePlayerCount();
            }
        }
        if (Variables_Client.joinServerIP != null)
        {
            String ip = Variables_Client.joinServerIP;
            Variables_Client.joinServerIP = null;
            if (mc.field_71441_e != null)
            {
                mc.field_71441_e.func_72882_A();
                mc.func_71403_a(null);
            }
            mc.func_147108_a(new GuiConnecting(new Gui_Menu_Home(), mc, ip, Variables_Client.joinServerPort));
        }
    }

    private void tickGun(EntityPlayer player)
    {
        RenderGun gun = RenderGun.fpRG;
        if (gun != null && gun.anim != null && gun.anim.active)
        {
            boolean reload = gun.anim.reload;
            gun.anim.tick();
            ItemStack held = player.func_71124_b(0);
            if (reload && !gun.anim.active && held != null && held.func_77973_b() instanceof ItemGun)
            {
                // The reload (started by the reload key) ends on the server: a magazine is taken
                // out (0) before a full one goes in (1); rounds and clips go in on top of what is
                // loaded, as the key allows them only while they fit. With nothing loaded, 0 only
                // picks the ammo to load.
                ItemAmmo loaded = ((ItemGun) held.func_77973_b()).getAmmo(held);
                if (loaded == null || loaded.type != AmmoType.bullet && loaded.type != AmmoType.sclip)
                {
                    Decimation.mainNetworkChannel.sendToServer(new Message_Gun_Reload(0));
                }
                Decimation.mainNetworkChannel.sendToServer(new Message_Gun_Reload(1));
            }
        }
        offGun = Math.min(1.0F, offGun + 0.25F);
        double speed = Math.sqrt(player.field_70159_w * player.field_70159_w + player.field_70179_y * player.field_70179_y);
        offGunY = speed > 0.01D ? offGunY + (float) speed : 0.0F;
        if (Variables_Client.shootBobEffectTimer > 0)
        {
            Variables_Client.shootBobEffectTimer--;
        }
    }

    /** The smooth animation clock: whole ticks plus the part of the tick being drawn. */
    @SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent event)
    {
        if (event.phase == TickEvent.Phase.START)
        {
            Variables_Client.swing = ticks + event.renderTickTime;
        }
    }

    /**
     * The mod's pages replace the vanilla main menu, pause menu and options (unless the client
     * config turns the menu off), and the mod's inventory replaces the vanilla one: the server
     * opens it, so that it holds the backpack, mask and vest slots.
     */
    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent event)
    {
        Minecraft mc = Minecraft.func_71410_x();
        if (event.gui == null)
        {
            return;
        }
        Class<?> type = event.gui.getClass();
        if (!Variables_Client.disableMainMenu && (type == GuiMainMenu.class || type == GuiIngameMenu.class))
        {
            event.gui = new Gui_Menu_Home();
        }
        else if (!Variables_Client.disableMainMenu && type == GuiOptions.class)
        {
            event.gui = new Gui_Menu_Options(mc.field_71462_r, mc.field_71474_y);
        }
        else if (type == GuiInventory.class && mc.field_71439_g != null)
        {
            event.setCanceled(true);
            Decimation.mainNetworkChannel.sendToServer(new Message_Corpse(0, -1000));
        }
    }

    /**
     * A right-click within reach of a corpse opens it: the client sends the corpse as it has it,
     * and the server opens the corpse grid unless somebody else is looting it.
     */
    @SubscribeEvent
    public void onPlayerInteract(PlayerInteractEvent event)
    {
        EntityPlayer player = event.entityPlayer;
        if (!event.world.field_72995_K || event.action == PlayerInteractEvent.Action.LEFT_CLICK_BLOCK)
        {
            return;
        }
        for (RagdollCorpse corpse : RagdollCorpse.pcorpseList)
        {
            if (player.func_70092_e(corpse.posX, corpse.posY, corpse.posZ) <= CORPSE_REACH * CORPSE_REACH)
            {
                DeciPlayerData data = DeciPlayerData.get(player);
                data.setOpenCorpse(new InventoryGeneric(corpse.func_70302_i_(), data));
                for (int i = 0; i < corpse.func_70302_i_(); i++)
                {
                    data.getOpenCorpse().func_70299_a(i, ItemStack.func_77944_b(corpse.func_70301_a(i)));
                }
                data.setCorpseID(corpse.uuid);
                Decimation.mainNetworkChannel.sendToServer(new Message_Corpse(0, data.getOpenCorpse(), corpse.uuid));
                event.setCanceled(true);
                return;
            }
        }
    }

    /** The mod's HUD is drawn over the vanilla one, whose health and food it replaces. */
    @SubscribeEvent
    public void onRenderOverlay(RenderGameOverlayEvent.Pre event)
    {
        if (event.type == RenderGameOverlayEvent.ElementType.HEALTH || event.type == RenderGameOverlayEvent.ElementType.FOOD)
        {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onRenderOverlayPost(RenderGameOverlayEvent.Post event)
    {
        if (event.type == RenderGameOverlayEvent.ElementType.ALL && Minecraft.func_71410_x().field_71439_g != null)
        {
            GuiIngameStats.instance().draw();
        }
    }

    @SubscribeEvent
    public void onRenderWorldLast(RenderWorldLastEvent event)
    {
        BulletTracerRenderer.render(event.partialTicks);
        PlacementFlare.render(Variables_Client.flarePlacement);
    }
}
