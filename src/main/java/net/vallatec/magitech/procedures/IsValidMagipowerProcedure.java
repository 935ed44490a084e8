/*
 * Checks a magipower name with MagipowerIdentification.IsValidMagipower, returning false for null
 * so the lookup never receives null.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.MagipowerIdentification;

public class IsValidMagipowerProcedure {
	public static boolean execute(String magipower) {
		if (magipower == null)
			return false;
		return MagipowerIdentification.IsValidMagipower(magipower);
	}
}
