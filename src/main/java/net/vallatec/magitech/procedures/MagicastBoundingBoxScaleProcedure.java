/*
 * Returns a bounding-box scale for a magicast entity: 1.6666666666666667 when DATA_tiering is
 * Greater, 1 for any other value or a non-magicast entity, and 0 for null.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.MagicastEntity;
import net.minecraft.world.entity.Entity;

public class MagicastBoundingBoxScaleProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		if ((entity instanceof MagicastEntity ? (String) ((MagicastEntity) entity).m_20088_().m_135370_(MagicastEntity.DATA_tiering) : "").equals("Greater")) {
			return 1.6666666666666667;
		}
		return 1;
	}
}
