/*
 * Passes a magipower name to MagipowerIdentification.GetMagipowerID, returning 0 for a null name.
 */
package net.vallatec.magitech.procedures;

import net.vallatec.magitech.MagipowerIdentification;

public class GetMagipowerIDProcedure {
	public static double execute(String magipower) {
		if (magipower == null)
			return 0;
		return MagipowerIdentification.GetMagipowerID(magipower);
	}
}
