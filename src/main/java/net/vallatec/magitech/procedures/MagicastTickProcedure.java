/*
 * Runs every shape-specific tick handler on the same magicast entity each tick, in the order AOE,
 * projectile, wall, pulse. The pulse handler acts only when the cast is a pulse.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class MagicastTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		MagicastAOETickProcedure.execute(world, x, y, z, entity);
		MagicastProjectileTickProcedure.execute(world, x, y, z, entity);
		MagicastWallTickProcedure.execute(world, x, y, z, entity);
		MagicastPulseTickProcedure.execute(world, x, y, z, entity);
	}
}
