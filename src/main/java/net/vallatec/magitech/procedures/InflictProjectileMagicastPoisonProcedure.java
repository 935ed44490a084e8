/*
 * When element is Poison, gives a living struck entity the vanilla MobEffects.f_19614_ effect,
 * with amplifier and duration chosen from tiering.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class InflictProjectileMagicastPoisonProcedure {
	public static void execute(LevelAccessor world, Entity entity, String element, String tiering) {
		if (entity == null || element == null || tiering == null)
			return;
		double level = 0;
		double duration = 0;
		if (element.equals("Poison")) {
			// Fast gives amplifier 3 for 75 ticks against Lesser's 1 for 100; Greater keeps
			// amplifier 3 but lasts 200 ticks.
			if (tiering.equals("Lesser")) {
				level = 1;
				duration = 100;
			} else if (tiering.equals("Fast")) {
				level = 3;
				duration = 75;
			} else if (tiering.equals("Average")) {
				level = 2;
				duration = 100;
			} else if (tiering.equals("Greater")) {
				level = 3;
				duration = 200;
			}
			// This call uses the three-argument constructor, unlike the mod effects, so ambient
			// and visible keep their defaults.
			if (!world.m_5776_() && entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, (int) duration, (int) level));
		}
	}
}
