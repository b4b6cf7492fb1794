/*
 * Stand-in for Mojang authlib's com.mojang.authlib.minecraft.MinecraftSessionService (see README,
 * "Stand-ins"): the sign-in service's session server, which can't be reached from here. It refuses
 * every session; a test may let it accept for its own case with accept = true.
 */
package com.mojang.authlib.minecraft;

import com.mojang.authlib.GameProfile;

public class MinecraftSessionService
{
    /** What the service answers; false (refuse) unless a test sets it. */
    public static volatile boolean accept = false;

    /** joinServer: succeeds only when the service accepts the profile's token. */
    public void joinServer(GameProfile profile, String authenticationToken, String serverId) throws Exception
    {
        if (!accept)
        {
            throw new Exception("The sign-in service refused the session (it can't be reached here)");
        }
    }
}
