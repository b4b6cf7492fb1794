package net.belbemex.mod.common.enums;

/**
 * Kinds of infected. COMMON is the default; MILITARY wears marine armour and has its own sounds.
 */
public enum EnumInfectedType {
    COMMON,
    MILITARY
}
