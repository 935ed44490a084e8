/*
 * Grants the mod's MAGICAST_REGENERATION effect to the caster when element is "Regeneration",
 * using a tiering table of amplifier and duration. Nothing is applied when either m_5776_() check
 * is true or when the entity is not a LivingEntity.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class InvokeSelfInflictedRegenerationMagicastProcedure {
	public static void execute(LevelAccessor world, Entity entity, String element, String tiering) {
		if (entity == null || element == null || tiering == null)
			return;
		double level = 0;
		double duration = 0;
		if (element.equals("Regeneration")) {
			// Values are ticks and zero-based amplifiers, so "Lesser" is amplifier 0 for 60 ticks
			// and "Greater" is amplifier 4 for 100 ticks.
			if (tiering.equals("Lesser")) {
				level = 0;
				duration = 60;
			} else if (tiering.equals("Fast")) {
				level = 4;
				duration = 20;
			} else if (tiering.equals("Average")) {
				level = 2;
				duration = 60;
			} else if (tiering.equals("Greater")) {
				level = 4;
				duration = 100;
			}
			if (!world.m_5776_()) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.MAGICAST_REGENERATION.get(), (int) duration, (int) level, (false), (false)));
			}
		}
	}
}
