/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.server.management.UserListOps (see README, "Stand-ins"): only the members the project calls.
 * Operators by name (case-insensitive).
 */
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class UserListOps
{
    private final Map<String, GameProfile> ops = new LinkedHashMap<String, GameProfile>();

    /** the operator's profile by name, or null */
    public GameProfile func_152700_a(String name)
    {
        return name == null ? null : ops.get(name.toLowerCase(Locale.ROOT));
    }

    public void addOp(GameProfile profile)
    {
        ops.put(profile.getName().toLowerCase(Locale.ROOT), profile);
    }
}
