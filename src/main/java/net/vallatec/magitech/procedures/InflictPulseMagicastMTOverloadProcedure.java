/*
 * When element is MT Overload, applies MT_OVERLOAD to a living entity hit by the pulse. The
 * amplifiers match the projectile variant, but the durations are longer.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class InflictPulseMagicastMTOverloadProcedure {
	public static void execute(LevelAccessor world, Entity entity, String element, String tiering) {
		if (entity == null || element == null || tiering == null)
			return;
		double level = 0;
		double duration = 0;
		if (element.equals("MT Overload")) {
			// Durations are 200, 100, 200 and 400 ticks from Lesser to Greater, each a quarter
			// longer than the projectile's 160, 80, 160 and 320; amplifier 4 means level V.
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
			// The trailing false flags are the ambient and visible arguments of MobEffectInstance;
			// non-living entities fall through.
			if (!world.m_5776_() && entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.MT_OVERLOAD.get(), (int) duration,
						(int) level, false, false));
		}
	}
}
