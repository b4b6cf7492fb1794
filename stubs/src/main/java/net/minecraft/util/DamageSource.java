/*
 * Stand-in for Minecraft 1.7.10's net.minecraft.util.DamageSource (see README, "Stand-ins"): only the members the project calls.
 * The (String) constructor and setDamageBypassesArmor are public here: the project calls them from outside.
 */
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource
{
    public static DamageSource field_76372_a = new DamageSource("inFire");
    public static DamageSource field_76370_b = new DamageSource("onFire");
    public static DamageSource field_76371_c = new DamageSource("lava");
    public static DamageSource field_76368_d = new DamageSource("inWall").func_76348_h();
    public static DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
    public static DamageSource field_76366_f = new DamageSource("starve").func_76348_h();
    public static DamageSource field_76367_g = new DamageSource("cactus");
    public static DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
    public static DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h();
    public static DamageSource field_76377_j = new DamageSource("generic").func_76348_h();
    public static DamageSource field_76376_m = new DamageSource("magic").func_76348_h();

    /** damageType */
    public final String field_76373_n;
    private boolean isUnblockable;
    private boolean explosion;
    private boolean projectile;

    public DamageSource(String damageType)
    {
        this.field_76373_n = damageType;
    }

    /** causeMobDamage */
    public static DamageSource func_76358_a(EntityLivingBase mob)
    {
        return new EntityDamageSource("mob", mob);
    }

    /** causePlayerDamage */
    public static DamageSource func_76365_a(EntityPlayer player)
    {
        return new EntityDamageSource("player", player);
    }

    /** causeThrownDamage: the thrown entity, thrown by the indirect one */
    public static DamageSource func_76356_a(Entity thrown, Entity thrower)
    {
        return new EntityDamageSourceIndirect("thrown", thrown, thrower).func_76349_b();
    }

    /** The damage of an explosion caused by the given entity (or none). */
    public static DamageSource setExplosionSource(Entity exploder)
    {
        DamageSource source = exploder != null ? new EntityDamageSource("explosion.player", exploder) : new DamageSource("explosion");
        source.explosion = true;
        return source;
    }

    /** setDamageBypassesArmor */
    public DamageSource func_76348_h()
    {
        isUnblockable = true;
        return this;
    }

    /** setProjectile */
    public DamageSource func_76349_b()
    {
        projectile = true;
        return this;
    }

    /** isProjectile */
    public boolean func_76352_a()
    {
        return projectile;
    }

    /** isExplosion */
    public boolean func_94541_c()
    {
        return explosion;
    }

    /** isUnblockable */
    public boolean func_76363_c()
    {
        return isUnblockable;
    }

    /** getDamageType */
    public String func_76355_l()
    {
        return field_76373_n;
    }

    /** getSourceOfDamage: the entity that directly dealt the damage (e.g. the arrow) */
    public Entity func_76364_f()
    {
        return func_76346_g();
    }

    /** getEntity: the entity responsible (e.g. the archer) */
    public Entity func_76346_g()
    {
        return null;
    }

    @Override
    public String toString()
    {
        return "DamageSource(" + field_76373_n + ")";
    }
}
