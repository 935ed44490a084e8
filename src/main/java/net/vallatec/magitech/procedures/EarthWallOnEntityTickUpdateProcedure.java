/*
 * Updates an earth wall on the server side only. First it removes the entity once its lifespan or
 * health reaches zero. On surviving calls, it plays the spawn events the first time, holds the
 * entity still and counts lifespan down by one.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.EarthWallEntity;
import net.vallatec.magitech.init.MagitechModParticleTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class EarthWallOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// A target that is not an EarthWallEntity reads lifespan 0, and a non-living one reads
			// health -1, so either is removed on its first call. Starting from lifespan 3, three
			// calls count it down to 0 and the fourth call removes it.
			if ((entity instanceof EarthWallEntity _datEntI ? _datEntI.m_20088_().m_135370_(EarthWallEntity.DATA_lifespan) : 0) <= 0 || (entity instanceof LivingEntity _entGetHealth ? (float) _entGetHealth.m_21223_() : -1) <= 0) {
				{
					// Level event 2001 fires at the entity's block and the block above, with the
					// id of Blocks.f_50493_'s default state. This is the same pair played on
					// spawn.
					world.m_46796_(2001, BlockPos.m_274561_(x, y, z), Block.m_49956_(Blocks.f_50493_.m_49966_()));
					world.m_46796_(2001, BlockPos.m_274561_(x, y + 1, z), Block.m_49956_(Blocks.f_50493_.m_49966_()));
				}
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
				return;
			}
			// The hasSpawned flag in persistent data makes the spawn events play only once per
			// entity.
			if (!entity.getPersistentData().m_128471_("hasSpawned")) {
				entity.getPersistentData().m_128379_("hasSpawned", true);
				{
					world.m_46796_(2001, BlockPos.m_274561_(x, y, z), Block.m_49956_(Blocks.f_50493_.m_49966_()));
					world.m_46796_(2001, BlockPos.m_274561_(x, y + 1, z), Block.m_49956_(Blocks.f_50493_.m_49966_()));
				}
			}
			// Runs on every call: m_21219_ on a living entity, m_20242_ set true and velocity
			// reset to zero.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21219_();
			entity.m_20242_(true);
			entity.m_20256_(new Vec3(0, 0, 0));
			if (Math.random() <= 0.25) {
				if (world instanceof ServerLevel _level)
					_level.m_8767_(MagitechModParticleTypes.EARTH_PARTICLE.get(), x, y, z, 1, 0.35, 0.7, 0.35, 0);
			}
			// The decrement happens after all other work, so removal takes place on the call after
			// lifespan reaches 0.
			if (entity instanceof EarthWallEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(EarthWallEntity.DATA_lifespan, (entity instanceof EarthWallEntity _datEntI ? _datEntI.m_20088_().m_135370_(EarthWallEntity.DATA_lifespan) : 0) - 1);
		}
	}
}
