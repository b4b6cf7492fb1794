package net.belbemex.mod.client.particle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.EntityFX;
import net.minecraft.world.World;

/**
 * Spawns a particle by name on the client: the mod's own smoke particles (a fire's smoke is the
 * rocket trail's), or a vanilla particle for any other name ("ExplosionFlash" is vanilla's big
 * explosion flash).
 */
public class ParticleEffects
{
    public static void spawnParticle(String name, double x, double y, double z, double motionX, double motionY, double motionZ)
    {
        Minecraft mc = Minecraft.func_71410_x();
        World world = mc.field_71441_e;
        if (world == null)
        {
            return;
        }
        EntityFX particle;
        switch (name)
        {
            case "ExplosionSmoke":
                particle = new ParticleExplosionSmoke(world, x, y, z);
                break;
            case "MuzzleSmoke":
                particle = new ParticleMuzzleSmoke(world, x, y, z);
                break;
            case "FireSmoke":
                particle = new ParticleRocketSmoke(world, x, y, z);
                break;
            case "ExplosionFlash":
                world.func_72869_a("hugeexplosion", x, y, z, motionX, motionY, motionZ);
                return;
            default:
                world.func_72869_a(name, x, y, z, motionX, motionY, motionZ);
                return;
        }
        particle.field_70159_w = motionX;
        particle.field_70181_x = motionY;
        particle.field_70179_y = motionZ;
        mc.field_71452_i.func_78873_a(particle);
    }
}
