/*
 * When element is Explosion, summons a magicaster explosion one block above the entity's position,
 * with radius 1 to 4 from Lesser to Greater and ownerEntity passed along.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InflictPulseMagicastExplosionProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity ownerEntity, String element, String tiering) {
		if (entity == null || ownerEntity == null || element == null || tiering == null)
			return;
		double radius = 0;
		if (element.equals("Explosion")) {
			if (tiering.equals("Lesser"))
				radius = 1;
			else if (tiering.equals("Fast"))
				radius = 2;
			else if (tiering.equals("Average"))
				radius = 3;
			else if (tiering.equals("Greater"))
				radius = 4;
			// The projectile variant zeroes f_19802_ before summoning; this one instead summons
			// only when the entity's f_19802_ is already at or below 0.
			if (!world.m_5776_() && entity.f_19802_ <= 0) {
				SummonMagicasterExplosionProcedure.execute(world, entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(),
						ownerEntity, true, radius);
			}
		}
	}
}
