/*
 * When element is MT Shock, starts an MT shock at the struck entity by handing MTShockProcedure
 * the caller's damageAmount, a tier-based spread size and projectileOwner's m_20149_() value.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InflictProjectileMagicastMTShockProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity projectileOwner, double damageAmount,
			String element, String tiering) {
		if (entity == null || projectileOwner == null || element == null || tiering == null)
			return;
		double spreadSize = 0;
		if (element.equals("MT Shock")) {
			// Lesser and Fast both give spread 0, Average 1 and Greater 3; an unknown tiering also
			// gives 0.
			if (tiering.equals("Lesser"))
				spreadSize = 0;
			else if (tiering.equals("Fast"))
				spreadSize = 0;
			else if (tiering.equals("Average"))
				spreadSize = 1;
			else if (tiering.equals("Greater"))
				spreadSize = 3;
			if (!world.m_5776_()) {
				// The entity's own coordinates fill both coordinate triples of the call.
				MTShockProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, false, damageAmount,
						entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), spreadSize, projectileOwner.m_20149_());
			}
		}
	}
}
