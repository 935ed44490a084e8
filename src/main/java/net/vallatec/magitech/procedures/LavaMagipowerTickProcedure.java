/*
 * Applies the lava magipower to an entity whose magipower, as given by
 * GetEntityMagipowerProcedure, is "lava". Null entities and other magipowers are left untouched.
 * Which branch runs depends on entity.m_20072_(). The first branch gives a living entity
 * ANTI_MAGI. The second acts only while ANTI_MAGI is absent, so the effect from the first branch
 * suspends the second for as long as it lasts.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class LavaMagipowerTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (GetEntityMagipowerProcedure.execute(entity).equals("lava")) {
			if (entity.m_20072_()) {
				// This runs only on the server side. It gives ANTI_MAGI for 60 ticks at amplifier
				// 0, with the ambient and visible flags both false.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.ANTI_MAGI.get(), 60, 0, false, false));
			} else if (!(entity instanceof LivingEntity _livEnt18 && _livEnt18.m_21023_(MagitechModMobEffects.ANTI_MAGI.get()))) {
				entity.m_20095_();
				// Sends at most one particle per call, centred at mid-height and spread by the
				// entity's width and half its height. The chance is 0.25 when m_20142_() holds and
				// 0.0625 otherwise. Nothing is sent when m_6144_() holds.
				if (!entity.m_6144_() && Math.random() <= (entity.m_20142_() ? 0.25 : 0.0625) && world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123801_, x, y + entity.m_20206_() * 0.5, z, 1, entity.m_20205_(), entity.m_20206_() * 0.5, entity.m_20205_(), 0.0);
			}
		}
	}
}
