/*
 * Declares one integer game-rule key, sunlightZombieSpreadChance, in the MOBS category, built with
 * the value 65 and kept in a static constant.
 */
package net.vallatec.magitech.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MagitechModGameRules {
	public static final GameRules.Key<GameRules.IntegerValue> SUNLIGHT_ZOMBIE_SPREAD_CHANCE = GameRules.m_46189_("sunlightZombieSpreadChance", GameRules.Category.MOBS, GameRules.IntegerValue.m_46312_(65));
}
