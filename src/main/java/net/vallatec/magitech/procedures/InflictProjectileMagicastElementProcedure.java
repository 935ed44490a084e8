/*
 * Routes one projectile hit through a chain of element procedures, giving each the same element
 * and tiering strings. Among the procedures shown, each acts only when element equals its own
 * name. The position is forwarded only to the explosion step, projectileEntity only to wind, and
 * the caller's damageAmount only to shock, flame and frost.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InflictProjectileMagicastElementProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity projectileEntity,
			Entity projectileOwner, double damageAmount, String element, String tiering) {
		// A null projectileEntity stops every step, though only the wind step reads it.
		if (entity == null || projectileEntity == null || projectileOwner == null || element == null || tiering == null)
			return;
		InflictProjectileMagicastMTShockProcedure.execute(world, entity, projectileOwner, damageAmount, element, tiering);
		InflictProjectileMagicastAntiMagiProcedure.execute(world, entity, element, tiering);
		InflictProjectileMagicastFlameProcedure.execute(world, entity, projectileOwner, damageAmount, element, tiering);
		InflictProjectileMagicastFrostProcedure.execute(world, entity, projectileOwner, damageAmount, element, tiering);
		InflictProjectileMagicastExplosionProcedure.execute(world, x, y, z, entity, projectileOwner, element, tiering);
		InflictProjectileMagicastMTOverloadProcedure.execute(world, entity, element, tiering);
		InflictProjectileMagicastRegenerationProcedure.execute(world, entity, element, tiering);
		InflictProjectileMagicastPoisonProcedure.execute(world, entity, element, tiering);
		InflictProjectileMagicastWindProcedure.execute(world, entity, projectileEntity, element, tiering);
	}
}
