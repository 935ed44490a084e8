/*
 * Handles entities with earth magipower. While m_20077_ holds, ANTI_MAGI is applied for 60 ticks
 * at amplifier 0 with both boolean flags false. Otherwise, if no ANTI_MAGI is active and m_6144_
 * is false, an earth particle may be emitted around the body.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class EarthMagipowerTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (GetEntityMagipowerProcedure.execute(entity).equals("earth")) {
			if (entity.m_20077_()) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.ANTI_MAGI.get(), 60, 0, false, false));
			} else if (!(entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MagitechModMobEffects.ANTI_MAGI.get()))) {
				if (!entity.m_6144_()) {
					// The chance per call is 0.25 when m_20142_ holds and 0.0625 otherwise.
					if (Math.random() <= (entity.m_20142_() ? 0.25 : 0.0625)) {
						// The particle is centred half of m_20206_ above y, with spread m_20205_
						// horizontally and half of m_20206_ vertically.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(MagitechModParticleTypes.EARTH_PARTICLE.get(), x, (y + entity.m_20206_() * 0.5), z, 1, entity.m_20205_(), entity.m_20206_() * 0.5, entity.m_20205_(), 0);
					}
				}
			}
		}
	}
}
