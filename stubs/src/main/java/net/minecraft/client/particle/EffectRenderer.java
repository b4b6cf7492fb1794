/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.client.particle.EffectRenderer (see README, "Stand-ins"): only the members the project calls.
 */
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

/** Holds the particles added: each client tick updates them and drops the dead ones. Nothing is drawn. */
public class EffectRenderer
{
    public final List<EntityFX> particles = new ArrayList<EntityFX>();

    /** addEffect */
    public void func_78873_a(EntityFX particle)
    {
        particles.add(particle);
    }

    /** updateEffects */
    public void func_78868_a()
    {
        for (EntityFX particle : new ArrayList<EntityFX>(particles))
        {
            particle.func_70071_h_();
            if (particle.field_70128_L)
            {
                particles.remove(particle);
            }
        }
    }
}
