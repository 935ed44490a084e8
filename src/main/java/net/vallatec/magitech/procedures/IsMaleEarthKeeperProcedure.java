/*
 * True only when IsMaleProcedure and IsEarthKeeperProcedure both hold; && skips the type lookup
 * otherwise.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;

public class IsMaleEarthKeeperProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return IsMaleProcedure.execute(entity) && IsEarthKeeperProcedure.execute(entity);
	}
}
