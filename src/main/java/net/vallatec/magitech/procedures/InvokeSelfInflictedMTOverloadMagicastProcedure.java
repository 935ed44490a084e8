/*
 * Applies the mod's MT_OVERLOAD effect to the entity itself when element is "MT Overload". The
 * amplifier and duration come from a fixed table keyed by tiering. The effect is added only when
 * world.m_5776_() and the entity's own level's m_5776_() are both false.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class InvokeSelfInflictedMTOverloadMagicastProcedure {
	public static void execute(LevelAccessor world, Entity entity, String element, String tiering) {
		if (entity == null || element == null || tiering == null)
			return;
		double level = 0;
		double duration = 0;
		if (element.equals("MT Overload")) {
			// Durations are in ticks and levels are zero-based amplifiers, so "Fast" gives
			// amplifier 4 for 100 ticks. An unmatched tiering leaves both values at 0, and the
			// effect is still added.
			if (tiering.equals("Lesser")) {
				level = 0;
				duration = 200;
			} else if (tiering.equals("Fast")) {
				level = 4;
				duration = 100;
			} else if (tiering.equals("Average")) {
				level = 2;
				duration = 200;
			} else if (tiering.equals("Greater")) {
				level = 4;
				duration = 400;
			}
			if (!world.m_5776_()) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.MT_OVERLOAD.get(), (int) duration, (int) level, (false), (false)));
			}
		}
	}
}
