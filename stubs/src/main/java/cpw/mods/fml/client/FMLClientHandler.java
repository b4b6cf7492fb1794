/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.client.FMLClientHandler (see README, "Stand-ins"): only the members the project calls.
 */
package cpw.mods.fml.client;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.IFMLSidedHandler;
import cpw.mods.fml.relauncher.Side;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;

/**
 * FML's client half. Creating a Minecraft installs it as FMLCommonHandler's sided delegate: from
 * then on a client is present in this JVM, and messages sent to the client side reach it.
 */
public class FMLClientHandler implements IFMLSidedHandler
{
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();

    private Minecraft client;

    public static FMLClientHandler instance()
    {
        return INSTANCE;
    }

    /** Called by the Minecraft constructor. */
    public void beginMinecraftLoading(Minecraft minecraft)
    {
        client = minecraft;
        FMLCommonHandler.instance().setSidedDelegate(this);
    }

    public Side getSide()
    {
        return Side.CLIENT;
    }

    public MinecraftServer getServer()
    {
        return MinecraftServer.func_71276_C();
    }

    public void showGuiScreen(Object clientGuiElement)
    {
        client.func_147108_a((GuiScreen) clientGuiElement);
    }

    public EntityPlayer getClientPlayerEntity()
    {
        return client.field_71439_g;
    }
}
