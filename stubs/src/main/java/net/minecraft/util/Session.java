/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.util.Session (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.util;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

/** The signed-in user of the client: name and id (a UUID, with or without dashes). */
public class Session
{
    private final String username;
    private final String playerID;
    private final String token;

    public Session(String username, String playerID, String token, String type)
    {
        this.username = username;
        this.playerID = playerID;
        this.token = token;
    }

    /** getToken: the access token the sign-in service issued */
    public String func_148254_d()
    {
        return token;
    }

    /** getUsername */
    public String func_111285_a()
    {
        return username;
    }

    /** getPlayerID */
    public String func_148255_b()
    {
        return playerID;
    }

    /** getProfile */
    public GameProfile func_148256_e()
    {
        String id = playerID.indexOf('-') < 0 && playerID.length() == 32
                ? playerID.replaceFirst("(.{8})(.{4})(.{4})(.{4})(.{12})", "$1-$2-$3-$4-$5") : playerID;
        return new GameProfile(UUID.fromString(id), username);
    }
}
