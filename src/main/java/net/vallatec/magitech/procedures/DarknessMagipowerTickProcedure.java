/*
 * Runs per-tick upkeep for an entity whose magipower is "darkness". If it has the
 * `MobEffects.f_19619_` effect, `ANTI_MAGI` is reapplied for 60 ticks. Otherwise two vanilla
 * effects are stripped, and dark sparkles may be emitted around the body.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class DarknessMagipowerTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((GetEntityMagipowerProcedure.execute(entity)).equals("darkness")) {
			if (entity instanceof LivingEntity _livVarTarget0 && _livVarTarget0.m_21023_(MobEffects.f_19619_)) {
				if ((entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_()))
					_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.ANTI_MAGI.get(), 60, 0, false, false));
			} else {
				// Removing these every tick keeps a darkness user free of them, including the
				// `f_216964_` effect that the burst and handler apply to others.
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(MobEffects.f_216964_);
				if (entity instanceof LivingEntity _entity)
					_entity.m_21195_(MobEffects.f_19610_);
				// Sparkles are suppressed while `ANTI_MAGI` is active or while `m_6144_` is true.
				if (!(entity instanceof LivingEntity _lvGetArmor && _lvGetArmor.m_21023_(MagitechModMobEffects.ANTI_MAGI.get()))) {
					if (entity.m_6144_() == false) {
						// The chance per tick is 1 when `m_20142_` is true and 0.25 otherwise.
						// Particles are centred at mid-height and spread by the entity's width and
						// half its height.
						if ((Math.random() <= (entity.m_20142_() ? 1 : 0.25))) {
							if (world instanceof ServerLevel _level)
								_level.m_8767_(MagitechModParticleTypes.DARK_SPARKLE.get(), x, (y + (entity.m_20206_() * 0.5)), z, 1,
										(entity.m_20205_()), (entity.m_20206_() * 0.5), (entity.m_20205_()), 0.025);
						}
					}
				}
			}
		}
	}
}
