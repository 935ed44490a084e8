/*
 * Summons a magicaster explosion at the given impact coordinates when element is Explosion, sized
 * by tiering and passing projectileOwner along.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InflictProjectileMagicastExplosionProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity projectileOwner,
			String element, String tiering) {
		if (entity == null || projectileOwner == null || element == null || tiering == null)
			return;
		double radius = 0;
		if (element.equals("Explosion")) {
			// Radius runs 1 to 4 from Lesser to Greater; any other tiering leaves it 0, yet the
			// summon still runs.
			if (tiering.equals("Lesser"))
				radius = 1;
			else if (tiering.equals("Fast"))
				radius = 2;
			else if (tiering.equals("Average"))
				radius = 3;
			else if (tiering.equals("Greater"))
				radius = 4;
			if (!world.m_5776_()) {
				// Zeroing f_19802_ happens before the summon, so the explosion runs with the field
				// already reset.
				entity.f_19802_ = 0;
				SummonMagicasterExplosionProcedure.execute(world, x, y, z, projectileOwner, true, radius);
			}
		}
	}
}
