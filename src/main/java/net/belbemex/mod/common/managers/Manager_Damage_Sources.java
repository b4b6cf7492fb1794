/*
 * Holds the mod's damage sources as shared static instances. Each is created once, when the class
 * loads, from its name string and then passed through func_76348_h, and the source that call
 * returns is what the field keeps.
 */
package net.belbemex.mod.common.managers;

import net.minecraft.util.DamageSource;

public class Manager_Damage_Sources {

    /**
     * All fifteen fields are built the same way and differ only in the name string passed to the
     * constructor, so that name is what tells them apart.
     */
    public static DamageSource thirstDeci = new DamageSource("thirstDeci").func_76348_h();
    public static DamageSource infectedDeci = new DamageSource("infectedDeci").func_76348_h();
    public static DamageSource bleedingDeci = new DamageSource("bleedingDeci").func_76348_h();
    public static DamageSource irradiatedDeci = new DamageSource("irradiatedDeci").func_76348_h();
    public static DamageSource gunDeci = new DamageSource("gunDeci").func_76348_h();
    public static DamageSource suicideVest = new DamageSource("suicideVest").func_76348_h();
    public static DamageSource despawningEvent = new DamageSource("despawningEvent").func_76348_h();
    public static DamageSource landMine = new DamageSource("landMine").func_76348_h();
    public static DamageSource punjiSticks = new DamageSource("punjiSticks").func_76348_h();
    public static DamageSource barbedWire = new DamageSource("barbedWire").func_76348_h();
    public static DamageSource fuelBurn = new DamageSource("fuelBurn").func_76348_h();
    public static DamageSource tearGas = new DamageSource("tearGas").func_76348_h();
    public static DamageSource propellerTrap = new DamageSource("propellerTrap").func_76348_h();
    public static DamageSource turret = new DamageSource("turret").func_76348_h();
    public static DamageSource bandit = new DamageSource("bandit").func_76348_h();

}
