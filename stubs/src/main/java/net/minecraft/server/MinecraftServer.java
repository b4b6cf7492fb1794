/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.server.MinecraftServer (see README, "Stand-ins"): only the members the project calls.
 * new MinecraftServer() creates the overworld and becomes the running server; tick() runs one server tick.
 */
package net.minecraft.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandManager;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class MinecraftServer implements ICommandSender
{
    private static MinecraftServer mcServer;

    /** worldServers: [0] is the overworld */
    public World[] field_71305_c;
    private final ICommandManager commandManager = new CommandHandler();
    private final ServerConfigurationManager serverConfigManager;
    private int tickCounter;
    private boolean onlineMode = true;
    private String hostname = "";

    public MinecraftServer()
    {
        field_71305_c = new World[] {new World(false)};
        serverConfigManager = new ServerConfigurationManager(this);
        mcServer = this;
    }

    /** getServer: the running server, or null */
    public static MinecraftServer func_71276_C()
    {
        return mcServer;
    }

    /** Logs every player out and stops being the running server. */
    public void stopServer()
    {
        for (Object player : serverConfigManager.field_72404_b.toArray())
        {
            serverConfigManager.logOut((EntityPlayerMP) player);
        }
        if (mcServer == this)
        {
            mcServer = null;
        }
    }

    /** One server tick: ServerTickEvent START, each world (WorldTickEvent START, entities, WorldTickEvent END), ServerTickEvent END. */
    public void tick()
    {
        Side previous = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
        try
        {
            FMLCommonHandler.instance().onServerTick(TickEvent.Phase.START);
            for (World world : field_71305_c)
            {
                FMLCommonHandler.instance().onWorldTick(world, TickEvent.Phase.START);
                world.tick();
                FMLCommonHandler.instance().onWorldTick(world, TickEvent.Phase.END);
            }
            FMLCommonHandler.instance().onServerTick(TickEvent.Phase.END);
            ++tickCounter;
        }
        finally
        {
            FMLCommonHandler.instance().setEffectiveSide(previous);
        }
    }

    /** getTickCounter */
    public int func_71259_af()
    {
        return tickCounter;
    }

    /** getEntityWorld: the overworld */
    public World func_130014_f_()
    {
        return field_71305_c[0];
    }

    /** getConfigurationManager */
    public ServerConfigurationManager func_71203_ab()
    {
        return serverConfigManager;
    }

    /** getCommandManager */
    public ICommandManager func_71187_D()
    {
        return commandManager;
    }

    /** getAllUsernames */
    public String[] func_71213_z()
    {
        return serverConfigManager.func_72369_d();
    }

    /** isServerInOnlineMode */
    public boolean func_71266_T()
    {
        return onlineMode;
    }

    /** getServerHostname */
    public String func_71211_k()
    {
        return hostname;
    }

    private volatile boolean serverRunning = true;

    /** initiateShutdown: the host stops ticking and stops the server */
    public void func_71263_m()
    {
        serverRunning = false;
    }

    /** isServerRunning */
    public boolean func_71278_l()
    {
        return serverRunning;
    }

    public String func_70005_c_()
    {
        return "Server";
    }

    /** the console prints what is sent to it */
    public void func_145747_a(IChatComponent message)
    {
        System.out.println("[Server] " + EnumChatFormatting.func_110646_a(message.func_150260_c()));
    }

    public boolean func_70003_b(int permissionLevel, String command)
    {
        return true;
    }
}
