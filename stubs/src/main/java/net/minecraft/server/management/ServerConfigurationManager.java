/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.server.management.ServerConfigurationManager (see README, "Stand-ins"): only the members the project calls.
 * logIn/logOut/respawnPlayer do what a connecting, leaving or respawning client would make the server do.
 */
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;
import cpw.mods.fml.common.FMLCommonHandler;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChunkCoordinates;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class ServerConfigurationManager
{
    private final MinecraftServer mcServer;
    /** playerEntityList: the logged-in players */
    public final List field_72404_b = new ArrayList();
    private final UserListOps ops = new UserListOps();

    public ServerConfigurationManager(MinecraftServer server)
    {
        this.mcServer = server;
    }

    /** Logs a player in to the overworld (offline-mode UUID from the name); fires FML's PlayerLoggedInEvent. */
    public EntityPlayerMP logIn(String name)
    {
        return logIn(name, new NetworkManager());
    }

    public EntityPlayerMP logIn(String name, NetworkManager connection)
    {
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        World world = mcServer.func_130014_f_();
        EntityPlayerMP player = new EntityPlayerMP(mcServer, world, profile);
        new NetHandlerPlayServer(mcServer, connection, player);
        field_72404_b.add(player);
        world.func_72838_d(player);
        FMLCommonHandler.instance().firePlayerLoggedIn(player);
        return player;
    }

    /** Fires FML's PlayerLoggedOutEvent and removes the player. */
    public void logOut(EntityPlayerMP player)
    {
        if (!field_72404_b.contains(player))
        {
            return;
        }
        // Nothing is saved here, while Minecraft writes the player's data to disk as they leave.
        FMLCommonHandler.instance().firePlayerLoggedOut(player);
        player.field_70170_p.func_72900_e(player);
        field_72404_b.remove(player);
    }

    /** Replaces the player by a new entity at the spawn point (PlayerEvent.Clone, then FML's PlayerRespawnEvent). */
    public EntityPlayerMP respawnPlayer(EntityPlayerMP old, boolean wasDeath)
    {
        World world = mcServer.func_130014_f_();
        old.field_70170_p.func_72900_e(old);
        EntityPlayerMP player = new EntityPlayerMP(mcServer, world, old.func_146103_bH());
        player.field_71135_a = old.field_71135_a;
        player.field_71135_a.field_147369_b = player;
        player.func_145769_d(old.func_145782_y());
        player.func_71049_a(old, !wasDeath);
        ChunkCoordinates spawn = world.func_72861_E();
        // The player always lands one block above the world spawn, with no bed spawn and no upward
        // search for free space as Minecraft does.
        player.func_70012_b(spawn.field_71574_a + 0.5D, spawn.field_71572_b + 1, spawn.field_71573_c + 0.5D, 0.0F, 0.0F);
        field_72404_b.set(field_72404_b.indexOf(old), player);
        world.func_72838_d(player);
        FMLCommonHandler.instance().firePlayerRespawnEvent(player);
        return player;
    }

    /** sendChatMsg: to every player */
    public void func_148539_a(IChatComponent message)
    {
        // Only players receive the message; Minecraft also prints it to the server console.
        for (Object player : new ArrayList(field_72404_b))
        {
            ((EntityPlayerMP) player).func_145747_a(message);
        }
    }

    /** getPlayerForUsername (case-insensitive) */
    public EntityPlayerMP func_152612_a(String name)
    {
        for (Object o : field_72404_b)
        {
            EntityPlayerMP player = (EntityPlayerMP) o;
            if (player.func_70005_c_().equalsIgnoreCase(name))
            {
                return player;
            }
        }
        return null;
    }

    /** getAllUsernames */
    public String[] func_72369_d()
    {
        String[] names = new String[field_72404_b.size()];
        for (int i = 0; i < names.length; ++i)
        {
            names[i] = ((EntityPlayerMP) field_72404_b.get(i)).func_70005_c_();
        }
        return names;
    }

    /** getOppedPlayers */
    public UserListOps func_152603_m()
    {
        return ops;
    }

    public void addOp(GameProfile profile)
    {
        ops.addOp(profile);
    }

    public boolean isOp(GameProfile profile)
    {
        // Operators are matched by name here, while Minecraft's list is keyed by the profile's
        // UUID.
        return ops.func_152700_a(profile.getName()) != null;
    }
}
