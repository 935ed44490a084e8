/*
 * When element is Regeneration, applies the mod's MAGICAST_REGENERATION effect to a living struck
 * entity, with amplifier and duration taken from tiering; non-living entities are left alone.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class InflictProjectileMagicastRegenerationProcedure {
	public static void execute(LevelAccessor world, Entity entity, String element, String tiering) {
		if (entity == null || element == null || tiering == null)
			return;
		double level = 0;
		double duration = 0;
		if (element.equals("Regeneration")) {
			// Fast is the strongest and shortest, with amplifier 2 for 20 ticks, and Greater keeps
			// that amplifier for 100 ticks; an unknown tiering adds the effect with duration and
			// amplifier both 0.
			if (tiering.equals("Lesser")) {
				level = 0;
				duration = 60;
			} else if (tiering.equals("Fast")) {
				level = 2;
				duration = 20;
			} else if (tiering.equals("Average")) {
				level = 1;
				duration = 60;
			} else if (tiering.equals("Greater")) {
				level = 2;
				duration = 100;
			}
			// The two false flags set ambient and visible on MobEffectInstance.
			if (!world.m_5776_() && entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.MAGICAST_REGENERATION.get(), (int) duration,
						(int) level, false, false));
		}
	}
}
