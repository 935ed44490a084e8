/*
 * Applies the mod's ANTI_MAGI effect to the caster of a self-inflicted "Anti-Magi" cast, with the
 * tier choosing both amplifier and duration in ticks. The false flags are MobEffectInstance's
 * ambient and visible arguments.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class InvokeSelfInflictedAntiMagiMagicastProcedure {
	public static void execute(LevelAccessor world, Entity entity, String type, String tiering) {
		if (entity == null || type == null || tiering == null)
			return;
		double potionLevel = 0;
		double potionDuration = 0;
		if (type.equals("Anti-Magi")) {
			// Compared with the wall version, each tier here also sets its own duration instead of
			// a fixed 100.
			if (tiering.equals("Lesser")) {
				potionLevel = 0;
				potionDuration = 100;
			} else if (tiering.equals("Fast")) {
				// "Fast" gives a stronger amplifier (2) than "Average" (1) for half as long, 50
				// against 100 ticks.
				potionLevel = 2;
				potionDuration = 50;
			} else if (tiering.equals("Average")) {
				potionLevel = 1;
				potionDuration = 100;
			} else if (tiering.equals("Greater")) {
				// "Greater" gives amplifier 4, a level five effect, for 200 ticks.
				potionLevel = 4;
				potionDuration = 200;
			}
			if (!world.m_5776_()) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.ANTI_MAGI.get(), (int) potionDuration, (int) potionLevel, false, false));
			}
		}
	}
}
