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
    public static DamageSource field_76370_b = new DamageSource("onFire");
    public static DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
    public static DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
    public static DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h();
    public static DamageSource field_76377_j = new DamageSource("generic").func_76348_h();

    /** damageType */
    public final String field_76373_n;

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

    /** The damage of an explosion caused by the given entity (or none). */
    public static DamageSource setExplosionSource(Entity exploder)
    {
        return exploder != null ? new EntityDamageSource("explosion.player", exploder) : new DamageSource("explosion");
    }

    /** setDamageBypassesArmor */
    public DamageSource func_76348_h()
    {
        return this;
    }

    /** setProjectile */
    public DamageSource func_76349_b()
    {
        return this;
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
