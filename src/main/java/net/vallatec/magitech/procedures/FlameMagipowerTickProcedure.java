/*
 * Per-tick effect for entities whose GetEntityMagipowerProcedure result is "flame". When
 * m_20072_() is true, a LivingEntity gets a 60-tick ANTI_MAGI effect at amplifier 0 with both
 * flags false. Otherwise, unless the entity already has ANTI_MAGI, it may emit one SMALL_FLAME
 * particle and m_20095_() is called.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class FlameMagipowerTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (GetEntityMagipowerProcedure.execute(entity).equals("flame")) {
			if (entity.m_20072_()) {
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.ANTI_MAGI.get(), 60, 0, false, false));
			} else {
				if (!(entity instanceof LivingEntity _livEnt2 && _livEnt2.m_21023_(MagitechModMobEffects.ANTI_MAGI.get()))) {
					// No particle while m_6144_() is true; otherwise the chance is 1 when
					// m_20142_() is true and 0.25 if not.
					if (!entity.m_6144_() && Math.random() <= (entity.m_20142_() ? 1 : 0.25)) {
						if (world instanceof ServerLevel _level)
							_level.m_8767_(MagitechModParticleTypes.SMALL_FLAME.get(), x, (y + entity.m_20206_() * 0.5), z, 1, entity.m_20205_(), entity.m_20206_() * 0.5, entity.m_20205_(), 0.025);
					}
					entity.m_20095_();
				}
			}
		}
	}
}
