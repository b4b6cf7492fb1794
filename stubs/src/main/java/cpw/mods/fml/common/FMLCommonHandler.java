/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.FMLCommonHandler (see README, "Stand-ins"): only the members the project calls.
 * Its sided delegate says whether a client is present: see setSidedDelegate.
 */
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class FMLCommonHandler
{
    /** The dedicated server's delegate: no client in this JVM. */
    private static final IFMLSidedHandler SERVER_DELEGATE = new IFMLSidedHandler()
    {
        public Side getSide()
        {
            return Side.SERVER;
        }

        public MinecraftServer getServer()
        {
            return MinecraftServer.func_71276_C();
        }

        public void showGuiScreen(Object clientGuiElement)
        {
        }

        public EntityPlayer getClientPlayerEntity()
        {
            return null;
        }
    };

    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    private final EventBus eventBus = new EventBus();
    private volatile IFMLSidedHandler sidedDelegate = SERVER_DELEGATE;
    private final ThreadLocal<Side> effectiveSide = new ThreadLocal<Side>();

    public static FMLCommonHandler instance()
    {
        return INSTANCE;
    }

    /** FML's own event bus (ticks, logins, respawns). */
    public EventBus bus()
    {
        return eventBus;
    }

    public IFMLSidedHandler getSidedDelegate()
    {
        return sidedDelegate;
    }

    /**
     * The stand-in client calls this with a delegate whose getSide() is CLIENT to say that a client is present
     * (messages to the client side are then delivered); null restores the dedicated-server delegate.
     */
    public void setSidedDelegate(IFMLSidedHandler delegate)
    {
        sidedDelegate = delegate == null ? SERVER_DELEGATE : delegate;
    }

    public boolean isClientPresent()
    {
        return sidedDelegate.getSide() == Side.CLIENT;
    }

    public Side getSide()
    {
        return sidedDelegate.getSide();
    }

    /** SERVER while server code runs (ticks, commands, server-bound messages), CLIENT while client-bound messages are handled. */
    public Side getEffectiveSide()
    {
        Side side = effectiveSide.get();
        return side != null ? side : getSide();
    }

    /** Sets this thread's effective side and returns the previous setting (null = none) to restore afterwards. */
    public Side setEffectiveSide(Side side)
    {
        Side previous = effectiveSide.get();
        effectiveSide.set(side);
        return previous;
    }

    public void showGuiScreen(Object clientGuiElement)
    {
        sidedDelegate.showGuiScreen(clientGuiElement);
    }

    public void onServerTick(TickEvent.Phase phase)
    {
        eventBus.post(new TickEvent.ServerTickEvent(phase));
    }

    public void onWorldTick(World world, TickEvent.Phase phase)
    {
        eventBus.post(new TickEvent.WorldTickEvent(phase, world));
    }

    public void onPlayerTick(EntityPlayer player, TickEvent.Phase phase)
    {
        eventBus.post(new TickEvent.PlayerTickEvent(phase, player));
    }

    public void firePlayerLoggedIn(EntityPlayer player)
    {
        eventBus.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public void firePlayerLoggedOut(EntityPlayer player)
    {
        eventBus.post(new PlayerEvent.PlayerLoggedOutEvent(player));
    }

    public void firePlayerRespawnEvent(EntityPlayer player)
    {
        eventBus.post(new PlayerEvent.PlayerRespawnEvent(player));
    }
}
