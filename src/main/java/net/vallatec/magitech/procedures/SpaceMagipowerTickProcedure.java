/*
 * Runs for an entity whose GetEntityMagipowerProcedure result is "space", and only while world's
 * m_5776_ is false. A full "fireTicks" counter in persistent data applies ANTI_MAGI. Below that,
 * the entity may emit particles and has "preventFallDamage" cleared.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class SpaceMagipowerTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (GetEntityMagipowerProcedure.execute(entity).equals("space")) {
			if (!world.m_5776_()) {
				// fireTicks rises by 1 per tick while the entity burns and falls by 1 per tick off
				// fire. It is clamped to the range 0..60 below.
				entity.getPersistentData().m_128347_("fireTicks", (entity.getPersistentData().m_128459_("fireTicks") + (entity.m_6060_() ? 1 : -1)));
				if (entity.getPersistentData().m_128459_("fireTicks") < 0) {
					entity.getPersistentData().m_128347_("fireTicks", 0);
				} else if (entity.getPersistentData().m_128459_("fireTicks") > 60) {
					entity.getPersistentData().m_128347_("fireTicks", 60);
				}
				// The counter reaches 60 only after 60 more burning ticks than non-burning ones.
				// While it stays there, a hidden 60-tick ANTI_MAGI effect is reapplied on each
				// call.
				if (entity.getPersistentData().m_128459_("fireTicks") >= 60) {
					if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
						_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.ANTI_MAGI.get(), 60, 0, false, false));
				} else {
					// Particles appear only without ANTI_MAGI and when m_6144_ is false. The
					// chance is 0.25 when m_20142_ holds and 0.0625 otherwise.
					if ((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MagitechModMobEffects.ANTI_MAGI.get())) == false) {
						if (!entity.m_6144_() && Math.random() <= (entity.m_20142_() ? 0.25 : 0.0625) && world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123789_, x, y + entity.m_20206_() * 0.5d, z, 1, entity.m_20205_(), entity.m_20206_() * 0.5d, entity.m_20205_(), 0.1);
					}
					// This branch only ever sets the flag to false, never true.
					if (entity.m_20096_() || entity.m_20159_() || entity.m_20077_() || entity.m_5830_() || entity.m_20072_() || entity instanceof LivingEntity _entity && _entity.m_5803_())
						entity.getPersistentData().m_128379_("preventFallDamage", false);
				}
			}
		}
	}
}
