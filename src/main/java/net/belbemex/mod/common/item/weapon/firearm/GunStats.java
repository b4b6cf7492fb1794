package net.belbemex.mod.common.item.weapon.firearm;

/**
 * The handling of one gun model, shared by all its stacks. A stack's "mode" tag indexes both
 * fireModes and delay, so the two arrays have the same length.
 */
public class GunStats {

    public enum FireModes {
        single,
        auto,
        burst,
        pump
    }

    public FireModes[] fireModes;
    /** Ticks between shots, per fire mode. */
    public int[] delay;
    /** Damage of one projectile (each pellet of a shotgun round). */
    public float damage;
    /** Spread: each shot strays up to accuracy / 10 degrees in pitch and in yaw. */
    public float accuracy;
    /** Degrees the view kicks up per shot. */
    public float vertRecoil;
    /** Degrees the view kicks sideways per shot, to a random side. */
    public float horiRecoil;
    /** An open-bolt gun keeps no round chambered when its magazine is taken out. */
    public boolean openBolt;

    public GunStats(float damage, float accuracy, float vertRecoil, float horiRecoil, boolean openBolt, FireModes[] fireModes, int... delay) {
        this.damage = damage;
        this.accuracy = accuracy;
        this.vertRecoil = vertRecoil;
        this.horiRecoil = horiRecoil;
        this.openBolt = openBolt;
        this.fireModes = fireModes;
        this.delay = delay;
    }
}
