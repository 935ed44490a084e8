/*
 * Runs each tick for entities whose magipower, as reported by GetEntityMagipowerProcedure, is
 * "lightning". In water the entity gets a hidden 60-tick ANTI_MAGI effect that is refreshed every
 * tick, so it lasts up to three seconds after leaving the water. While that effect is active,
 * nothing else happens. Otherwise, subject to one more entity-state check, a sprinting entity
 * emits a particle every tick and any other entity does so with a 25% chance.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class LightningMagipowerTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (GetEntityMagipowerProcedure.execute(entity).equals("lightning")) {
			if (entity.m_20072_()) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.ANTI_MAGI.get(), 60, 0, false, false));
			} else if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MagitechModMobEffects.ANTI_MAGI.get()) : false))) {
				if (!entity.m_6144_() && (Math.random() <= (entity.m_20142_() ? 1 : 0.25))) {
					// Each emission picks the mod's zap particle or the vanilla particle with even
					// odds.
					if (Math.random() <= 0.5) {
						// The particle is centred at half height and spread by the width and by
						// half the height, so it lands anywhere over the body.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(MagitechModParticleTypes.ELECTRIC_ZAP.get(), x, (y + entity.m_20206_() * 0.5), z, 1, entity.m_20205_(), entity.m_20206_() * 0.5, entity.m_20205_(), 0);
					} else {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_175830_, x, (y + entity.m_20206_() * 0.5), z, 1, entity.m_20205_(), entity.m_20206_() * 0.5, entity.m_20205_(), 0);
					}
				}
			}
		}
	}
}
