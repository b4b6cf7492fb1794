/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.network.NetHandlerPlayServer (see README, "Stand-ins"): only the members the project calls.
 * handleChat(line) is what a player typing a chat line does: a line starting with / runs as a command, any other goes through Forge's ServerChatEvent to every player.
 */
package net.minecraft.network;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentTranslation;
import net.minecraft.util.EnumChatFormatting;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;

public class NetHandlerPlayServer implements INetHandler
{
    /** netManager */
    public final NetworkManager field_147371_a;
    /** playerEntity */
    public EntityPlayerMP field_147369_b;
    private final MinecraftServer serverController;

    public NetHandlerPlayServer(MinecraftServer server, NetworkManager netManager, EntityPlayerMP player)
    {
        this.serverController = server;
        this.field_147371_a = netManager;
        this.field_147369_b = player;
        player.field_71135_a = this;
    }

    /** kickPlayerFromServer: logs the player out with the reason */
    public void func_147360_c(String reason)
    {
        System.out.println("Kicked " + field_147369_b.func_70005_c_() + ": " + EnumChatFormatting.func_110646_a(reason));
        field_147371_a.closeChannel();
        serverController.func_71203_ab().logOut(field_147369_b);
    }

    /** The player typed a chat line. */
    public void handleChat(String line)
    {
        Side previous = FMLCommonHandler.instance().setEffectiveSide(Side.SERVER);
        try
        {
            line = line.trim();
            if (line.startsWith("/"))
            {
                serverController.func_71187_D().func_71556_a(field_147369_b, line);
                return;
            }
            ServerChatEvent event = new ServerChatEvent(field_147369_b, line,
                    new ChatComponentTranslation("<%s> %s", field_147369_b.getDisplayName(), line));
            if (!MinecraftForge.EVENT_BUS.post(event) && event.component != null)
            {
                serverController.func_71203_ab().func_148539_a(event.component);
            }
        }
        finally
        {
            FMLCommonHandler.instance().setEffectiveSide(previous);
        }
    }
}
