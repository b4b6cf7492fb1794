/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.entity.AbstractClientPlayer (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/** A player as the client sees it. */
public abstract class AbstractClientPlayer extends EntityPlayer
{
    /** locationCape */
    private ResourceLocation field_110313_e;

    /** getLocationCape */
    public ResourceLocation func_110303_q()
    {
        return field_110313_e;
    }

    /** getLocationSkin(String): where the named player's skin is kept */
    public static ResourceLocation func_110311_f(String name)
    {
        return new ResourceLocation("skins/" + name);
    }

    public AbstractClientPlayer(World world, GameProfile profile)
    {
        super(world, profile);
    }
}
