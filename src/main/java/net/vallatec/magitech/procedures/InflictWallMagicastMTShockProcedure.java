/*
 * For an "MT Shock" wall, starts MTShockProcedure at the hit entity's position. It passes that
 * same position again as the later coordinate arguments, along with the fixed value 4, a
 * tier-based spread range and sender's m_20149_ value.
 */
package net.vallatec.magitech.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class InflictWallMagicastMTShockProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sender, String type, String tiering) {
		if (entity == null || sender == null || type == null || tiering == null)
			return;
		// "Lesser", "Fast" and any unrecognised tier all give spreadRange 0. "Average" gives 1 and
		// "Greater" gives 3.
		double spreadRange = 0;
		if (type.equals("MT Shock")) {
			if (tiering.equals("Lesser")) {
				spreadRange = 0;
			} else if (tiering.equals("Fast")) {
				spreadRange = 0;
			} else if (tiering.equals("Average")) {
				spreadRange = 1;
			} else if (tiering.equals("Greater")) {
				spreadRange = 3;
			}
			if (!world.m_5776_()) {
				MTShockProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity, false, 4, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), spreadRange, sender.m_20149_());
			}
		}
	}
}
