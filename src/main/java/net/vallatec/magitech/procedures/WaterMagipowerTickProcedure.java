/*
 * While GetEntityMagipowerProcedure returns "water" and m_21023_ does not report ANTI_MAGI,
 * applies MobEffects.f_19608_ for 25 ticks at amplifier 0 and now and then spawns one of two
 * particle types around the entity on a server level.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class WaterMagipowerTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A non-living entity skips the ANTI_MAGI test, so for it only the "water" result matters.
		if (GetEntityMagipowerProcedure.execute(entity).equals("water") && !(entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MagitechModMobEffects.ANTI_MAGI.get()))) {
			if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 25, 0, false, false));
			// No particles are spawned while m_6144_ is true.
			if (entity.m_6144_() != true) {
				// The chance per call is 0.25 when m_20142_ is true and 0.0625 otherwise, and the
				// 50 percent split below gives each particle type 0.125 or 0.03125 per call.
				if (Math.random() <= (entity.m_20142_() ? 0.25 : 0.0625)) {
					if (Math.random() <= 0.5) {
						// One particle at half the m_20206_ value above y, with spreads of the
						// m_20205_ value on both horizontal axes, half the m_20206_ value
						// vertically, and zero speed.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123804_, x, (y + entity.m_20206_() * 0.5), z, 1, entity.m_20205_(), entity.m_20206_() * 0.5, entity.m_20205_(), 0);
					} else {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123795_, x, (y + entity.m_20206_() * 0.5), z, 1, entity.m_20205_(), entity.m_20206_() * 0.5, entity.m_20205_(), 0);
					}
				}
			}
		}
	}
}
