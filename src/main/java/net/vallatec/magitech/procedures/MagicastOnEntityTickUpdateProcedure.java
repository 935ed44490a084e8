/*
 * Runs the per-tick update for a magicast entity. When world.m_5776_() is true, it caches the
 * element's colour and the current coordinates in persistent data. It then adds one to
 * DATA_ticksSinceSpawn, runs MagicastTickProcedure, and calls m_146870_ once the counter reaches a
 * positive DATA_lifespan.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.MagicastEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class MagicastOnEntityTickUpdateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (world.m_5776_()) {
			entity.getPersistentData().m_128347_("magicastColor", GetMagicastColorByTypeProcedure.execute(entity instanceof MagicastEntity ? (String) ((MagicastEntity) entity).m_20088_().m_135370_(MagicastEntity.DATA_element) : ""));
			entity.getPersistentData().m_128347_("magicastPosX", entity.m_20185_());
			entity.getPersistentData().m_128347_("magicastPosY", entity.m_20186_());
			entity.getPersistentData().m_128347_("magicastPosZ", entity.m_20189_());
		}
		// The counter is raised before MagicastTickProcedure runs, so that procedure sees the
		// current tick already counted.
		if (entity instanceof MagicastEntity _datEntSet)
			_datEntSet.m_20088_().m_135381_(MagicastEntity.DATA_ticksSinceSpawn, (entity instanceof MagicastEntity _datEntI ? _datEntI.m_20088_().<Integer>m_135370_(MagicastEntity.DATA_ticksSinceSpawn) : (int) 0) + 1);
		MagicastTickProcedure.execute(world, x, y, z, entity);
		// A lifespan of 0 or less means there is no limit. With a lifespan of 200, m_146870_ is
		// called on the tick the counter reaches 200.
		if ((entity instanceof MagicastEntity _datEntI ? _datEntI.m_20088_().<Integer>m_135370_(MagicastEntity.DATA_lifespan) : (int) 0) > 0) {
			if ((entity instanceof MagicastEntity _datEntI ? _datEntI.m_20088_().<Integer>m_135370_(MagicastEntity.DATA_ticksSinceSpawn) : (int) 0) >= (entity instanceof MagicastEntity _datEntI ? _datEntI.m_20088_().<Integer>m_135370_(MagicastEntity.DATA_lifespan) : (int) 0)) {
				if (!entity.m_9236_().m_5776_())
					entity.m_146870_();
			}
		}
	}
}
