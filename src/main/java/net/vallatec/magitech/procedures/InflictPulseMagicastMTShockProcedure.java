/*
 * When element is MT Shock, starts an MT shock at the entity hit by the pulse, passing
 * ownerEntity's m_20149_() to MTShockProcedure. Both damage and spread size come from tiering
 * rather than from the caller.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InflictPulseMagicastMTShockProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity ownerEntity, String element, String tiering) {
		if (entity == null || ownerEntity == null || element == null || tiering == null)
			return;
		double damageAmount = 0;
		double spreadSize = 0;
		if (element.equals("MT Shock")) {
			// Lesser deals 2 damage with no spread, Fast 4 with none, Average 8 with spread 1 and
			// Greater 12 with spread 3; an unknown tiering sends 0 and 0.
			if (tiering.equals("Lesser")) {
				damageAmount = 2;
				spreadSize = 0;
			} else if (tiering.equals("Fast")) {
				damageAmount = 4;
				spreadSize = 0;
			} else if (tiering.equals("Average")) {
				damageAmount = 8;
				spreadSize = 1;
			} else if (tiering.equals("Greater")) {
				damageAmount = 12;
				spreadSize = 3;
			}
			if (!world.m_5776_()) {
				// The entity's coordinates fill both coordinate triples of the call.
				MTShockProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, false,
						damageAmount, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), spreadSize, ownerEntity.m_20149_());
			}
		}
	}
}
