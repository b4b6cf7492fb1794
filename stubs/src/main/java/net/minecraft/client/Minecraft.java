/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.Minecraft (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client;

import com.mojang.authlib.minecraft.MinecraftSessionService;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Session;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/**
 * The game client, without a window. A test creates it with new Minecraft(session), which makes it
 * the instance func_71410_x returns and marks a client as present for FML (messages to the client
 * side are then delivered). func_71403_a(new WorldClient()) loads a world and creates the player;
 * func_147108_a opens a screen; func_71407_l runs one client tick; func_147121_ag is a right-click.
 */
public class Minecraft
{
    private static Minecraft theMinecraft;

    public EntityClientPlayerMP field_71439_g;
    public WorldClient field_71441_e;
    public GameSettings field_71474_y = new GameSettings();
    public FontRenderer field_71466_p = new FontRenderer();
    public TextureManager field_71446_o = new TextureManager();
    public EntityRenderer field_71460_t = new EntityRenderer();
    public EffectRenderer field_71452_i = new EffectRenderer();
    public GuiScreen field_71462_r;
    public EntityLivingBase field_71451_h;
    public MovingObjectPosition field_71476_x;
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public volatile boolean field_71425_J = true;

    private final Session session;
    private final MinecraftSessionService sessionService = new MinecraftSessionService();
    private final SoundHandler soundHandler = new SoundHandler();

    public Minecraft(Session session)
    {
        this.session = session;
        theMinecraft = this;
        FMLClientHandler.instance().beginMinecraftLoading(this);
    }

    /** getMinecraft */
    public static Minecraft func_71410_x()
    {
        return theMinecraft;
    }

    /** isGuiEnabled */
    public static boolean func_71382_s()
    {
        return theMinecraft == null || !theMinecraft.field_71474_y.field_74319_N;
    }

    /**
     * displayGuiScreen: posts GuiOpenEvent, closes the old screen and sets up the new one. With no
     * world loaded, null means the main menu.
     */
    public void func_147108_a(GuiScreen screen)
    {
        if (screen == null && field_71441_e == null)
        {
            screen = new GuiMainMenu();
        }
        GuiOpenEvent event = new GuiOpenEvent(screen);
        if (MinecraftForge.EVENT_BUS.post(event))
        {
            return;
        }
        screen = event.gui;
        if (field_71462_r != null && screen != field_71462_r)
        {
            field_71462_r.func_146281_b();
        }
        field_71462_r = screen;
        if (screen != null)
        {
            ScaledResolution resolution = new ScaledResolution(this, field_71443_c, field_71440_d);
            screen.func_146280_a(this, resolution.func_78326_a(), resolution.func_78328_b());
        }
    }

    /**
     * runTick: the client tick. Between ClientTickEvent START and END (on FML's bus) it updates the
     * open screen, ticks the loaded world (its entities, the player among them) and the particles.
     */
    public void func_71407_l()
    {
        Side previous = FMLCommonHandler.instance().setEffectiveSide(Side.CLIENT);
        try
        {
            FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            if (field_71462_r != null)
            {
                field_71462_r.func_73876_c();
            }
            if (field_71441_e != null)
            {
                field_71441_e.tick();
                field_71452_i.func_78868_a();
            }
            FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
        finally
        {
            FMLCommonHandler.instance().setEffectiveSide(previous);
        }
    }

    /**
     * loadWorld: with a world, creates the player from the session and spawns it there; null
     * unloads the world and the player.
     */
    public void func_71403_a(WorldClient world)
    {
        field_71441_e = world;
        if (world == null)
        {
            field_71439_g = null;
            field_71451_h = null;
            return;
        }
        field_71439_g = new EntityClientPlayerMP(world, session);
        world.func_72838_d(field_71439_g);
        field_71451_h = field_71439_g;
    }

    /** rightClickMouse: a right-click at nothing the game handles itself posts PlayerInteractEvent RIGHT_CLICK_AIR on the client. */
    public void func_147121_ag()
    {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(field_71439_g, PlayerInteractEvent.Action.RIGHT_CLICK_AIR, 0, 0, 0, -1, field_71441_e));
    }

    /** shutdown */
    public void func_71400_g()
    {
        field_71425_J = false;
    }

    /** isSingleplayer: no integrated server runs in the stand-in. */
    public boolean func_71356_B()
    {
        return false;
    }

    /** getSession */
    public Session func_110432_I()
    {
        return session;
    }

    /** getSessionService: the sign-in service's session server */
    public MinecraftSessionService func_152347_ac()
    {
        return sessionService;
    }

    /** getSoundHandler */
    public SoundHandler func_147118_V()
    {
        return soundHandler;
    }

    /** getTextureManager */
    public TextureManager func_110434_K()
    {
        return field_71446_o;
    }
}
