/*
 * Applies the Anti-Magi mob effect to a living entity, with a level and duration chosen by tier.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class InflictProjectileMagicastAntiMagiProcedure {
	public static void execute(LevelAccessor world, Entity entity, String element, String tiering) {
		if (entity == null || element == null || tiering == null) {
			return;
		}
		double duration = 0;
		double potionLevel = 0;
		// Other elements do nothing; an unrecognised tier keeps duration and level at 0 and still
		// applies the effect with zero duration.
		if (element.equals("Anti-Magi")) {
			if (tiering.equals("Lesser")) {
				// The levels are amplifiers, so 0 is the first level; "Fast" gives amplifier 3 for
				// 50 ticks, stronger than "Average" but half as long.
				potionLevel = 0;
				duration = 100;
			} else if (tiering.equals("Fast")) {
				potionLevel = 3;
				duration = 50;
			} else if (tiering.equals("Average")) {
				potionLevel = 1;
				duration = 100;
			} else if (tiering.equals("Greater")) {
				potionLevel = 3;
				duration = 200;
			}
			if (!world.m_5776_() && entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.ANTI_MAGI.get(), (int) duration, (int) potionLevel, false, false));
		}
	}
}
