/*
 * Spawns a plant spike at the given point with zero velocity and records its target, owner UUID
 * and a fixed range of 12 in persistent data. The target is the start plus (dirX, dirZ) at the
 * rounded Y, so z=-5 with dirZ=2 targets z=-3.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;

public class SpawnPlantSpikeProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double dirX, double dirZ) {
		if (entity == null)
			return;
		{
			if (world instanceof ServerLevel _level) {
				// Rounding Y here and again for destinationY keeps the spawn height and the target
				// height equal.
				Entity entityToSpawn = MagitechModEntities.PLANT_SPIKE.get().m_262496_(_level, BlockPos.m_274561_(x, Math.round(y), z), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.m_20334_(0, 0, 0);
					entityToSpawn.getPersistentData().m_128347_("destinationX", x + dirX);
					entityToSpawn.getPersistentData().m_128347_("destinationY", Math.round(y));
					entityToSpawn.getPersistentData().m_128347_("destinationZ", z + dirZ);
					entityToSpawn.getPersistentData().m_128359_("ownerUUID", entity.m_20149_());
					entityToSpawn.getPersistentData().m_128347_("range", 12);
				}
			}
		}
	}
}
