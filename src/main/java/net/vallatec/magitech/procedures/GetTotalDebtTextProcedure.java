/*
 * Formats the total from GetTotalDebtProcedure with no decimal places and no grouping, so 12.6
 * becomes "13"; null gives "".
 */
package net.vallatec.magitech.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class GetTotalDebtTextProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return new DecimalFormat("####").format(GetTotalDebtProcedure.execute(entity));
	}
}
