package net.teldeto.discord.main.servermanager.managementserver.enums;

/**
 * Battlegrounds ranks in promotion order. requiredXP is the battlegrounds XP needed to leave the
 * rank; the last rank can't be left.
 */
public enum EnumBattlegroundsRank {
    NOOB(1000),
    SOLDIER(10000),
    ELITE(Long.MAX_VALUE);

    public final long requiredXP;

    EnumBattlegroundsRank(long givenRequiredXP) {
        this.requiredXP = givenRequiredXP;
    }
}
