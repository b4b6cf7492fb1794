/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.entity.EntityClientPlayerMP (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.entity;

import net.minecraft.stats.StatFileWriter;
import net.minecraft.util.Session;
import net.minecraft.world.World;

/** The client's own player in a world (Minecraft.field_71439_g); made by Minecraft.func_71403_a. */
public class EntityClientPlayerMP extends EntityPlayerSP
{
    public EntityClientPlayerMP(World world, Session session)
    {
        super(world, session);
    }

    /** getStatFileWriter */
    public StatFileWriter func_146107_m()
    {
        return getStatFile();
    }
}
