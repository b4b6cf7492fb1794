/*
 * Lists gun categories, and each constant holds a display label that inEnglish() returns; for
 * example, smg gives "SMG" and mg gives "Machine Gun".
 */
package net.belbemex.mod.common.item.weapon.firearm;

public enum EnumGunType {

    pistol("Pistol"),
    revolver("Revolver"),
    rifle("Rifle"),
    smg("SMG"),
    lmg("LMG"),
    shotgun("Shotgun"),
    mg("Machine Gun"),
    rocket("Rocket"),
    flamethrower("Flame Thrower"),
    crossbow("Crossbow");

    private String inEnglish;

    EnumGunType(String givenEnglish) {
        inEnglish = givenEnglish;
    }

    public String inEnglish() {
        return inEnglish;
    }
}
