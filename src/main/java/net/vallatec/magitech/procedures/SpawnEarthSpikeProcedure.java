/*
 * Spawns an earth spike at the given point with zero velocity and writes its travel target, owner
 * UUID and range into its persistent data. The target is the start offset by (dirX, dirZ) at the
 * rounded Y, so x=10 with dirX=3 targets x=13.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;

public class SpawnEarthSpikeProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double dirX, double dirZ) {
		if (entity == null)
			return;
		{
			if (world instanceof ServerLevel _level) {
				// Y is rounded both here and for destinationY, so the spawn height and the target
				// height always match.
				Entity entityToSpawn = MagitechModEntities.EARTH_SPIKE.get().m_262496_(_level, BlockPos.m_274561_(x, Math.round(y), z), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					entityToSpawn.m_20334_(0, 0, 0);
					entityToSpawn.getPersistentData().m_128347_("destinationX", x + dirX);
					entityToSpawn.getPersistentData().m_128347_("destinationY", Math.round(y));
					entityToSpawn.getPersistentData().m_128347_("destinationZ", z + dirZ);
					entityToSpawn.getPersistentData().m_128359_("ownerUUID", entity.m_20149_());
					// Every earth spike gets the same fixed range of 12, whatever the direction
					// passed in.
					entityToSpawn.getPersistentData().m_128347_("range", 12);
				}
			}
		}
	}
}
