/*
 * Spawns a magicast projectile handler at the given point and writes the direction vector, owner
 * UUID, tiering and element into its persistent data for the handler to read. Unlike the spike
 * spawners, the direction is stored as given rather than added to the position.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.init.MagitechModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;

public class SpawnMagicastProjectileHandlerProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, double dirX, double dirY, double dirZ, String Element, String tiering) {
		// A null entity, element or tiering returns before spawning, so the handler never receives
		// null strings.
		if (entity == null || Element == null || tiering == null)
			return;
		Entity setEntityVale = null;
		{
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = MagitechModEntities.MAGICAST_PROJECTILE_HANDLER.get().m_262496_(_level, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					// setEntityVale is just another reference to the spawned entity; all keys are
					// written on that same object.
					setEntityVale = entityToSpawn;
					setEntityVale.getPersistentData().m_128347_("dirX", dirX);
					setEntityVale.getPersistentData().m_128347_("dirY", dirY);
					setEntityVale.getPersistentData().m_128347_("dirZ", dirZ);
					setEntityVale.getPersistentData().m_128359_("ownerUUID", entity.m_20149_());
					setEntityVale.getPersistentData().m_128359_("tiering", tiering);
					setEntityVale.getPersistentData().m_128359_("element", Element);
				}
			}
		}
	}
}
