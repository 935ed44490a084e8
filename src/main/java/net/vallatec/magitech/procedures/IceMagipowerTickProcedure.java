package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModMobEffects;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Ice magipower tick: hot, wet or burning conditions apply anti-magic. Otherwise freezing is
 * cleared and snowflakes are emitted.
 */
public class IceMagipowerTickProcedure {
	/**
	 * Base temperature times 100 above 0 counts as non-freezing; 200 or more (base 2.0) counts as
	 * very hot.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Ensure the entity is not null before proceeding
		if (entity == null)
			return;

		// Check if the given magic power matches
		if (GetEntityMagipowerProcedure.execute(entity).equals("ice")) {
			// Suppress the ice power when wet in a non-freezing biome, in a very hot biome, or when on fire
			if (((world.getBiome(BlockPos.containing(x, y, z))).value().getBaseTemperature() * 100 > 0 && entity.isInWaterOrRain())
					|| ((world.getBiome(BlockPos.containing(x, y, z))).value().getBaseTemperature() * 100 >= 200)
					|| entity.isOnFire()) {
				// Apply the anti-magic effect if the entity is a living entity and not in a
				// client world
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MagitechModMobEffects.ANTI_MAGI.get(), 60, 0, false, false));
			} else if (!(entity instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(MagitechModMobEffects.ANTI_MAGI.get()))) {
				// Clear freezing when not under the anti-magic effect
				entity.setTicksFrozen(0);
				// Spawn snowflake particles if not sneaking, the random condition is met and
				// the world is a server world
				if (!entity.isShiftKeyDown() ? Math.random() <= (entity.isSprinting() ? 1 : 0.25) : false) {
					// Snowflakes spread over the entity's bounding box from its mid-height.
					// Sprinting always emits one, walking emits one 25% of the time, and sneaking
					// never does.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(ParticleTypes.SNOWFLAKE, x, (y + entity.getBbHeight() * 0.5), z, 1, entity.getBbWidth(), entity.getBbHeight() * 0.5, entity.getBbWidth(),
								0);
				}
			}
		}
	}
}
