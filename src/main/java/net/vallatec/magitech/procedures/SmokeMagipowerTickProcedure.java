/*
 * Runs each tick for entities whose magipower is "smoke". A burning entity is extinguished and
 * given ANTI_MAGI. Otherwise, if it lacks that effect and is not sneaking, it may emit particles.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class SmokeMagipowerTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((GetEntityMagipowerProcedure.execute(entity)).equals("smoke")) {
			if (entity.m_6060_()) {
				entity.m_20095_();
				// The effect lasts 60 ticks at amplifier 0 and is added only on the server. The
				// flags make it non-ambient with hidden particles.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.ANTI_MAGI.get(), 60, 0, false, false));
			} else if (!(entity instanceof LivingEntity _livEnt5 && _livEnt5.m_21023_(MagitechModMobEffects.ANTI_MAGI.get()))) {
				if (!entity.m_6144_()) {
					// A sprinting entity emits on every call, and any other on about one call in
					// four.
					if (Math.random() <= (entity.m_20142_() ? 1 : 0.25)) {
						// One particle is spawned at mid-height, spread across the entity's width
						// and half its height, with speed 0.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123762_, x, y + (entity.m_20206_() * 0.5), z, 1, entity.m_20205_(), entity.m_20206_() * 0.5, entity.m_20205_(), 0);
					}
				}
			}
		}
	}
}
