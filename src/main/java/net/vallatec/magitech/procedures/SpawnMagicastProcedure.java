/*
 * Spawns a magicast entity at the caster's position and stores the owner UUID, casting, tiering
 * and element in its entity data parameters. The new entity carries no other setup, so those four
 * values are all it is given.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.MagicastEntity;
import net.vallatec.magitech.init.MagitechModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;

public class SpawnMagicastProcedure {
	public static void execute(LevelAccessor world, Entity entity, String casting, String Element, String tiering) {
		// Any null argument aborts before anything is spawned, so a magicast never gets a null
		// string written into its data.
		if (entity == null || casting == null || Element == null || tiering == null)
			return;
		{
			if (world instanceof ServerLevel _level) {
				// BlockPos.containing floors the coordinates, so a caster at x=4.7 spawns the
				// magicast in block x=4.
				Entity entityToSpawn = MagitechModEntities.MAGICAST.get().m_262496_(_level, BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()), MobSpawnType.MOB_SUMMONED);
				if (entityToSpawn != null) {
					// Each write checks the type on its own. An entity of any other type is left
					// without these values.
					if (entityToSpawn instanceof MagicastEntity _datEntSetStr)
						_datEntSetStr.m_20088_().m_135381_(MagicastEntity.DATA_ownerUuid, entity.m_20149_());
					if (entityToSpawn instanceof MagicastEntity _datEntSetStr)
						_datEntSetStr.m_20088_().m_135381_(MagicastEntity.DATA_casting, casting);
					if (entityToSpawn instanceof MagicastEntity _datEntSetStr)
						_datEntSetStr.m_20088_().m_135381_(MagicastEntity.DATA_tiering, tiering);
					if (entityToSpawn instanceof MagicastEntity _datEntSetStr)
						_datEntSetStr.m_20088_().m_135381_(MagicastEntity.DATA_element, Element);
				}
			}
		}
	}
}
