/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.entity.EntityPlayerSP (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.entity;

import net.minecraft.util.Session;
import net.minecraft.world.World;

/** The client's own player, named and identified by the session. */
public class EntityPlayerSP extends AbstractClientPlayer
{
    public EntityPlayerSP(World world, Session session)
    {
        super(world, session.func_148256_e());
    }
}
