package net.belbemex.mod.common.enums;

/**
 * Team a trader belongs to. Traders without a team have none set.
 */
public enum EnumTraderTeam {
    BANDIT
}
