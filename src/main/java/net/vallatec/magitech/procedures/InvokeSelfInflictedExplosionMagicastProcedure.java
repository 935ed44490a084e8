/*
 * For a self-inflicted "Explosion" cast, summons a magicaster explosion one block above the
 * caster. The caster is both the centre and the owner, and the boolean flag is true.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InvokeSelfInflictedExplosionMagicastProcedure {
	public static void execute(LevelAccessor world, Entity entity, String type, String tiering) {
		if (entity == null || type == null || tiering == null)
			return;
		// The size doubles with each tier: "Lesser" 1, "Fast" 2, "Average" 4, "Greater" 8. An
		// unrecognised tier passes 0.
		double explosionRadius = 0;
		if (type.equals("Explosion")) {
			if (tiering.equals("Lesser")) {
				explosionRadius = 1;
			} else if (tiering.equals("Fast")) {
				explosionRadius = 2;
			} else if (tiering.equals("Average")) {
				explosionRadius = 4;
			} else if (tiering.equals("Greater")) {
				explosionRadius = 8;
			}
			if (!world.m_5776_()) {
				entity.f_19802_ = 0;
				SummonMagicasterExplosionProcedure.execute(world, entity.m_20185_(), (entity.m_20186_() + 1), entity.m_20189_(), entity, true, explosionRadius);
			}
		}
	}
}
