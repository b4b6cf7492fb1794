package net.belbemex.mod.client.managers;

import java.util.UUID;

import net.belbemex.mod.Decimation;
import net.minecraft.client.Minecraft;
import net.minecraft.util.Session;

/**
 * Checks the game session with the sign-in service: a session whose profile can join a server
 * there is valid. Anything else (refused, service down, no session) counts as invalid.
 */
public class Manager_Authentication
{
    public static boolean isSessionValid()
    {
        Minecraft mc = Minecraft.func_71410_x();
        Session session = mc.func_110432_I();
        try
        {
            // A fresh server id: the join only proves the session, it names no real server.
            mc.func_152347_ac().joinServer(session.func_148256_e(), session.func_148254_d(), UUID.randomUUID().toString());
            return true;
        }
        catch (Exception e)
        {
            Decimation.log.warn("Session check failed: " + e.getMessage());
            return false;
        }
    }
}
