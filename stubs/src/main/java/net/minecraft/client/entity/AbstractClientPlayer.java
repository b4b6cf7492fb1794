/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.entity.AbstractClientPlayer (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.entity;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/** A player as the client sees it. */
public abstract class AbstractClientPlayer extends EntityPlayer
{
    public AbstractClientPlayer(World world, GameProfile profile)
    {
        super(world, profile);
    }
}
