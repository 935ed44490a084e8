/*
 * Deals a self-centred MT Shock when element is "MT Shock". Tiering sets the damage and spread:
 * Lesser 2/0, Fast 4/0, Average 8/1, Greater 16/3. MTShockProcedure then runs with the entity's
 * m_20185_/m_20186_/m_20189_ coordinates passed twice.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InvokeSelfInflictedMTShockMagicastProcedure {
	public static void execute(LevelAccessor world, Entity entity, String element, String tiering) {
		if (entity == null || element == null || tiering == null)
			return;
		double damageAmount = 0;
		double spreadSize = 0;
		if (element.equals("MT Shock")) {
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
				damageAmount = 16;
				spreadSize = 3;
			}
			if (!world.m_5776_()) {
				// The false flag and the trailing empty string are passed as they stand. An
				// unmatched tiering still reaches this call, with damage 0 and spread 0.
				MTShockProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, false, damageAmount, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), spreadSize, "");
			}
		}
	}
}
