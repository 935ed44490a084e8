/*
 * Pushes the entity along the vector returned by its m_20154_() when element is "Wind". Each
 * component is scaled by a tiering-based power and the result goes to PutVelocityProcedure.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InvokeSelfInflictedWindMagicastProcedure {
	public static void execute(LevelAccessor world, Entity entity, String element, String tiering) {
		if (entity == null || element == null || tiering == null)
			return;
		double power = 0;
		if (element.equals("Wind")) {
			if (tiering.equals("Lesser")) {
				power = 1;
			} else if (tiering.equals("Fast")) {
				power = 2;
			} else if (tiering.equals("Average")) {
				power = 2.5;
			} else if (tiering.equals("Greater")) {
				power = 5;
			}
			if (!world.m_5776_()) {
				// For example, "Average" turns components (0, 0.5, 1) into (0, 1.25, 2.5). An
				// unmatched tiering leaves power at 0 and so passes a zero vector.
				PutVelocityProcedure.execute(entity, false, (entity.m_20154_().f_82479_) * power, (entity.m_20154_().f_82480_) * power, (entity.m_20154_().f_82481_) * power);
			}
		}
	}
}
