/*
 * Initialises a MagicastEntity's synced data from strings (casting, tiering, element, owner UUID)
 * and sets a fixed lifespan. A null argument, a client-side level or any other entity type makes
 * the call a no-op.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.MagicastEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class SetMagicastTypeProcedure {
	public static void execute(LevelAccessor world, Entity entity, String casting, String element, String ownerUUID, String tiering) {
		if (entity == null || casting == null || element == null || ownerUUID == null || tiering == null)
			return;
		if (world.m_5776_())
			return;
		if (entity instanceof MagicastEntity) {
			if (entity instanceof MagicastEntity _datEntSetS)
				_datEntSetS.m_20088_().m_135381_(MagicastEntity.DATA_casting, casting);
			if (entity instanceof MagicastEntity _datEntSetS)
				_datEntSetS.m_20088_().m_135381_(MagicastEntity.DATA_tiering, tiering);
			if (entity instanceof MagicastEntity _datEntSetS)
				_datEntSetS.m_20088_().m_135381_(MagicastEntity.DATA_element, element);
			if (entity instanceof MagicastEntity _datEntSetS)
				_datEntSetS.m_20088_().m_135381_(MagicastEntity.DATA_ownerUuid, ownerUUID);
			// The lifespan is set to 200 on every call, so calling this again on an existing
			// entity overwrites whatever value DATA_lifespan held.
			if (entity instanceof MagicastEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(MagicastEntity.DATA_lifespan, 200);
		}
	}
}
