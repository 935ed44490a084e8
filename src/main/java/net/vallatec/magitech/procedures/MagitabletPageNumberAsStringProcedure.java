/*
 * Formats GetMagitabletPageProcedure's page value with DecimalFormat("##"), rounding to a whole
 * number; a null entity gives an empty string.
 */
package net.vallatec.magitech.procedures;

import java.text.DecimalFormat;

import net.minecraft.world.entity.Entity;

public class MagitabletPageNumberAsStringProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return ((new DecimalFormat("##")).format((GetMagitabletPageProcedure.execute(entity))));
	}
}
