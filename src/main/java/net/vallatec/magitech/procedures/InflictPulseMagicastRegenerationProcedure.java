/*
 * Gives a living entity hit by a "Regeneration" pulse the mod's MAGICAST_REGENERATION effect, with
 * a tier-based amplifier and duration in ticks. The two trailing false arguments are the ambient
 * and visible flags of MobEffectInstance.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class InflictPulseMagicastRegenerationProcedure {
	public static void execute(LevelAccessor world, Entity entity, String type, String tiering) {
		if (entity == null || type == null || tiering == null)
			return;
		double potionLevel = 0;
		double potionDuration = 0;
		if (type.equals("Regeneration")) {
			if (tiering.equals("Lesser")) {
				// "Lesser" uses amplifier 0, the lowest effect level, for 60 ticks.
				potionLevel = 0;
				potionDuration = 60;
			} else if (tiering.equals("Fast")) {
				potionLevel = 4;
				potionDuration = 20;
			} else if (tiering.equals("Average")) {
				potionLevel = 2;
				potionDuration = 60;
			} else if (tiering.equals("Greater")) {
				potionLevel = 4;
				potionDuration = 100;
			}
			if (!world.m_5776_()) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.MAGICAST_REGENERATION.get(), (int) potionDuration, (int) potionLevel, false, false));
			}
		}
	}
}
