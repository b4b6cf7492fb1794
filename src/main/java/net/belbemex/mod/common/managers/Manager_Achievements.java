package net.belbemex.mod.common.managers;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.stats.Achievement;
import net.minecraftforge.common.AchievementPage;

/**
 * The mod's achievements (the "achivement" spelling is the one the callers use), on their own
 * achievement page. init() runs after the items, which serve as icons.
 */
public class Manager_Achievements {

	public static Achievement achivementWelcomeToDecimation;
	public static Achievement achivementCondition_Infected;
	public static Achievement achivementTrader_Buy;
	public static Achievement achivementTrader_Sell;

	public static void init() {
		achivementWelcomeToDecimation = new Achievement("achievement.deci.welcome", "deci.welcome", 0, 0, Manager_Items.itemBottleCap, null).func_75987_b().func_75971_g();
		achivementCondition_Infected = new Achievement("achievement.deci.infected", "deci.infected", 2, 0, Manager_Items.itemInfectedFlesh, achivementWelcomeToDecimation).func_75971_g();
		achivementTrader_Buy = new Achievement("achievement.deci.traderBuy", "deci.traderBuy", 0, 2, Manager_Items.itemBottleCap, achivementWelcomeToDecimation).func_75971_g();
		achivementTrader_Sell = new Achievement("achievement.deci.traderSell", "deci.traderSell", 2, 2, Manager_Items.itemBottleCapGold, achivementWelcomeToDecimation).func_75971_g();

		AchievementPage.registerAchievementPage(new AchievementPage("Decimation", achivementWelcomeToDecimation,
				achivementCondition_Infected, achivementTrader_Buy, achivementTrader_Sell));
	}

	/** Grants the achievement to the player (the stat file ignores one already held). */
	public static void tryAchievement(EntityPlayer player, Achievement achievement) {
		player.func_71029_a(achievement);
	}
}
