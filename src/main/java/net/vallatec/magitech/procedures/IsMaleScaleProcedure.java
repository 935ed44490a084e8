/*
 * Returns a size factor for an entity, and 0 for null. A metal or possessed metal person that
 * IsEarthKeeperProcedure accepts gets 1.1 if IsMaleProcedure holds, else 1.05. Any other entity
 * gets 0.95 if IsFemaleProcedure holds, else 1.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.entity.MetalPersonEntity;
import net.vallatec.magitech.entity.PossessedMetalPersonEntity;
import net.minecraft.world.entity.Entity;

public class IsMaleScaleProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		return (entity instanceof MetalPersonEntity || entity instanceof PossessedMetalPersonEntity) && IsEarthKeeperProcedure.execute(entity) ? (IsMaleProcedure.execute(entity) ? 1.1 : 1.05) : (IsFemaleProcedure.execute(entity) ? 0.95 : 1);
	}
}
