/*
 * Applies the vanilla MobEffects.f_19614_ effect to a living entity hit by a pulse cast whose type
 * is "Poison". The tier name picks the amplifier and the duration. Any other type does nothing.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class InflictPulseMagicastPoisonProcedure {
	public static void execute(LevelAccessor world, Entity entity, String type, String tiering) {
		if (entity == null || type == null || tiering == null)
			return;
		// Both values are kept as doubles and cast to int in the MobEffectInstance call. The
		// amplifier is zero-based, so "Greater" (4 for 200 ticks) gives a level five effect.
		double potionLevel = 0;
		double potionDuration = 0;
		if (type.equals("Poison")) {
			if (tiering.equals("Lesser")) {
				potionLevel = 1;
				potionDuration = 100;
			} else if (tiering.equals("Fast")) {
				potionLevel = 4;
				potionDuration = 75;
			} else if (tiering.equals("Average")) {
				potionLevel = 2;
				potionDuration = 100;
			} else if (tiering.equals("Greater")) {
				potionLevel = 4;
				potionDuration = 200;
			}
			if (!world.m_5776_()) {
				// The effect is only added when both the passed world and the entity's own m_9236_
				// level return false from m_5776_.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, (int) potionDuration, (int) potionLevel));
			}
		}
	}
}
