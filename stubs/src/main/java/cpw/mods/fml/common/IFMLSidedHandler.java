/*
 * Stand-in for Forge Mod Loader (FML)'s cpw.mods.fml.common.IFMLSidedHandler (see README, "Stand-ins"): only the members the project calls.
 * The side-specific half of FML. The stand-in client installs its own with FMLCommonHandler.instance().setSidedDelegate(..).
 */
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;

public interface IFMLSidedHandler
{
    /** The physical side: CLIENT when a game client runs in this JVM. */
    Side getSide();

    MinecraftServer getServer();

    /** Shows a GUI returned by an IGuiHandler's getClientGuiElement. */
    void showGuiScreen(Object clientGuiElement);

    /** The client's own player, or null (always null on a dedicated server). */
    EntityPlayer getClientPlayerEntity();
}
