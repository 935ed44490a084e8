package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.MagicastEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

/**
 * Runs once when a magicast is spawned, before SpawnMagicastProcedure fills its casting settings.
 */
public class MagicastOnInitialEntitySpawnProcedure {
	/**
	 * Only the server sets the lifespan; it is stored in the entity's synced data.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (!world.m_5776_()) {
			// A fresh magicast gets the default lifespan of 200 ticks (the same default as
			// SetMagicastTypeProcedure), so one whose casting mode never sets a lifespan, such as a
			// summoned one, still expires. The casting mode's tick overwrites it with its tier's value.
			if (entity instanceof MagicastEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(MagicastEntity.DATA_lifespan, 200);
		}
	}
}
