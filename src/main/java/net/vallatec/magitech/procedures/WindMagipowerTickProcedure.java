package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Per-tick effect for entities whose magipower is "wind".
 */
public class WindMagipowerTickProcedure {
	/**
	 * Runs every tick, with x, y and z as the entity's own position.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (GetEntityMagipowerProcedure.execute(entity).equals("wind")) {
			// Being in water renews 60 ticks of hidden anti-magi each tick, so it lasts 3 seconds
			// after leaving.
			if (entity.m_20072_()) {
				// The effect is only added off the client, so the client never applies its own
				// copy.
				if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
					_entity.m_7292_(new MobEffectInstance(MagitechModMobEffects.ANTI_MAGI.get(), 60, 0, false, false));
			} else if (!(entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MagitechModMobEffects.ANTI_MAGI.get()))) {
				// No particles while crouching; sprinting shows them every tick, otherwise about
				// one tick in four.
				if (!entity.m_6144_() && Math.random() <= (entity.m_20142_() ? 1 : 0.25)) {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123759_, x, (y + entity.m_20206_() * 0.5), z, 1, entity.m_20205_(), entity.m_20206_() * 0.5, entity.m_20205_(), 0.025);
				}
			}
		}
	}
}
