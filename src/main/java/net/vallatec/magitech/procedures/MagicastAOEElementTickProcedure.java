/*
 * Passes one grid cell of an area spell to each element procedure in a fixed order, with identical
 * arguments. Each callee checks the element string itself and returns without effect on a
 * mismatch. A null owner stops the whole chain here, which also blocks regeneration even though
 * that procedure takes no owner.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class MagicastAOEElementTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity owningEntity, double dx, double dy, double dz, String element, String tiering) {
		if (owningEntity == null || element == null || tiering == null)
			return;
		MagicastAOEElementTickMTShockProcedure.execute(world, x, y, z, owningEntity, dx, dy, dz, element, tiering);
		MagicastAOEElementTickAntiMagiProcedure.execute(world, x, y, z, owningEntity, dx, dy, dz, element, tiering);
		MagicastAOEElementTickFlameProcedure.execute(world, x, y, z, owningEntity, dx, dy, dz, element, tiering);
		MagicastAOEElementTickFrostProcedure.execute(world, x, y, z, owningEntity, dx, dy, dz, element, tiering);
		MagicastAOEElementTickExplosionProcedure.execute(world, x, y, z, owningEntity, dx, dy, dz, element, tiering);
		MagicastAOEElementTickMTOverloadProcedure.execute(world, x, y, z, owningEntity, dx, dy, dz, element, tiering);
		// Regeneration is given no owner because it applies to every living entity, whatever its
		// team.
		MagicastAOEElementTickRegenerationProcedure.execute(world, x, y, z, dx, dy, dz, element, tiering);
		MagicastAOEElementTickPoisonProcedure.execute(world, x, y, z, owningEntity, dx, dy, dz, element, tiering);
		MagicastAOEElementTickWindProcedure.execute(world, x, y, z, owningEntity, dx, dy, dz, element, tiering);
	}
}
