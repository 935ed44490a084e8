/*
 * Puts MobEffects.f_19614_ on the entity itself when element is "Poison". The amplifier and tick
 * duration come from the tiering table. The effect is added only when neither world.m_5776_() nor
 * the entity level's m_5776_() is true.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class InvokeSelfInflictedPoisonMagicastProcedure {
	public static void execute(LevelAccessor world, Entity entity, String element, String tiering) {
		if (entity == null || element == null || tiering == null)
			return;
		double level = 0;
		double duration = 0;
		if (element.equals("Poison")) {
			if (tiering.equals("Lesser")) {
				level = 1;
				duration = 100;
			} else if (tiering.equals("Fast")) {
				level = 4;
				duration = 75;
			} else if (tiering.equals("Average")) {
				level = 2;
				duration = 100;
			} else if (tiering.equals("Greater")) {
				level = 4;
				duration = 200;
			}
			if (!world.m_5776_()) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, (int) duration, (int) level));
			}
		}
	}
}
